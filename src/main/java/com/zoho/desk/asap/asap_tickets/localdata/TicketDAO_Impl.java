/*
 * Caches ticket lists in the DeskTickets table through Room, each row tagged with the filterStatus
 * and filterType, and possibly departmentId, that select it. Lists are written with
 * insert-or-replace, read back by filter pair in ascending _id order, optionally narrowed to a
 * department, and cleared by the same keys; a caller-built query can also read or delete rows.
 * updateTicket rewrites a ticket's server fields by its id while leaving the row id, the list tags
 * and the closed flag as stored. Nested assignee, contact and account objects are held as JSON
 * text through TicketConverters, and one cursor converter rebuilds every row read.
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
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Room implementation of TicketDAO over the DeskTickets table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketDAO_Impl extends TicketDAO {
  private final RoomDatabase __db;

  // Writes all 25 columns, including rowId and the list tags, for each ticket of a list.
  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  // Pooled delete statements for all rows, for a filter pair, and for a filter pair within one
  // department.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDepartment;

  // Writes only the 21 server columns, keyed by id.
  private final EntityDeletionOrUpdateAdapter<TicketEntity> __updateAdapterOfTicketEntity;

  public TicketDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so an entity without a row id does not store
        // 0 in _id; any other rowId is written as given, and with OR REPLACE a conflicting stored
        // row is replaced.
        return "INSERT OR REPLACE INTO `DeskTickets` (`_id`,`id`,`ticketNumber`,`subject`,`status`,`statusType`,`priority`,`channel`,`email`,`departmentId`,`layoutId`,`productId`,`accountId`,`contactId`,`dueDate`,`createdTime`,`modifiedTime`,`threadCount`,`commentCount`,`assignee`,`contact`,`account`,`filterStatus`,`filterType`,`isClose`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketEntity entity) {
        // Bind indexes follow the column order above from 1 to 25; rowId fills the nullif
        // placeholder.
        statement.bindLong(1, entity.rowId);
        TicketConverters.bindText(statement, 2, entity.id);
        TicketConverters.bindText(statement, 3, entity.ticketNumber);
        TicketConverters.bindText(statement, 4, entity.subject);
        TicketConverters.bindText(statement, 5, entity.status);
        TicketConverters.bindText(statement, 6, entity.statusType);
        TicketConverters.bindText(statement, 7, entity.priority);
        TicketConverters.bindText(statement, 8, entity.channel);
        TicketConverters.bindText(statement, 9, entity.email);
        TicketConverters.bindText(statement, 10, entity.departmentId);
        TicketConverters.bindText(statement, 11, entity.layoutId);
        TicketConverters.bindText(statement, 12, entity.productId);
        TicketConverters.bindText(statement, 13, entity.accountId);
        TicketConverters.bindText(statement, 14, entity.contactId);
        TicketConverters.bindText(statement, 15, entity.dueDate);
        TicketConverters.bindText(statement, 16, entity.createdTime);
        TicketConverters.bindText(statement, 17, entity.modifiedTime);
        // Thread and comment counts are text columns and bind as strings.
        TicketConverters.bindText(statement, 18, entity.threadCount);
        TicketConverters.bindText(statement, 19, entity.commentCount);
        // Null objects stay SQL NULL; others are stored as JSON text.
        TicketConverters.bindText(statement, 20, TicketConverters.toJson(entity.assignee));
        TicketConverters.bindText(statement, 21, TicketConverters.toJson(entity.contact));
        TicketConverters.bindText(statement, 22, TicketConverters.toJson(entity.account));
        TicketConverters.bindText(statement, 23, entity.filterStatus);
        TicketConverters.bindText(statement, 24, entity.filterType);
        statement.bindLong(25, entity.isClose ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskTickets";
      }
    };
    this.__preparedStmtOfDeleteByFilter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType = ?";
      }
    };
    this.__preparedStmtOfDeleteByDepartment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType = ? AND departmentId = ?";
      }
    };
    this.__updateAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list leaves out _id, filterStatus, filterType and isClose, so an update keeps
        // them as stored. The WHERE on id updates every row carrying that id, in any filter list,
        // and a null id matches nothing because id = NULL is never true.
        return "UPDATE OR ABORT `DeskTickets` SET `id` = ?,`ticketNumber` = ?,`subject` = ?,`status` = ?,`statusType` = ?,`priority` = ?,`channel` = ?,`email` = ?,`departmentId` = ?,`layoutId` = ?,`productId` = ?,`accountId` = ?,`contactId` = ?,`dueDate` = ?,`createdTime` = ?,`modifiedTime` = ?,`threadCount` = ?,`commentCount` = ?,`assignee` = ?,`contact` = ?,`account` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketEntity entity) {
        TicketConverters.bindText(statement, 1, entity.id);
        TicketConverters.bindText(statement, 2, entity.ticketNumber);
        TicketConverters.bindText(statement, 3, entity.subject);
        TicketConverters.bindText(statement, 4, entity.status);
        TicketConverters.bindText(statement, 5, entity.statusType);
        TicketConverters.bindText(statement, 6, entity.priority);
        TicketConverters.bindText(statement, 7, entity.channel);
        TicketConverters.bindText(statement, 8, entity.email);
        TicketConverters.bindText(statement, 9, entity.departmentId);
        TicketConverters.bindText(statement, 10, entity.layoutId);
        TicketConverters.bindText(statement, 11, entity.productId);
        TicketConverters.bindText(statement, 12, entity.accountId);
        TicketConverters.bindText(statement, 13, entity.contactId);
        TicketConverters.bindText(statement, 14, entity.dueDate);
        TicketConverters.bindText(statement, 15, entity.createdTime);
        TicketConverters.bindText(statement, 16, entity.modifiedTime);
        TicketConverters.bindText(statement, 17, entity.threadCount);
        TicketConverters.bindText(statement, 18, entity.commentCount);
        TicketConverters.bindText(statement, 19, TicketConverters.toJson(entity.assignee));
        TicketConverters.bindText(statement, 20, TicketConverters.toJson(entity.contact));
        TicketConverters.bindText(statement, 21, TicketConverters.toJson(entity.account));
        // Placeholder 22 belongs to the WHERE clause, so the id is bound a second time.
        TicketConverters.bindText(statement, 22, entity.id);
      }
    };
  }

  @Override
  public void insertTicketsList(List<TicketEntity> ticketList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: any failure rolls all of it back, and an empty list
      // writes nothing.
      __insertionAdapterOfTicketEntity.insert(ticketList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TicketEntity getTicket(long zId) {
    // When several rows share this id, ORDER BY _id LIMIT 1 returns the one with the smallest _id.
    final String _sql = "SELECT * FROM DeskTickets WHERE id = ? ORDER BY _id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The number is bound as its decimal text, so 42 is compared as "42" against the id strings
    // the insert writes.
    TicketConverters.bindText(_statement, 1, String.valueOf(zId));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketEntity> getTicketsWithRawQuery(SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's SQL and arguments run as given; since the converter finds columns by name, a
    // query selecting only some columns still works, leaving the rest null, 0 or false.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      // Only the cursor is closed: the query object belongs to the caller and is not one of Room's
      // pooled queries, so there is nothing to release.
      _cursor.close();
    }
  }

  @Override
  public void updateTicket(TicketEntity ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A ticket whose id matches no row changes nothing and raises no error; a constraint
      // violation aborts the statement, and the exception leaves through the finally block, which
      // rolls back.
      __updateAdapterOfTicketEntity.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TicketEntity> getTickets(String type, String filter) {
    // The first argument is matched against filterStatus and the second against filterType; a null
    // argument matches no row and gives an empty list.
    final String _sql = "SELECT * FROM DeskTickets WHERE filterStatus = ? AND filterType = ? ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    TicketConverters.bindText(_statement, 1, type);
    TicketConverters.bindText(_statement, 2, filter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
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
  public List<TicketEntity> getTickets(String type, String filter, String departmentId) {
    // The same list narrowed to one departmentId, again in ascending _id order.
    final String _sql = "SELECT * FROM DeskTickets WHERE filterStatus = ? AND filterType = ? AND departmentId = ? ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    TicketConverters.bindText(_statement, 1, type);
    TicketConverters.bindText(_statement, 2, filter);
    TicketConverters.bindText(_statement, 3, departmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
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
  public void deleteTicketsList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every cached ticket regardless of filter pair or department.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteTicketsList(String type, String filter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilter.acquire();
    TicketConverters.bindText(_stmt, 1, type);
    TicketConverters.bindText(_stmt, 2, filter);
    __db.beginTransaction();
    try {
      // Removes the pair's rows in every department, including rows that also carry a
      // departmentId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFilter.release(_stmt);
    }
  }

  @Override
  public void deleteTicketsList(String type, String filter, String departmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDepartment.acquire();
    TicketConverters.bindText(_stmt, 1, type);
    TicketConverters.bindText(_stmt, 2, filter);
    TicketConverters.bindText(_stmt, 3, departmentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDepartment.release(_stmt);
    }
  }

  @Override
  public int deleteTicketsWithRawQuery(SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's SQL is compiled anew on each call rather than pooled, and its arguments are
    // bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __db.compileStatement(query.getSql());
    query.bindTo(_stmt);
    __db.beginTransaction();
    try {
      // The count of rows the statement changed is returned after the commit is marked; a DELETE
      // matching 3 rows returns 3.
      final int _count = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _count;
    } finally {
      __db.endTransaction();
      // Closing happens after endTransaction; an IOException from close is swallowed so it cannot
      // replace the returned count or an exception already thrown.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  private TicketEntity __entityCursorConverter(Cursor _cursor) {
    final TicketEntity _item = new TicketEntity();
    // A NULL or missing _id reads as 0, which the insert turns back into NULL.
    _item.rowId = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "_id"));
    _item.id = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "id"));
    _item.ticketNumber = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "ticketNumber"));
    _item.subject = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "subject"));
    _item.status = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "status"));
    _item.statusType = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "statusType"));
    _item.priority = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "priority"));
    _item.channel = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "channel"));
    _item.email = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "email"));
    _item.departmentId = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "departmentId"));
    _item.layoutId = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "layoutId"));
    _item.productId = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "productId"));
    _item.accountId = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "accountId"));
    _item.contactId = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "contactId"));
    _item.dueDate = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "dueDate"));
    _item.createdTime = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "createdTime"));
    _item.modifiedTime = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "modifiedTime"));
    _item.threadCount = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "threadCount"));
    _item.commentCount = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "commentCount"));
    // Assignee and contact parse as ASAPUser and account as ASAPAccount; a NULL column gives null.
    _item.assignee = TicketConverters.fromJson(TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "assignee")), ASAPUser.class);
    _item.contact = TicketConverters.fromJson(TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "contact")), ASAPUser.class);
    _item.account = TicketConverters.fromJson(TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "account")), ASAPAccount.class);
    _item.filterStatus = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "filterStatus"));
    _item.filterType = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "filterType"));
    // Any nonzero value reads as closed.
    _item.isClose = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "isClose")) != 0;
    return _item;
  }
}
