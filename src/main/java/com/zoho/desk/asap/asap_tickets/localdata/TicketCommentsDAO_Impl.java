/*
 * Stores and reads ticket comments in the DeskTicketComments SQLite table through Room, turning
 * each TicketCommentEntity into one row and back. Inserts and deletes each run in their own
 * transaction, while reads run a pooled query and rebuild entities with one shared cursor
 * converter. Attachments and the commenter are kept as JSON text through TicketConverters and
 * booleans as 1 or 0, so the column order of the insert query and the bind indexes must stay in
 * step.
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
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of TicketCommentsDAO over the DeskTicketComments table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketCommentsDAO_Impl extends TicketCommentsDAO {
  private final RoomDatabase __db;

  // Serves both insert methods, binding one entity per row whether a single comment or a list is
  // written.
  private final EntityInsertionAdapter<TicketCommentEntity> __insertionAdapterOfTicketCommentEntity;

  // Pooled delete statements, acquired and bound per call and then released so the compiled SQL is
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTicket;

  public TicketCommentsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketCommentEntity = new EntityInsertionAdapter<TicketCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with a stored one on a key or unique constraint
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `DeskTicketComments` (`id`,`ticketId`,`type`,`content`,`contentType`,`createdTime`,`modifiedTime`,`attachments`,`isShowing`,`commentedTime`,`isPublic`,`commenterId`,`commenter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketCommentEntity entity) {
        // Placeholders are numbered from 1 in the column order of the query above; a shifted index
        // would store a field in the wrong column.
        TicketConverters.bindText(statement, 1, entity.id);
        TicketConverters.bindText(statement, 2, entity.ticketId);
        TicketConverters.bindText(statement, 3, entity.type);
        TicketConverters.bindText(statement, 4, entity.content);
        TicketConverters.bindText(statement, 5, entity.contentType);
        TicketConverters.bindText(statement, 6, entity.createdTime);
        TicketConverters.bindText(statement, 7, entity.modifiedTime);
        // A null list stays SQL NULL rather than the text "null"; otherwise it is stored as a JSON
        // array.
        TicketConverters.bindText(statement, 8, TicketConverters.toJson(entity.attachments));
        statement.bindLong(9, entity.isShowing ? 1 : 0);
        TicketConverters.bindText(statement, 10, entity.commentedTime);
        statement.bindLong(11, entity.isPublic ? 1 : 0);
        TicketConverters.bindText(statement, 12, entity.commenterId);
        TicketConverters.bindText(statement, 13, TicketConverters.toJson(entity.commenter));
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskTicketComments WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteByTicket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskTicketComments WHERE ticketId = ?";
      }
    };
  }

  @Override
  public void insertTicketComment(TicketCommentEntity comment) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketCommentEntity.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTicketComments(List<TicketCommentEntity> comments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element leaves none of it
      // written; an empty list writes nothing.
      __insertionAdapterOfTicketCommentEntity.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TicketCommentEntity getTicketComment(String commentId) {
    final String _sql = "SELECT * FROM DeskTicketComments WHERE id = ?";
    // The query comes from Room's pool sized for one argument; release in the finally block must
    // run even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    TicketConverters.bindText(_statement, 1, commentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null when no row has this id; otherwise only the cursor's first row is converted.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketCommentEntity> getTicketComments(String ticketId) {
    // The sort key is modifiedTime unless it is NULL or empty, when commentedTime is used: a row
    // with modifiedTime '' and commentedTime T1 sorts by T1, while an edited row sorts by its
    // modifiedTime. Keys compare as stored text, and a row with both NULL gets a NULL key, which
    // SQLite places last in descending order.
    final String _sql = "SELECT * FROM DeskTicketComments WHERE ticketId = ? ORDER BY COALESCE(NULLIF(modifiedTime, ''), commentedTime) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    TicketConverters.bindText(_statement, 1, ticketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No match gives an empty list, not null.
      final List<TicketCommentEntity> _result = new ArrayList<TicketCommentEntity>(_cursor.getCount());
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
  public void deleteTicketComment(String commentId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction and released only after endTransaction, so it
    // is not handed out again while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted.
    TicketConverters.bindText(_stmt, 1, commentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteTicketComments(String ticketId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTicket.acquire();
    // Removes every comment of the ticket in one statement; a null ticketId matches no row.
    TicketConverters.bindText(_stmt, 1, ticketId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTicket.release(_stmt);
    }
  }

  // Columns are found by name, so any column order works; a column the cursor lacks gives a
  // negative index, which reads as null text or 0.
  private TicketCommentEntity __entityCursorConverter(Cursor _cursor) {
    final TicketCommentEntity _item = new TicketCommentEntity();
    _item.id = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "id"));
    _item.ticketId = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "ticketId"));
    _item.type = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "type"));
    _item.content = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "content"));
    _item.contentType = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "contentType"));
    _item.createdTime = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "createdTime"));
    _item.modifiedTime = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "modifiedTime"));
    // ATTACHMENTS carries the generic list type so Gson builds ASAPAttachment elements.
    _item.attachments = TicketConverters.fromJson(TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "attachments")), TicketConverters.ATTACHMENTS);
    _item.isShowing = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "isShowing")) != 0;
    _item.commentedTime = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "commentedTime"));
    _item.isPublic = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "isPublic")) != 0;
    _item.commenterId = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "commenterId"));
    _item.commenter = TicketConverters.fromJson(TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "commenter")), ASAPUser.class);
    return _item;
  }
}
