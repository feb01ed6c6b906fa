/*
 * Room's concrete database holding the HomeWidget table at schema version 1. Its open helper
 * creates the table on a new file and, on later opens, compares the stored identity hash and the
 * actual table layout with what this class expects. Only one HomeWidgetStore_Impl is created,
 * lazily and shared across threads. The invalidation tracker watches the HomeWidget table, and the
 * database declares no type converters and no auto-migrations.
 */
package com.zoho.desk.asap.localdata;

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

/** Room implementation of ZDPHomeDatabase: the HomeWidget table at schema version 1. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZDPHomeDatabase_Impl extends ZDPHomeDatabase {

  // Written into room_master_table when tables are created and handed to RoomOpenHelper, which
  // compares the stored value with it each time the database opens.
  private static final String IDENTITY_HASH = "5b1f0e7c9a3d4e62b8c1f2a7d6e9b043";

  // Volatile, so a thread taking the unlocked fast path sees a fully constructed store.
  private volatile HomeWidgetStore _homeWidgetStore;

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HomeWidgetStore needs no type converters: the configuration is converted to and from text in
    // the store itself.
    _typeConvertersMap.put(HomeWidgetStore.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public HomeWidgetStore homeWidgetStore() {
    // Fast path with no lock once the store exists; the synchronized block rechecks, so threads
    // that race here still share one instance.
    if (_homeWidgetStore != null) {
      return _homeWidgetStore;
    }
    synchronized (this) {
      if (_homeWidgetStore == null) {
        _homeWidgetStore = new HomeWidgetStore_Impl(this);
      }
      return _homeWidgetStore;
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only HomeWidget is observed, with no shadow or view tables mapped onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeWidget");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since clearing the table and vacuuming block on disk I/O.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `HomeWidget`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // Checkpoints the write-ahead log, then vacuums only when no transaction is open, because
      // SQLite cannot run VACUUM inside one; this runs in finally, so it happens even when the
      // delete fails.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Version 1 here matches the @Database version of ZDPHomeDatabase.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // This table definition must match the columns checked in onValidateSchema, or a newly
        // created file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HomeWidget` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` TEXT, `name` TEXT, `type` TEXT, `configuration` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash is recorded so that later opens can compare the file's schema against this
        // class.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops the table, then tells each registered callback that a destructive migration
        // happened.
        db.execSQL("DROP TABLE IF EXISTS `HomeWidget`");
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
        // mDatabase is set before the invalidation tracker is initialised on the same connection,
        // and callbacks only run after that.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsHomeWidget = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, type, not-null, and primary-key position: rowId is the not-null
        // key at position 1, while the other columns may be null and are not part of the key.
        _columnsHomeWidget.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWidget.put("widgetId", new TableInfo.Column("widgetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWidget.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWidget.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWidget.put("configuration", new TableInfo.Column("configuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeWidget = new TableInfo("HomeWidget", _columnsHomeWidget, _foreignKeysHomeWidget, _indicesHomeWidget);
        final TableInfo _existingHomeWidget = TableInfo.read(db, "HomeWidget");
        // A mismatch yields an invalid result that carries the expected and the found layouts, and
        // RoomOpenHelper then fails the open.
        if (!_infoHomeWidget.equals(_existingHomeWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeWidget(com.zoho.desk.asap.entities.ZDPWidgetEntity).\n"
                  + " Expected:\n" + _infoHomeWidget + "\n"
                  + " Found:\n" + _existingHomeWidget);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "8e2a6c4d0b9f3e71a5c2d8b4f6e1a937");
    // Builds the helper configuration with the file name from Room's configuration; the factory in
    // that configuration then creates the actual open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
