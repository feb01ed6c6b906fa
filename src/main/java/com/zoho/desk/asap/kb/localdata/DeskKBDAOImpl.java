/*
 * Maps KBCategoryEntitiy objects to and from KBCategory rows, where categoryId holds the entity's
 * id and orderValue holds its order. Inserts and the two deletes each run inside their own
 * transaction over statements compiled once in the constructor; both deletes go through the shared
 * execute helper. Reads build a pooled query and pass it to query, which turns each row into an
 * entity. Null handling and text reads come from ArticleDAOImpl's static helpers.
 */
package com.zoho.desk.asap.kb.localdata;

import static com.zoho.desk.asap.kb.localdata.ArticleDAOImpl.bindText;
import static com.zoho.desk.asap.kb.localdata.ArticleDAOImpl.text;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of DeskKBDAO over the KBCategory table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskKBDAOImpl implements DeskKBDAO {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<KBCategoryEntitiy> insertionAdapterOfCategory;

  private final SharedSQLiteStatement preparedStmtOfClearAll;

  private final SharedSQLiteStatement preparedStmtOfClearForCategory;

  public DeskKBDAOImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfCategory = new EntityInsertionAdapter<KBCategoryEntitiy>(database) {
      @Override
      public String createQuery() {
        // As for articles, a row id of 0 becomes NULL so SQLite assigns the _id. OR REPLACE swaps
        // out a stored row with the same categoryId and locale.
        return "INSERT OR REPLACE INTO `KBCategory` (`_id`,`categoryId`,`name`,`translatedName`,`description`,`permaLink`,`logoUrl`,`parentCategoryId`,`rootCategoryId`,`articlesCount`,`sectionsCount`,`orderValue`,`locale`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KBCategoryEntitiy entity) {
        statement.bindLong(1, entity.getRowId());
        bindText(statement, 2, entity.getId());
        bindText(statement, 3, entity.getName());
        bindText(statement, 4, entity.getTranslatedName());
        bindText(statement, 5, entity.getDescription());
        bindText(statement, 6, entity.getPermalink());
        bindText(statement, 7, entity.getLogoUrl());
        bindText(statement, 8, entity.getParentCategoryId());
        bindText(statement, 9, entity.getRootCategoryId());
        bindText(statement, 10, entity.getArticlesCount());
        bindText(statement, 11, entity.getSectionsCount());
        bindText(statement, 12, entity.getOrder());
        bindText(statement, 13, entity.getLocale());
      }
    };
    this.preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM KBCategory";
      }
    };
    this.preparedStmtOfClearForCategory = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM KBCategory WHERE parentCategoryId = ?";
      }
    };
  }

  @Override
  public void insertCategories(List<KBCategoryEntitiy> categories) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfCategory.insert(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    execute(preparedStmtOfClearAll, null, false);
  }

  @Override
  public void clearForCategory(String categoryId) {
    execute(preparedStmtOfClearForCategory, categoryId, true);
  }

  // hasArg is false only for the delete that has no placeholder. With hasArg true, a null arg
  // binds NULL, so clearForCategory(null) deletes no row, root categories included.
  private void execute(SharedSQLiteStatement statement, String arg, boolean hasArg) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (hasArg) {
      bindText(_stmt, 1, arg);
    }
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  @Override
  public List<KBCategoryEntitiy> getCategories(String categoryId, String locale) {
    // A NULL bound to = never matches, so the second placeholder, bound to the same id, lets a
    // null id select rows whose parentCategoryId is NULL. A null id gives the root categories, and
    // "12" gives the children of 12. A null locale matches nothing and yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM KBCategory WHERE (parentCategoryId = ? OR (? IS NULL AND parentCategoryId IS NULL)) AND locale = ? ORDER BY _id", 3);
    bindText(_statement, 1, categoryId);
    bindText(_statement, 2, categoryId);
    bindText(_statement, 3, locale);
    return query(_statement);
  }

  @Override
  public KBCategoryEntitiy getCategory(String categoryId) {
    // The unique index covers id and locale together, so one id can have a row per locale. With no
    // locale filter or ORDER BY, LIMIT 1 returns one of those rows, with no promise about which.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM KBCategory WHERE categoryId = ? LIMIT 1", 1);
    bindText(_statement, 1, categoryId);
    final List<KBCategoryEntitiy> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public String getRootCategoryId(String categoryId) {
    // Returns null both when the category is not stored and when it is stored without a root id.
    final KBCategoryEntitiy category = getCategory(categoryId);
    return category == null ? null : category.getRootCategoryId();
  }

  private List<KBCategoryEntitiy> query(RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The cursor is closed and the pooled query released in the finally, also when a column
      // lookup throws.
      final List<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KBCategoryEntitiy _item = new KBCategoryEntitiy();
        _item.setRowId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")));
        _item.setId(text(_cursor, "categoryId"));
        _item.setName(text(_cursor, "name"));
        _item.setTranslatedName(text(_cursor, "translatedName"));
        _item.setDescription(text(_cursor, "description"));
        _item.setPermalink(text(_cursor, "permaLink"));
        _item.setLogoUrl(text(_cursor, "logoUrl"));
        _item.setParentCategoryId(text(_cursor, "parentCategoryId"));
        _item.setRootCategoryId(text(_cursor, "rootCategoryId"));
        _item.setArticlesCount(text(_cursor, "articlesCount"));
        _item.setSectionsCount(text(_cursor, "sectionsCount"));
        _item.setOrder(text(_cursor, "orderValue"));
        _item.setLocale(text(_cursor, "locale"));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
