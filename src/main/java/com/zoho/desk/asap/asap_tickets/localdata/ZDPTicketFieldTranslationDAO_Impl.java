/*
 * Keeps translated field labels in the DeskTicketFieldTranslations table through Room. A reusable
 * insertion adapter writes each batch in one transaction. A lookup binds module and locale, reads
 * the first row with __entityCursorConverter, and then releases the cursor and pooled query in
 * finally.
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
import com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationEntity;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of ZDPTicketFieldTranslationDAO over the DeskTicketFieldTranslations table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZDPTicketFieldTranslationDAO_Impl extends ZDPTicketFieldTranslationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketFieldTranslationEntity> __insertionAdapterOfTicketFieldTranslationEntity;

  public ZDPTicketFieldTranslationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketFieldTranslationEntity = new EntityInsertionAdapter<TicketFieldTranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key or unique-constraint clash the new row replaces the old one, so a repeated
        // download overwrites the stored labels.
        return "INSERT OR REPLACE INTO `DeskTicketFieldTranslations` (`moduleName`,`locale`,`translatedLabel`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketFieldTranslationEntity entity) {
        TicketConverters.bindText(statement, 1, entity.moduleName);
        TicketConverters.bindText(statement, 2, entity.locale);
        // Positions 1 to 3 must match the column list in the INSERT above.
        TicketConverters.bindText(statement, 3, entity.translatedLabel);
      }
    };
  }

  @Override
  public void insertFieldTranslation(List<TicketFieldTranslationEntity> ticketFieldTranslationEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole batch.
      __insertionAdapterOfTicketFieldTranslationEntity.insert(ticketFieldTranslationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TicketFieldTranslationEntity getTicketFieldTranslationValue(String moduleName, String locale) {
    // Arguments are bound in placeholder order: 1 is moduleName and 2 is locale.
    final String _sql = "SELECT * FROM DeskTicketFieldTranslations WHERE moduleName = ? AND locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    TicketConverters.bindText(_statement, 1, moduleName);
    TicketConverters.bindText(_statement, 2, locale);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // When several rows match, only the first is read; when none match, the result is null
      // rather than an exception.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private TicketFieldTranslationEntity __entityCursorConverter(Cursor _cursor) {
    final TicketFieldTranslationEntity _item = new TicketFieldTranslationEntity();
    // Columns are looked up by name, so the column order of SELECT * does not matter.
    _item.moduleName = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "moduleName"));
    _item.locale = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "locale"));
    _item.translatedLabel = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "translatedLabel"));
    return _item;
  }
}
