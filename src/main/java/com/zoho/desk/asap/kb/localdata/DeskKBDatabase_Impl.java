/*
 * Room's concrete database: it lays out the four tables and their unique indexes, checks an opened
 * database against the same layout, and hands out one lazily built DAO of each kind.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * the schema. table builds the expected layout that validation compares against, and TABLES names
 * the tables used for dropping, clearing and change tracking. Every DAO receives this instance and
 * runs its statements and transactions through it.
 */
package com.zoho.desk.asap.kb.localdata;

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
 * Room implementation of DeskKBDatabase (schema version 1): the KBCategory, SolutionDetails,
 * ArticleAttachments and WidgetArticles tables. An article is unique by id and locale, a category
 * by id and locale, so storing one again replaces it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskKBDatabase_Impl extends DeskKBDatabase {
  // Each DAO field is volatile, so the unsynchronized first check in its getter sees a fully built
  // DAO published by another thread.
  private volatile DeskKBDAO _deskKBDAO;

  private volatile ArticleDAO _articleDAO;

  private volatile ArticleAttachmentsDAO _articleAttachmentsDAO;

  private volatile WidgetArticleDAO _widgetArticleDAO;

  // Column names and types here must match what table builds in onValidateSchema, down to the
  // index names, or the schema check fails on open.
  private static final String[] CREATE_STATEMENTS = {
      "CREATE TABLE IF NOT EXISTS `KBCategory` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `name` TEXT, `translatedName` TEXT, `description` TEXT, `permaLink` TEXT, `logoUrl` TEXT, `parentCategoryId` TEXT, `rootCategoryId` TEXT, `articlesCount` TEXT, `sectionsCount` TEXT, `orderValue` TEXT, `locale` TEXT)",
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_KBCategory_categoryId_locale` ON `KBCategory` (`categoryId`, `locale`)",
      "CREATE TABLE IF NOT EXISTS `SolutionDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, `solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, `solutionId` TEXT, `solutionTitle` TEXT, `categoryId` TEXT, `likeOrDislike` INTEGER NOT NULL, `localeId` TEXT, `permaLink` TEXT, `author` TEXT, `tags` TEXT, `webUrl` TEXT, `categoryName` TEXT, `rootCategoryId` TEXT)",
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_SolutionDetails_solutionId_localeId` ON `SolutionDetails` (`solutionId`, `localeId`)",
      "CREATE TABLE IF NOT EXISTS `ArticleAttachments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `attachmentId` TEXT, `name` TEXT, `size` TEXT, `href` TEXT)",
      "CREATE TABLE IF NOT EXISTS `WidgetArticles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `solutionId` TEXT, `solutionTitle` TEXT, `localeId` TEXT, `permaLink` TEXT, `categoryId` TEXT, `widgetType` TEXT)",
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_WidgetArticles_solutionId_widgetType` ON `WidgetArticles` (`solutionId`, `widgetType`)"
  };

  // The order here is the order in which tables are dropped and cleared.
  private static final String[] TABLES = {"KBCategory", "SolutionDetails", "ArticleAttachments", "WidgetArticles"};

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is passed to the delegate. The two hash strings after it are the identity hash
    // Room checks against room_master_table and its legacy form; the first must equal the one
    // written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String statement : CREATE_STATEMENTS) {
          db.execSQL(statement);
        }
        // room_master_table holds the schema's identity hash, which Room reads on open to tell
        // whether the stored tables match this layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a41c5f0e8d2b4c7a9e6f13b2d8c05e71')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // After dropping, each registered callback learns of the destructive migration. mCallbacks
        // is copied to a local first and may be null when no callbacks were added.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database and its change tracking are set up before user callbacks run, so any
        // queries a callback makes see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each expected table is compared whole with what is on disk. The first mismatch returns a
        // failed result naming the table with both layouts, and Room reports that as an error
        // instead of opening.
        final TableInfo[] _expected = {
            table("KBCategory", new String[] {"categoryId", "name", "translatedName", "description", "permaLink", "logoUrl", "parentCategoryId", "rootCategoryId", "articlesCount", "sectionsCount", "orderValue", "locale"}, new String[0], "categoryId", "locale"),
            table("SolutionDetails", new String[] {"modifiedTime", "solution", "summary", "createdTime", "solutionId", "solutionTitle", "categoryId", "localeId", "permaLink", "author", "tags", "webUrl", "categoryName", "rootCategoryId"}, new String[] {"disLikeVotes", "likeVotes", "likeOrDislike"}, "solutionId", "localeId"),
            table("ArticleAttachments", new String[] {"articleId", "attachmentId", "name", "size", "href"}, new String[0]),
            table("WidgetArticles", new String[] {"solutionId", "solutionTitle", "localeId", "permaLink", "categoryId", "widgetType"}, new String[0], "solutionId", "widgetType")
        };
        for (TableInfo _info : _expected) {
          final TableInfo _existing = TableInfo.read(db, _info.name);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _info.name + "(com.zoho.desk.asap.kb.localdata).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a41c5f0e8d2b4c7a9e6f13b2d8c05e71", "5b0d6c2e9f7a41b38c1e4d2f6a9b7c03");
    // The platform helper gets the configured name and the callback above, so table creation and
    // validation happen when it first opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** A table with the `_id` key, the given TEXT and NOT NULL INTEGER columns and, when named, one unique index. */
  private static TableInfo table(String name, String[] textColumns, String[] intColumns, String... uniqueIndex) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
    // _id is the only key column: INTEGER, NOT NULL, primary-key position 1. The TEXT columns are
    // nullable and the INTEGER counters are NOT NULL, matching the CREATE statements.
    _columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    for (String column : textColumns) {
      _columns.put(column, new TableInfo.Column(column, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    for (String column : intColumns) {
      _columns.put(column, new TableInfo.Column(column, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>();
    if (uniqueIndex.length > 0) {
      final List<String> _orders = Collections.nCopies(uniqueIndex.length, "ASC");
      // The index name is rebuilt from the table and column names: ("SolutionDetails",
      // "solutionId", "localeId") gives index_SolutionDetails_solutionId_localeId, the name the
      // CREATE statement uses. ArticleAttachments passes no columns and so expects no index.
      _indices.add(new TableInfo.Index("index_" + name + "_" + String.join("_", uniqueIndex), true, Arrays.asList(uniqueIndex), _orders));
    }
    return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), _indices);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only the four tables are watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room's thread check runs first. The deletes then run in one transaction, so a failure part
    // way through leaves every table as it was.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A WAL checkpoint runs whether or not the deletes succeeded. VACUUM cannot run inside a
      // transaction, so it is skipped when the caller had one open and endTransaction only closed
      // the nested level.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is listed with no required converter classes, since ArticleDAOImpl builds its own
    // KBConverters instead of taking them from the builder.
    _typeConvertersMap.put(DeskKBDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleAttachmentsDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WidgetArticleDAO.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, and no specs are required for them.
    return Arrays.<Migration>asList();
  }

  @Override
  public DeskKBDAO deskKBDAO() {
    // Double-checked lazy creation: the unlocked read serves the common case, and the check
    // repeated under the lock keeps two threads from building two DAOs.
    if (_deskKBDAO != null) {
      return _deskKBDAO;
    }
    synchronized (this) {
      if (_deskKBDAO == null) {
        _deskKBDAO = new DeskKBDAOImpl(this);
      }
      return _deskKBDAO;
    }
  }

  @Override
  public ArticleDAO deskKBArticleDAO() {
    if (_articleDAO != null) {
      return _articleDAO;
    }
    synchronized (this) {
      if (_articleDAO == null) {
        _articleDAO = new ArticleDAOImpl(this);
      }
      return _articleDAO;
    }
  }

  @Override
  public ArticleAttachmentsDAO deskArticleAttachmentsDAO() {
    if (_articleAttachmentsDAO != null) {
      return _articleAttachmentsDAO;
    }
    synchronized (this) {
      if (_articleAttachmentsDAO == null) {
        _articleAttachmentsDAO = new ArticleAttachmentsDAOImpl(this);
      }
      return _articleAttachmentsDAO;
    }
  }

  @Override
  public WidgetArticleDAO deskWidgetArticleDAO() {
    if (_widgetArticleDAO != null) {
      return _widgetArticleDAO;
    }
    synchronized (this) {
      if (_widgetArticleDAO == null) {
        // Widget articles use the same lazy, one-instance pattern as the other DAOs.
        _widgetArticleDAO = new WidgetArticleDAOImpl(this);
      }
      return _widgetArticleDAO;
    }
  }
}
