/*
 * Stores translated pick-list values in the DeskPickListTranslations table through Room and looks
 * them up by module, locale and raw value. Saves replace clashing rows in one transaction through
 * a single reusable insertion adapter. Both reads turn cursor rows into entities with
 * __entityCursorConverter, then close the cursor and release the pooled query in finally blocks.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationValue;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of ZDPTPicketListFieldTranslationDAO over the DeskPickListTranslations table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZDPTPicketListFieldTranslationDAO_Impl extends ZDPTPicketListFieldTranslationDAO {
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every batch insert.
  private final EntityInsertionAdapter<TicketFieldTranslationValue> __insertionAdapterOfTicketFieldTranslationValue;

  public ZDPTPicketListFieldTranslationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketFieldTranslationValue = new EntityInsertionAdapter<TicketFieldTranslationValue>(__db) {
      @Override
      public String createQuery() {
        // A row whose key or unique constraint matches an existing one replaces it, so saving the
        // same language again overwrites the older translations instead of failing.
        return "INSERT OR REPLACE INTO `DeskPickListTranslations` (`moduleName`,`locale`,`value`,`translatedValue`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketFieldTranslationValue entity) {
        // Bind positions 1 to 4 follow the column list above, and the cursor converter reads the
        // same columns by name.
        TicketConverters.bindText(statement, 1, entity.moduleName);
        TicketConverters.bindText(statement, 2, entity.locale);
        TicketConverters.bindText(statement, 3, entity.value);
        TicketConverters.bindText(statement, 4, entity.translatedValue);
      }
    };
  }

  @Override
  public void insertFieldTranslation(List<TicketFieldTranslationValue> ticketFieldTranslationValue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is all-or-nothing. A throw before setTransactionSuccessful makes endTransaction
      // roll back every row, and an empty list commits nothing.
      __insertionAdapterOfTicketFieldTranslationValue.insert(ticketFieldTranslationValue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TicketFieldTranslationValue> getTicketFieldTranslationValues(String moduleName, String locale) {
    // There is no ORDER BY, so the list comes in whatever order SQLite returns.
    final String _sql = "SELECT * FROM DeskPickListTranslations WHERE moduleName = ? AND locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    TicketConverters.bindText(_statement, 1, moduleName);
    TicketConverters.bindText(_statement, 2, locale);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty list, not null, comes back when the module has no values stored in that locale.
      final List<TicketFieldTranslationValue> _result = new ArrayList<TicketFieldTranslationValue>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TicketFieldTranslationValue getTicketFieldTranslationValue(String moduleName, String pickListDisplayName, String locale) {
    // The display-name argument is matched against the stored value column. Arguments are bound in
    // placeholder order: moduleName, then value, then locale.
    final String _sql = "SELECT * FROM DeskPickListTranslations WHERE moduleName = ? AND value = ? AND locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    TicketConverters.bindText(_statement, 1, moduleName);
    TicketConverters.bindText(_statement, 2, pickListDisplayName);
    TicketConverters.bindText(_statement, 3, locale);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is read, and no match gives null.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns are looked up by name, so the column order of SELECT * does not matter.
  private TicketFieldTranslationValue __entityCursorConverter(Cursor _cursor) {
    final TicketFieldTranslationValue _item = new TicketFieldTranslationValue();
    _item.moduleName = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "moduleName"));
    _item.locale = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "locale"));
    _item.value = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "value"));
    _item.translatedValue = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "translatedValue"));
    return _item;
  }
}
