/*
 * Implements DeskTicketsDatabase on Room at schema version 1 with six tables: tickets, threads,
 * comments, departments, field-label translations and pick-list translations. createOpenHelper
 * gives RoomOpenHelper a delegate. That delegate creates or drops the tables, forwards lifecycle
 * events to builder callbacks, and checks on open that each table has the expected columns and
 * keys. Each DAO getter builds its implementation on first use and returns that same instance
 * afterwards. createInvalidationTracker names the same six tables, so change notices cover all of
 * them. clearAllTables empties everything in one transaction, then checkpoints the log and,
 * outside any transaction, vacuums the file.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of DeskTicketsDatabase at schema version 1: tickets, threads, comments,
 * departments and the two field-translation tables.
 */
public final class DeskTicketsDatabase_Impl extends DeskTicketsDatabase {

  /**
   * Cached DAOs, null until their getter first runs; volatile so a thread reading one outside the
   * lock sees it fully constructed.
   */
  private volatile TicketDAO _ticketDAO;

  private volatile TicketThreadDAO _ticketThreadDAO;

  private volatile TicketCommentsDAO _ticketCommentsDAO;

  private volatile DepartmentsDAO _departmentsDAO;

  private volatile ZDPTicketFieldTranslationDAO _ticketFieldLabelTranslationDao;

  private volatile ZDPTPicketListFieldTranslationDAO _ticketFieldValueTranslationDao;

  /**
   * Maps each DAO to the converters it needs supplied on the builder; every list is empty, so none
   * is needed.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TicketDAO.class, Collections.emptyList());
    _typeConvertersMap.put(TicketThreadDAO.class, Collections.emptyList());
    _typeConvertersMap.put(TicketCommentsDAO.class, Collections.emptyList());
    _typeConvertersMap.put(DepartmentsDAO.class, Collections.emptyList());
    _typeConvertersMap.put(ZDPTicketFieldTranslationDAO.class, Collections.emptyList());
    _typeConvertersMap.put(ZDPTPicketListFieldTranslationDAO.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map autoMigrationSpecsMap) {
    // No automatic migrations are declared between schema versions.
    return Arrays.asList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are required, matching the empty migration list.
    return new HashSet();
  }

  @Override
  public TicketDAO ticketDAO() {
    // Fast path: once built, the DAO is returned without taking the lock.
    if (_ticketDAO != null) {
      return _ticketDAO;
    } else {
      // Locks the database object so two threads arriving together build only one TicketDAO_Impl.
      synchronized(this) {
        // Checked again inside the lock, since another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_ticketDAO == null) {
          // Built once with this database, whose transactions and connections the DAO then uses.
          _ticketDAO = new TicketDAO_Impl(this);
        }
        return _ticketDAO;
      }
    }
  }

  /**
   * Same build-once pattern as ticketDAO, for the thread DAO.
   */
  @Override
  public TicketThreadDAO ticketThreadDAO() {
    if (_ticketThreadDAO != null) {
      return _ticketThreadDAO;
    } else {
      synchronized(this) {
        if(_ticketThreadDAO == null) {
          _ticketThreadDAO = new TicketThreadDAO_Impl(this);
        }
        return _ticketThreadDAO;
      }
    }
  }

  /**
   * Same build-once pattern, for the comments DAO.
   */
  @Override
  public TicketCommentsDAO ticketCommentsDAO() {
    if (_ticketCommentsDAO != null) {
      return _ticketCommentsDAO;
    } else {
      synchronized(this) {
        if(_ticketCommentsDAO == null) {
          _ticketCommentsDAO = new TicketCommentsDAO_Impl(this);
        }
        return _ticketCommentsDAO;
      }
    }
  }

  /**
   * Same pattern; the DepartmentsDAO_Impl built here is shared by every caller of departmentsDAO.
   */
  @Override
  public DepartmentsDAO departmentsDAO() {
    if (_departmentsDAO != null) {
      return _departmentsDAO;
    } else {
      synchronized(this) {
        if(_departmentsDAO == null) {
          _departmentsDAO = new DepartmentsDAO_Impl(this);
        }
        return _departmentsDAO;
      }
    }
  }

  /**
   * Same pattern, for field-label translations.
   */
  @Override
  public ZDPTicketFieldTranslationDAO ticketFieldLabelTranslationDao() {
    if (_ticketFieldLabelTranslationDao != null) {
      return _ticketFieldLabelTranslationDao;
    } else {
      synchronized(this) {
        if(_ticketFieldLabelTranslationDao == null) {
          _ticketFieldLabelTranslationDao = new ZDPTicketFieldTranslationDAO_Impl(this);
        }
        return _ticketFieldLabelTranslationDao;
      }
    }
  }

  /**
   * Same pattern, for pick-list value translations.
   */
  @Override
  public ZDPTPicketListFieldTranslationDAO ticketFieldValueTranslationDao() {
    if (_ticketFieldValueTranslationDao != null) {
      return _ticketFieldValueTranslationDao;
    } else {
      synchronized(this) {
        if(_ticketFieldValueTranslationDao == null) {
          _ticketFieldValueTranslationDao = new ZDPTPicketListFieldTranslationDAO_Impl(this);
        }
        return _ticketFieldValueTranslationDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps start empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here produce invalidation notices, so a new table must be added to this
    // list as well as to createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeskTickets","DeskTicketThreads","DeskTicketComments","DeskDepartments","DeskTicketFieldTranslations","DeskPickListTranslations");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check; it returns without throwing when the builder allowed main-thread
    // queries, as DeskTicketsDatabase.getInstance does.
    assertNotMainThread();
    // The writable database from the open helper; beginTransaction below works on this same
    // database.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // The six deletes run in one transaction: if any of them throws, none takes effect.
      beginTransaction();
      // The schema declares no foreign keys, so the delete order does not matter.
      _db.execSQL("DELETE FROM `DeskTickets`");
      _db.execSQL("DELETE FROM `DeskTicketThreads`");
      _db.execSQL("DELETE FROM `DeskTicketComments`");
      _db.execSQL("DELETE FROM `DeskDepartments`");
      _db.execSQL("DELETE FROM `DeskTicketFieldTranslations`");
      _db.execSQL("DELETE FROM `DeskPickListTranslations`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // Runs after the transaction ends, whether it committed or not, to checkpoint the
      // write-ahead log.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open, e.g. not when clearAllTables was itself called inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate carries schema version 1 and the SQL and expected shape of every table;
    // createAllTables and onValidateSchema must describe the same columns, or a freshly created
    // database fails validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs when the database is new; IF NOT EXISTS leaves any table already present untouched.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // _id is an autoincrementing row id, so rows keep insertion order; the server's ticket id
        // is plain nullable TEXT, and the object fields assignee, contact and account are also
        // stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTickets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `ticketNumber` TEXT, `subject` TEXT, `status` TEXT, `statusType` TEXT, `priority` TEXT, `channel` TEXT, `email` TEXT, `departmentId` TEXT, `layoutId` TEXT, `productId` TEXT, `accountId` TEXT, `contactId` TEXT, `dueDate` TEXT, `createdTime` TEXT, `modifiedTime` TEXT, `threadCount` TEXT, `commentCount` TEXT, `assignee` TEXT, `contact` TEXT, `account` TEXT, `filterStatus` TEXT, `filterType` TEXT, `isClose` INTEGER NOT NULL)");
        // Threads are keyed by their server id, one row per thread; the first nine columns mirror
        // ConversationEntity, and backticks let `to`, an SQL keyword, serve as a column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketThreads` (`id` TEXT NOT NULL, `ticketId` TEXT, `type` TEXT, `content` TEXT, `contentType` TEXT, `createdTime` TEXT, `modifiedTime` TEXT, `attachments` TEXT, `isShowing` INTEGER NOT NULL, `channel` TEXT, `direction` TEXT, `summary` TEXT, `status` TEXT, `visibility` TEXT, `fromEmailAddress` TEXT, `to` TEXT, `cc` TEXT, `attachmentCount` TEXT, `hasAttach` INTEGER NOT NULL, `isDraft` INTEGER NOT NULL, `responder` TEXT, PRIMARY KEY(`id`))");
        // Comments share ConversationEntity's nine columns with the threads table and add the
        // comment's own four.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketComments` (`id` TEXT NOT NULL, `ticketId` TEXT, `type` TEXT, `content` TEXT, `contentType` TEXT, `createdTime` TEXT, `modifiedTime` TEXT, `attachments` TEXT, `isShowing` INTEGER NOT NULL, `commentedTime` TEXT, `isPublic` INTEGER NOT NULL, `commenterId` TEXT, `commenter` TEXT, PRIMARY KEY(`id`))");
        // Same seven columns, in the same order, as the insert statement in DepartmentsDAO_Impl.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeskDepartments` (`id` TEXT NOT NULL, `name` TEXT, `nameInCustomerPortal` TEXT, `description` TEXT, `photoURL` TEXT, `isEnabled` INTEGER NOT NULL, `isAssignToTeamEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The two-column key allows one translated label per field and locale.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketFieldTranslations` (`moduleName` TEXT NOT NULL, `locale` TEXT NOT NULL, `translatedLabel` TEXT, PRIMARY KEY(`moduleName`,`locale`))");
        // The three-column key allows one translation per field, locale and stored value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeskPickListTranslations` (`moduleName` TEXT NOT NULL, `locale` TEXT NOT NULL, `value` TEXT NOT NULL, `translatedValue` TEXT, PRIMARY KEY(`moduleName`,`locale`,`value`))");
        // Room records the schema's identity hash here and compares it on later opens to detect a
        // changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c91d9c5777402e49b85fc701278ae2e')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops the same six tables, then tells each registered callback about the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `DeskTickets`");
        db.execSQL("DROP TABLE IF EXISTS `DeskTicketThreads`");
        db.execSQL("DROP TABLE IF EXISTS `DeskTicketComments`");
        db.execSQL("DROP TABLE IF EXISTS `DeskDepartments`");
        db.execSQL("DROP TABLE IF EXISTS `DeskTicketFieldTranslations`");
        db.execSQL("DROP TABLE IF EXISTS `DeskPickListTranslations`");
        // mCallbacks holds the callbacks added on the builder and may be null; getInstance adds
        // none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Forwards first-time creation to each builder callback, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker started before callbacks run, so a
        // callback that queries finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes sync triggers for FTS tables before a migration; this schema has none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Checks each table in turn. It builds the expected TableInfo, reads the actual one from the
      // database, and at the first difference returns a failure naming the table with the expected
      // and found shapes.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(25);
          // TableInfo.Column takes name, type affinity, not-null, position in the primary key (0
          // when not part of it), default value and origin; _id is not-null and first in the key.
          _columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          // The server id is nullable and outside the key in DeskTickets, unlike in the other
          // tables.
          _columns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("ticketNumber", new TableInfo.Column("ticketNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("statusType", new TableInfo.Column("statusType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("layoutId", new TableInfo.Column("layoutId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("threadCount", new TableInfo.Column("threadCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("assignee", new TableInfo.Column("assignee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("filterStatus", new TableInfo.Column("filterStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("filterType", new TableInfo.Column("filterType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // Primitive boolean fields map to INTEGER NOT NULL, so isClose is the ticket table's
          // only not-null column besides _id.
          _columns.put("isClose", new TableInfo.Column("isClose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // No foreign keys or indices are expected for this table, as for all six.
          final TableInfo _info = new TableInfo("DeskTickets", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, "DeskTickets");
          // Any difference in a column's type, nullability or key position, or an extra or missing
          // column, fails validation.
          if (!_info.equals(_existing)) {
            // The message names the table and entity class, then the expected and found shapes,
            // for the error Room raises on failed validation.
            return new RoomOpenHelper.ValidationResult(false, "DeskTickets(com.zoho.desk.asap.asap_tickets.entities.TicketEntity).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        {
          // 21 columns: ConversationEntity's nine plus twelve for the thread.
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(21);
          // In the threads table id is not-null and the whole primary key.
          _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("isShowing", new TableInfo.Column("isShowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("fromEmailAddress", new TableInfo.Column("fromEmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("cc", new TableInfo.Column("cc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("attachmentCount", new TableInfo.Column("attachmentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // hasAttach and isDraft are not-null because their entity fields are primitive booleans,
          // like isShowing.
          _columns.put("hasAttach", new TableInfo.Column("hasAttach", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // The column keeps the Java field name responder, though Gson reads that field from
          // "author".
          _columns.put("responder", new TableInfo.Column("responder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final TableInfo _info = new TableInfo("DeskTicketThreads", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, "DeskTicketThreads");
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, "DeskTicketThreads(com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        {
          // 13 columns: the shared nine plus the comment's four.
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(13);
          // Same key as threads: the comment's server id alone.
          _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("isShowing", new TableInfo.Column("isShowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("commentedTime", new TableInfo.Column("commentedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // isPublic is a primitive boolean on TicketCommentEntity, so its column is INTEGER NOT
          // NULL.
          _columns.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("commenterId", new TableInfo.Column("commenterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("commenter", new TableInfo.Column("commenter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final TableInfo _info = new TableInfo("DeskTicketComments", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, "DeskTicketComments");
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, "DeskTicketComments(com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
          // Departments are keyed by id alone, which is why getDeptNameInCustPortal returns at
          // most one row.
          _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("nameInCustomerPortal", new TableInfo.Column("nameInCustomerPortal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("photoURL", new TableInfo.Column("photoURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("isAssignToTeamEnabled", new TableInfo.Column("isAssignToTeamEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final TableInfo _info = new TableInfo("DeskDepartments", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, "DeskDepartments");
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, "DeskDepartments(com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
          _columns.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          // locale is second in the composite key after moduleName, matching PRIMARY
          // KEY(`moduleName`,`locale`).
          _columns.put("locale", new TableInfo.Column("locale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          // translatedLabel may be null; only the key columns are required.
          _columns.put("translatedLabel", new TableInfo.Column("translatedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final TableInfo _info = new TableInfo("DeskTicketFieldTranslations", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, "DeskTicketFieldTranslations");
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, "DeskTicketFieldTranslations(com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationEntity).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
          // moduleName holds the field's api name in both translation tables.
          _columns.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("locale", new TableInfo.Column("locale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          // value is third in the key and not-null, as every key column here is.
          _columns.put("value", new TableInfo.Column("value", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("translatedValue", new TableInfo.Column("translatedValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final TableInfo _info = new TableInfo("DeskPickListTranslations", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, "DeskPickListTranslations");
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, "DeskPickListTranslations(com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationValue).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4c91d9c5777402e49b85fc701278ae2e", "381efd85e9c8b767765691e4fdb73e78");
    // Opens SQLite under config.name; with the in-memory builder used by getInstance that name is
    // null, which gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration creates the helper, so the delegate above runs
    // when the database is first opened.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
