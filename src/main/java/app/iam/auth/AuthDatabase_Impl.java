/*
 * Supplies AuthDatabase's DAOs and the schema Room needs. Each DAO is made on first request and
 * then reused for this database. createOpenHelper hands Room the create, drop and open hooks for
 * schema version 1, and Room checks the stored identity hash on open. The invalidation tracker
 * watches both tables, and clearAllTables empties them in one transaction.
 */
package app.iam.auth;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of AuthDatabase at schema version 1: the two tables its DAOs read and write.
 */
public final class AuthDatabase_Impl extends AuthDatabase {

  /**
   * volatile so that a DAO set inside the lock is seen fully by threads that read it without
   * locking.
   */
  private volatile AppUserDao appUserDao;

  private volatile TokenDao tokenDao;

  @Override
  public AppUserDao getAppUserDao() {
    if (appUserDao == null) {
      synchronized (this) {
        // Checked again inside the lock, so two threads racing on first use still build only one
        // DAO.
        if (appUserDao == null) {
          appUserDao = new AppUserDaoImpl(this);
        }
      }
    }
    return appUserDao;
  }

  @Override
  public TokenDao getTokenDao() {
    if (tokenDao == null) {
      synchronized (this) {
        if (tokenDao == null) {
          tokenDao = new TokenDaoImpl(this);
        }
      }
    }
    return tokenDao;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views; the listed names are the tables whose writes notify
    // observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "APPUSER", "IAMOAuthTokens");
  }

  @Override
  public void clearAllTables() {
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `APPUSER`");
      _db.execSQL("DELETE FROM `IAMOAuthTokens`");
      setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, for example because the second DELETE threw,
      // ending the transaction rolls back the first delete too.
      endTransaction();
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // portalId is the primary key of both tables, so there is at most one user row and one
        // token row per portal.
        db.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`portalId` TEXT NOT NULL, `clientId` TEXT, `clientSecret` TEXT, PRIMARY KEY(`portalId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`portalId` TEXT NOT NULL, `token` TEXT, `refreshToken` TEXT, `scopes` TEXT, `expiry` INTEGER NOT NULL, `enhancedVersion` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`portalId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash that the two strings passed to RoomOpenHelper below must match
        // when an existing file is opened; on a mismatch Room refuses to open it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'iam-auth-1')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `APPUSER`");
        db.execSQL("DROP TABLE IF EXISTS `IAMOAuthTokens`");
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
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }
    }, "iam-auth-1", "iam-auth-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
