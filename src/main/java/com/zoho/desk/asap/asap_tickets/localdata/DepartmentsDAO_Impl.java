/*
 * Reads and writes DepartmentEntity rows in the DeskDepartments table through Room. The
 * constructor prepares an INSERT OR REPLACE adapter that binds seven columns, plus one shared
 * DELETE statement. Each write runs in its own transaction. Each read runs a query and turns
 * cursor rows into entities by column name. Booleans go in as 1 or 0 and come back true for any
 * non-zero value.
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
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of DepartmentsDAO over the DeskDepartments table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DepartmentsDAO_Impl extends DepartmentsDAO {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a department whose id is already stored overwrites that row, and of two
  // with the same id in one list the later one wins.
  private final EntityInsertionAdapter<DepartmentEntity> __insertionAdapterOfDepartmentEntity;

  // One statement reused by every deleteDepartments call, acquired before the transaction and
  // released after it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DepartmentsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartmentEntity = new EntityInsertionAdapter<DepartmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeskDepartments` (`id`,`name`,`nameInCustomerPortal`,`description`,`photoURL`,`isEnabled`,`isAssignToTeamEnabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DepartmentEntity entity) {
        // Bind positions 1 to 7 follow the column list in createQuery; a change to one needs the
        // same change to the other.
        TicketConverters.bindText(statement, 1, entity.id);
        TicketConverters.bindText(statement, 2, entity.name);
        TicketConverters.bindText(statement, 3, entity.nameInCustomerPortal);
        TicketConverters.bindText(statement, 4, entity.description);
        TicketConverters.bindText(statement, 5, entity.photoURL);
        statement.bindLong(6, entity.isEnabled ? 1 : 0);
        statement.bindLong(7, entity.isAssignToTeamEnabled ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskDepartments";
      }
    };
  }

  @Override
  public void insertDepartments(List<DepartmentEntity> departments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction; if any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the whole list back.
      __insertionAdapterOfDepartmentEntity.insert(departments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DepartmentEntity getDeptNameInCustPortal(String departmentId) {
    final String _sql = "SELECT * FROM DeskDepartments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    TicketConverters.bindText(_statement, 1, departmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // id is the primary key, so there is at most one row; no row gives null.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      // Closed and released in finally, so a failing conversion still frees the cursor and the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DepartmentEntity> getDepartments() {
    final String _sql = "SELECT * FROM DeskDepartments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No ORDER BY, so rows come in whatever order SQLite returns them; an empty table gives an
      // empty list, not null.
      final List<DepartmentEntity> _result = new ArrayList<DepartmentEntity>(_cursor.getCount());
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
  public void deleteDepartments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Looks each column up by name, so the converter does not depend on the column order of SELECT
  // *.
  private DepartmentEntity __entityCursorConverter(Cursor _cursor) {
    final DepartmentEntity _item = new DepartmentEntity();
    _item.id = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "id"));
    _item.name = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "name"));
    _item.nameInCustomerPortal = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "nameInCustomerPortal"));
    _item.description = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "description"));
    _item.photoURL = TicketConverters.readText(_cursor, CursorUtil.getColumnIndex(_cursor, "photoURL"));
    _item.isEnabled = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "isEnabled")) != 0;
    _item.isAssignToTeamEnabled = TicketConverters.readLong(_cursor, CursorUtil.getColumnIndex(_cursor, "isAssignToTeamEnabled")) != 0;
    return _item;
  }
}
