/*
 * Persists the home screen's widget list in the HomeWidget table and reads it back. insertAll
 * writes a whole list in one transaction, deleteAll empties the table, and getWidgets returns the
 * rows in rowId order. Each widget's configuration is stored as JSON text and parsed back into a
 * JsonObject when read. A widget that carries a rowId already present in the table makes the
 * insert abort, and the whole batch then rolls back.
 */
package com.zoho.desk.asap.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonParser;
import com.zoho.desk.asap.entities.ZDPWidgetEntity;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of HomeWidgetStore over the HomeWidget table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeWidgetStore_Impl implements HomeWidgetStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZDPWidgetEntity> __insertionAdapterOfZDPWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeWidgetStore_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZDPWidgetEntity = new EntityInsertionAdapter<ZDPWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so AUTOINCREMENT assigns a fresh key. For
        // example, rowId 0 is stored under the next free id, while rowId 5 is stored as 5. OR
        // ABORT fails the statement when that key already exists.
        return "INSERT OR ABORT INTO `HomeWidget` (`rowId`,`widgetId`,`name`,`type`,`configuration`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ZDPWidgetEntity entity) {
        // Bound as a number with no null check; the value 0 is what asks the table for a new key.
        statement.bindLong(1, entity.getRowId());
        bindText(statement, 2, entity.getWidgetId());
        bindText(statement, 3, entity.getName());
        bindText(statement, 4, entity.getType());
        // The JsonObject is stored as its toString JSON text. A null configuration stays SQL NULL,
        // so getWidgets reads it back as null.
        bindText(statement, 5, entity.getConfiguration() == null ? null : entity.getConfiguration().toString());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM HomeWidget";
      }
    };
  }

  @Override
  public void insertAll(List<ZDPWidgetEntity> widgets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All widgets go in one transaction: if any row aborts, endTransaction rolls back the rows
      // written before it.
      __insertionAdapterOfZDPWidgetEntity.insert(widgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in the outer finally, so it returns even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ZDPWidgetEntity> getWidgets() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HomeWidget ORDER BY rowId", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop, and a missing column throws at this
      // point instead of failing row by row.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "configuration");
      final List<ZDPWidgetEntity> _result = new ArrayList<ZDPWidgetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ZDPWidgetEntity _item = new ZDPWidgetEntity();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _item.setWidgetId(_cursor.isNull(_cursorIndexOfWidgetId) ? null : _cursor.getString(_cursorIndexOfWidgetId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        // Stored text is parsed back to JSON. getAsJsonObject throws if the text holds a JSON
        // array or value rather than an object.
        _item.setConfiguration(_cursor.isNull(_cursorIndexOfConfiguration) ? null
            : JsonParser.parseString(_cursor.getString(_cursorIndexOfConfiguration)).getAsJsonObject());
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released to Room's pool; both happen even if
      // mapping a row throws.
      _statement.release();
    }
  }

  // bindString takes no null, so a null value is bound as SQL NULL instead.
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }
}
