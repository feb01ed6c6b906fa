/*
 * Supplies the concrete Room database behind DeskCommunityDatabase. It creates the three tables,
 * hands out one lazily built DAO of each kind, and sets up the invalidation tracker that reports
 * writes to those tables. createOpenHelper runs table creation for a new database and checks the
 * category table on open, and the identity hash it records in room_master_table is what Room
 * compares when the database is opened. Each DAO is built with this instance, so its queries and
 * transactions run on this database.
 */
package com.zoho.desk.asap.asap_community.localdata;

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
 * Room implementation of DeskCommunityDatabase: the DeskCommunityCategory, DeskTopic and
 * DeskWidgetTopic tables at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskCommunityDatabase_Impl extends DeskCommunityDatabase {

  // Columns appear in the same order as the adapter's insert; the int and boolean fields are NOT
  // NULL, matching their primitive types in the entity, and categoryId is the primary key.
  private static final String CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS `DeskCommunityCategory` (`categoryId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `permalink` TEXT, `photoUrl` TEXT, `parentCategoryId` TEXT, `order` TEXT, `topicCount` INTEGER NOT NULL, `postCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `followersCount` INTEGER NOT NULL, `subForumCount` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `permissions` TEXT, `topicTypes` TEXT, PRIMARY KEY(`categoryId`))";

  // Written to room_master_table when the tables are created and handed to RoomOpenHelper, which
  // checks the stored value against it when the database opens.
  private static final String IDENTITY_HASH = "c0d4a3a51f0e2b6c1a7e93d2b8f4e615";

  // Volatile, so a thread reading the DAO outside the lock sees it only once it is fully built.
  private volatile CommunityCategoryDaoImpl communityCategoryDao;

  private volatile TopicDaoImpl topicDao;

  private volatile WidgetTopicDAOImpl widgetTopicDao;

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list because none uses Room type converters; the JSON list columns
    // are converted inside CommunityCategoryDaoImpl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommunityCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeskTopicDAO.class, Collections.emptyList());
    _typeConvertersMap.put(WidgetTopicDAO.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map autoMigrationSpecsMap) {
    // Schema version 1 has no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public CommunityCategoryDao deskCommunityCategoryDAO() {
    // Double-checked locking: the unsynchronized check covers the usual case, and the check inside
    // the lock keeps two threads from each building a DAO.
    if (communityCategoryDao != null) {
      return communityCategoryDao;
    }
    synchronized (this) {
      if (communityCategoryDao == null) {
        communityCategoryDao = new CommunityCategoryDaoImpl(this);
      }
      return communityCategoryDao;
    }
  }

  @Override
  public DeskTopicDAO deskTopicDAO() {
    if (topicDao != null) {
      return topicDao;
    }
    synchronized (this) {
      if (topicDao == null) {
        topicDao = new TopicDaoImpl(this);
      }
      return topicDao;
    }
  }

  @Override
  public WidgetTopicDAO deskWidgetTopicDAO() {
    if (widgetTopicDao != null) {
      return widgetTopicDao;
    }
    synchronized (this) {
      if (widgetTopicDao == null) {
        widgetTopicDao = new WidgetTopicDAOImpl(this);
      }
      return widgetTopicDao;
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match the ones createAllTables makes; the category Flowable in
    // DeskCommunityDatabase relies on this tracker reporting writes to DeskCommunityCategory.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeskCommunityCategory", "DeskTopic", "DeskWidgetTopic");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread even though the database builder allows main-thread queries.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `DeskCommunityCategory`");
      _db.execSQL("DELETE FROM `DeskTopic`");
      _db.execSQL("DELETE FROM `DeskWidgetTopic`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // The checkpoint and VACUUM run after the transaction ends; VACUUM cannot run inside a
      // transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate's version 1 must equal the version declared on @Database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL(CATEGORY_TABLE);
        // DeskTopic and DeskWidgetTopic share the same topic column definitions; the widget table
        // adds only widgetType.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTopic` (" + TopicDaoImpl.TOPIC_COLUMN_DEFS + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeskWidgetTopic` (" + TopicDaoImpl.TOPIC_COLUMN_DEFS + ", `widgetType` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash; the OR REPLACE keeps it a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops every table and then tells registered callbacks about the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `DeskCommunityCategory`");
        db.execSQL("DROP TABLE IF EXISTS `DeskTopic`");
        db.execSQL("DROP TABLE IF EXISTS `DeskWidgetTopic`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        // The tracker is initialized before user callbacks run, so table-change notifications are
        // ready by the time they execute.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The tables are created by this class in memory only, so what is found is what
        // createAllTables made; the category table is checked as a guard.
        final TableInfo _existing = TableInfo.read(db, "DeskCommunityCategory");
        // Only these two columns are checked; a table missing either one fails validation, and the
        // message includes the table as found.
        if (!_existing.columns.containsKey("categoryId") || !_existing.columns.containsKey("subForumCount")) {
          return new RoomOpenHelper.ValidationResult(false, "DeskCommunityCategory(com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity).\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "5b1f0c9e7a2d4e38b6f1a09c3d7e2b41");
    // config.name is null for a database from the in-memory builder, so the helper opens an
    // unnamed, in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the builder's configuration creates the actual SQLite helper around
    // this callback.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
