/*
 * Room-style data access for Token rows in IAMOAuthTokens over a caller-supplied RoomDatabase. The
 * constructor prepares entity adapters for insert, update and delete, plus two shared statements.
 * The public methods bind values into these and run each write inside a begin,
 * setTransactionSuccessful, end transaction. updateTokenData is the narrow write path: it changes
 * token, scopes and expiry for a portal id and leaves refreshToken, enhancedVersion and tokenType
 * as stored. findByPortalId maps at most one row back to a Token, or returns null.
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
public final class TokenDaoImpl implements TokenDao {
  private final RoomDatabase database;

  // INSERT OR REPLACE means a row that conflicts with a stored one replaces it, so insert can
  // overwrite a previously saved token.
  private final EntityInsertionAdapter<Token> insertAdapter;

  // Deletes by the entity's portalId only. The other fields of the passed Token play no part.
  private final EntityDeletionOrUpdateAdapter<Token> deleteAdapter;

  // Rewrites all seven columns of the row whose portalId matches the entity's.
  private final EntityDeletionOrUpdateAdapter<Token> updateAdapter;

  // Partial update used by updateTokenData. Its placeholder order is token, scopes, expiry,
  // portalId.
  private final SharedSQLiteStatement updateTokenQuery;

  private final SharedSQLiteStatement deleteQuery;

  public TokenDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Token>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Token entity) {
        if (entity.portalId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.portalId);
        }
        if (entity.token == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.token);
        }
        if (entity.refreshToken == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.refreshToken);
        }
        if (entity.scopes == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.scopes);
        }
        // expiry and enhancedVersion are primitives, so they bind with no null branch. The int
        // widens to long for bindLong.
        statement.bindLong(5, entity.expiry);
        statement.bindLong(6, entity.enhancedVersion);
        if (entity.tokenType == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.tokenType);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`portalId`,`token`,`refreshToken`,`scopes`,`expiry`,`enhancedVersion`,`tokenType`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Token>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Token entity) {
        if (entity.portalId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.portalId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `IAMOAuthTokens` WHERE `portalId` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Token>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Token entity) {
        if (entity.portalId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.portalId);
        }
        if (entity.token == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.token);
        }
        if (entity.refreshToken == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.refreshToken);
        }
        if (entity.scopes == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.scopes);
        }
        statement.bindLong(5, entity.expiry);
        statement.bindLong(6, entity.enhancedVersion);
        if (entity.tokenType == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.tokenType);
        }
        // The eighth placeholder is the WHERE key. The entity's own portalId picks the row, so a
        // Token with no stored row changes nothing.
        if (entity.portalId == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.portalId);
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. The exception skips setTransactionSuccessful
        // in update(), so endTransaction rolls the change back.
        return "UPDATE OR ABORT `IAMOAuthTokens` SET `portalId` = ?,`token` = ?,`refreshToken` = ?,`scopes` = ?,`expiry` = ?,`enhancedVersion` = ?,`tokenType` = ? WHERE `portalId` = ?";
      }
    };
    this.updateTokenQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE portalId = ?";
        return query;
      }
    };
    this.deleteQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM IAMOAuthTokens WHERE portalId = ?";
        return query;
      }
    };
  }

  @Override
  public Token findByPortalId(String portalId) {
    final String _sql = "SELECT * FROM IAMOAuthTokens WHERE portalId = ?";
    // Pooled query with one bind slot, released in finally so it returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which no row equals in SQL, so the method returns null.
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    database.assertNotSuspendingTransaction();
    final RoomDatabase __db = database;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      // Column indexes are resolved by name, so a missing column throws instead of reading the
      // wrong field.
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "enhancedVersion");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
      final Token _result;
      if (_cursor.moveToFirst()) {
        _result = new Token();
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _result.portalId = null;
        } else {
          _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _result.token = null;
        } else {
          _result.token = _cursor.getString(_cursorIndexOfToken);
        }
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _result.refreshToken = null;
        } else {
          _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _result.scopes = null;
        } else {
          _result.scopes = _cursor.getString(_cursorIndexOfScopes);
        }
        // Primitive columns are read with no isNull check, unlike the String columns around them.
        _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfTokenType)) {
          _result.tokenType = null;
        } else {
          _result.tokenType = _cursor.getString(_cursorIndexOfTokenType);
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
  public void updateTokenData(String portalId, String scopes, String token, long expiry) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateTokenQuery.acquire();
    int _argIndex = 1;
    // Arguments follow the SQL's order (token, scopes, expiry, portalId), not the parameter order.
    // With portalId "p", scopes "a b", token "t" and expiry 5000, the bindings are 1 = "t", 2 = "a
    // b", 3 = 5000, 4 = "p".
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (scopes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scopes);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, expiry);
    _argIndex = 4;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    // Binding happens before the transaction begins. The finally block ends it and returns the
    // statement to the shared slot even if the UPDATE throws. An unknown portalId updates zero
    // rows and inserts nothing.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateTokenQuery.release(_stmt);
    }
  }

  @Override
  public void update(Token token) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the entity and runs the prepared UPDATE. Its affected-row count is discarded,
      // so callers cannot tell whether a row matched.
      updateAdapter.handle(token);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Token token) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Only portalId is bound, so a Token carrying just the key is enough to delete its row.
      deleteAdapter.handle(token);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(Token token) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // An exception from insert skips setTransactionSuccessful, and endTransaction then rolls the
      // write back.
      insertAdapter.insert(token);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Empty because every field maps to a String, long or int column without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
