/*
 * Caches articles per home-screen widget type in the WidgetArticles table: writes add or replace
 * whole rows, while reads and deletes act only on rows whose widgetType matches. The insert
 * adapter and the delete statement are built once in the constructor and reused on every call,
 * whereas each read acquires its own query and releases it afterwards. Every write runs in its own
 * transaction. Values are bound and read back through ArticleDAOImpl's bindText and text helpers.
 */
package com.zoho.desk.asap.kb.localdata;

import static com.zoho.desk.asap.kb.localdata.ArticleDAOImpl.bindText;
import static com.zoho.desk.asap.kb.localdata.ArticleDAOImpl.text;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of WidgetArticleDAO over the WidgetArticles table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetArticleDAOImpl implements WidgetArticleDAO {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<KBWidgetsArticleEntity> insertionAdapterOfWidgetArticle;

  private final SharedSQLiteStatement preparedStmtOfDeleteWidgetArticles;

  public WidgetArticleDAOImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfWidgetArticle = new EntityInsertionAdapter<KBWidgetsArticleEntity>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a key or unique column
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `WidgetArticles` (`solutionId`,`solutionTitle`,`localeId`,`permaLink`,`categoryId`,`widgetType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KBWidgetsArticleEntity entity) {
        // These positions must follow the column list in createQuery, 1 solutionId through 6
        // widgetType; a swapped index stores a value in the wrong column.
        bindText(statement, 1, entity.getId());
        bindText(statement, 2, entity.getTitle());
        bindText(statement, 3, entity.getLocale());
        bindText(statement, 4, entity.getPermalink());
        bindText(statement, 5, entity.getCategoryId());
        bindText(statement, 6, entity.getWidgetType());
      }
    };
    this.preparedStmtOfDeleteWidgetArticles = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM WidgetArticles WHERE widgetType = ?";
      }
    };
  }

  @Override
  public void insertWidgetArticles(List<KBWidgetsArticleEntity> articles) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes once per entity, all inside this transaction. If one row
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back the entire list.
      insertionAdapterOfWidgetArticle.insert(articles);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteWidgetArticles(String widgetType) {
    database.assertNotSuspendingTransaction();
    // The compiled statement is shared. It is handed back in the outer finally, so it returns to
    // the pool even when the transaction throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteWidgetArticles.acquire();
    bindText(_stmt, 1, widgetType);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteWidgetArticles.release(_stmt);
    }
  }

  @Override
  public List<KBWidgetsArticleEntity> getWidgetArticles(String widgetType) {
    // The insert never sets _id, so ORDER BY _id returns rows in the order of the keys the table
    // assigned them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WidgetArticles WHERE widgetType = ? ORDER BY _id", 1);
    bindText(_statement, 1, widgetType);
    database.assertNotSuspendingTransaction();
    // Runs with no cancellation signal, and the cursor is not copied, so it must be closed below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Sized to the row count up front, so the list does not grow while rows are added.
      final List<KBWidgetsArticleEntity> _result = new ArrayList<KBWidgetsArticleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KBWidgetsArticleEntity _item = new KBWidgetsArticleEntity();
        // Columns are looked up by name, so the table's column order does not affect the mapping.
        _item.setId(text(_cursor, "solutionId"));
        _item.setTitle(text(_cursor, "solutionTitle"));
        _item.setLocale(text(_cursor, "localeId"));
        _item.setPermalink(text(_cursor, "permaLink"));
        _item.setCategoryId(text(_cursor, "categoryId"));
        _item.setWidgetType(text(_cursor, "widgetType"));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query is then released to Room's pool, both in finally,
      // so an exception while mapping leaks neither.
      _cursor.close();
      _statement.release();
    }
  }
}
