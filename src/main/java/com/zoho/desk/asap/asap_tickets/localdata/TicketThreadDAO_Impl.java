/*
 * Persists ticket threads in the DeskTicketThreads SQLite table through Room and reads them back.
 * Writes go through one insertion adapter whose bind step maps each entity field to a fixed column
 * position. Reads rebuild entities in __entityCursorConverter by looking columns up by name, so
 * both sides must cover the same columns. Every write runs in its own transaction. Query objects
 * and the shared delete statement are released in finally blocks, so they go back for reuse even
 * when a step throws.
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
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of TicketThreadDAO over the DeskTicketThreads table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketThreadDAO_Impl extends TicketThreadDAO {
  // The database that every query, transaction and statement in this class is tied to.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for both single and list inserts.
  private final EntityInsertionAdapter<TicketThreadEntity> __insertionAdapterOfTicketThreadEntity;

  // Holds one compiled DELETE that acquire hands out and release takes back, so repeated deletes
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTicket;

  public TicketThreadDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketThreadEntity = new EntityInsertionAdapter<TicketThreadEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row's key or unique constraint
        // overwrites that row instead of failing, so saving a thread again updates it in place.
        return "INSERT OR REPLACE INTO `DeskTicketThreads` (`id`,`ticketId`,`type`,`content`,`contentType`,`createdTime`,`modifiedTime`,`attachments`,`isShowing`,`channel`,`direction`,`summary`,`status`,`visibility`,`fromEmailAddress`,`to`,`cc`,`attachmentCount`,`hasAttach`,`isDraft`,`responder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketThreadEntity entity) {
        // Positions 1 to 21 follow the column list above exactly. A new column must be added to
        // that list and bound at the matching position, or values land in the wrong column.
        TicketConverters.bindText(statement, 1, entity.id);
        TicketConverters.bindText(statement, 2, entity.ticketId);
        TicketConverters.bindText(statement, 3, entity.type);
        TicketConverters.bindText(statement, 4, entity.content);
        TicketConverters.bindText(statement, 5, entity.contentType);
        TicketConverters.bindText(statement, 6, entity.createdTime);
        TicketConverters.bindText(statement, 7, entity.modifiedTime);
        // The attachments list is stored as JSON text, and the cursor converter parses it back
        // with TicketConverters.ATTACHMENTS, so the two types must match.
        TicketConverters.bindText(statement, 8, TicketConverters.toJson(entity.attachments));
        // Booleans are stored as 1 or 0. For example, isShowing true binds 1, and the converter
        // reads any nonzero value back as true.
        statement.bindLong(9, entity.isShowing ? 1 : 0);
        TicketConverters.bindText(statement, 10, entity.channel);
        TicketConverters.bindText(statement, 11, entity.direction);
        TicketConverters.bindText(statement, 12, entity.summary);
        TicketConverters.bindText(statement, 13, entity.status);
        TicketConverters.bindText(statement, 14, entity.visibility);
        TicketConverters.bindText(statement, 15, entity.fromEmailAddress);
        TicketConverters.bindText(statement, 16, entity.to);
        TicketConverters.bindText(statement, 17, entity.cc);
        TicketConverters.bindText(statement, 18, entity.attachmentCount);
        statement.bindLong(19, entity.hasAttach ? 1 : 0);
        statement.bindLong(20, entity.isDraft ? 1 : 0);
        TicketConverters.bindText(statement, 21, TicketConverters.toJson(entity.responder));
      }
    };
    this.__preparedStmtOfDeleteByTicket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskTicketThreads WHERE ticketId = ?";
      }
    };
  }

  @Override
  public void insertTicketThread(TicketThreadEntity thread) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketThreadEntity.insert(thread);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTicketThreads(List<TicketThreadEntity> threads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. Either every thread is written or, after a failure
      // partway, none are; an empty list commits nothing.
      __insertionAdapterOfTicketThreadEntity.insert(threads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TicketThreadEntity getTicketThread(String threadId) {
    final String _sql = "SELECT * FROM DeskTicketThreads WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    TicketConverters.bindText(_statement, 1, threadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is used, and no row gives null rather than an exception.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketThreadEntity> getTicketThreads(String ticketId) {
    // createdTime is stored as text, so the newest-first order is SQLite's text ordering of those
    // strings.
    final String _sql = "SELECT * FROM DeskTicketThreads WHERE ticketId = ? ORDER BY createdTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    TicketConverters.bindText(_statement, 1, ticketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount only presizes the list. A ticket with no threads returns an empty list, not null.
      final List<TicketThreadEntity> _result = new ArrayList<TicketThreadEntity>(_cursor.getCount());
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
  public void deleteTicketThreads(String ticketId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released only after endTransaction,
    // so it is free for the next delete to reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTicket.acquire();
    TicketConverters.bindText(_stmt, 1, ticketId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, and a ticket with no stored threads simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTicket.release(_stmt);
    }
  }

  private TicketThreadEntity __entityCursorConverter(Cursor _cursor) {
    final TicketThreadEntity _item = new TicketThreadEntity();
    // Columns are found by name on every row, so the column order of SELECT * need not match the
    // insert order.
    _item.id = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "id"));
    _item.ticketId = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "ticketId"));
    _item.type = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "type"));
    _item.content = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "content"));
    _item.contentType = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "contentType"));
    _item.createdTime = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "createdTime"));
    _item.modifiedTime = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "modifiedTime"));
    _item.attachments = TicketConverters.fromJson(TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "attachments")), TicketConverters.ATTACHMENTS);
    _item.isShowing = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "isShowing")) != 0;
    _item.channel = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "channel"));
    _item.direction = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "direction"));
    _item.summary = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "summary"));
    _item.status = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "status"));
    _item.visibility = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "visibility"));
    _item.fromEmailAddress = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "fromEmailAddress"));
    _item.to = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "to"));
    _item.cc = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "cc"));
    _item.attachmentCount = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "attachmentCount"));
    _item.hasAttach = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "hasAttach")) != 0;
    _item.isDraft = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "isDraft")) != 0;
    // The responder is parsed into an ASAPUser from the JSON text that toJson wrote at position
    // 21.
    _item.responder = TicketConverters.fromJson(TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "responder")), ASAPUser.class);
    return _item;
  }
}
