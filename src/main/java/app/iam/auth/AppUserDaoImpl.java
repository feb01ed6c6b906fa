/*
 * Room-style data access for AppUser rows in the APPUSER table, built on a RoomDatabase supplied
 * by the caller. The constructor prepares an insert adapter, an update adapter and a shared delete
 * statement once, and the public methods bind the portal id or the entity fields into them. Writes
 * run inside a begin, setTransactionSuccessful, end transaction. Reads use a pooled query and a
 * cursor, and both are released in finally.
 */
package app.iam.auth;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppUserDaoImpl implements AppUserDao {
  private final RoomDatabase database;

  // INSERT OR REPLACE means a row that conflicts with an existing one replaces it instead of
  // raising an error.
  private final EntityInsertionAdapter<AppUser> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<AppUser> updateAdapter;

  private final SharedSQLiteStatement deleteQuery;

  public AppUserDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AppUser>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, AppUser entity) {
        // Each String field is bound as SQL NULL when null, because bindString rejects null.
        // Positions 1 to 3 follow the column order in createQuery.
        if (entity.portalId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.portalId);
        }
        if (entity.clientId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.clientId);
        }
        if (entity.clientSecret == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.clientSecret);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `APPUSER` (`portalId`,`clientId`,`clientSecret`) VALUES (?,?,?)";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppUser>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, AppUser entity) {
        if (entity.portalId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.portalId);
        }
        if (entity.clientId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.clientId);
        }
        if (entity.clientSecret == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.clientSecret);
        }
        // The fourth placeholder is the WHERE key, so the entity updates the row with the portalId
        // it already carries. portalId is therefore set to its own value and cannot be changed
        // this way.
        if (entity.portalId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.portalId);
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `APPUSER` SET `portalId` = ?,`clientId` = ?,`clientSecret` = ? WHERE `portalId` = ?";
      }
    };
    // Compiled once and reused through acquire and release, so repeated deletes do not prepare the
    // SQL again.
    this.deleteQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM APPUSER WHERE portalId = ?";
        return query;
      }
    };
  }

  @Override
  public AppUser findByPortalId(String portalId) {
    final String _sql = "SELECT * FROM APPUSER WHERE portalId = ?";
    // Pooled query with one bind slot. It must be released in finally so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `portalId = NULL` never matches in SQL, so the lookup finds no row
    // and returns null.
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    // Room guard against running this blocking call inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final RoomDatabase __db = database;
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the read does not depend on column order but
      // throws if a column is missing.
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      final AppUser _result;
      // Only the first matching row is read. With no match the method returns null, not an empty
      // AppUser.
      if (_cursor.moveToFirst()) {
        _result = new AppUser();
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _result.portalId = null;
        } else {
          _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _result.clientId = null;
        } else {
          _result.clientId = _cursor.getString(_cursorIndexOfClientId);
        }
        if (_cursor.isNull(_cursorIndexOfClientSecret)) {
          _result.clientSecret = null;
        } else {
          _result.clientSecret = _cursor.getString(_cursorIndexOfClientSecret);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPortalId(String portalId) {
    // Binding happens before the transaction begins. The finally block ends the transaction and
    // returns the statement to the shared slot even if the DELETE throws. An unknown id deletes
    // nothing without error.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteQuery.acquire();
    int _argIndex = 1;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteQuery.release(_stmt);
    }
  }

  @Override
  public void insert(AppUser appUser) {
    database.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    database.beginTransaction();
    try {
      insertAdapter.insert(appUser);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Empty because every column is a plain String that needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
