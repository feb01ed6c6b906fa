/*
 * Maps KBArticleEntity objects to and from SolutionDetails rows, whose column names differ from
 * the entity's: solutionId holds id, solution holds answer, localeId holds locale and
 * solutionTitle holds title. Writes go through an insert adapter and three compiled statements
 * built once in the constructor, each run inside its own transaction. Reads build a pooled query
 * and hand it to the private query method, which turns every row back into an entity. bindText and
 * text are shared with the other DAO implementations here, so null strings bind and read back as
 * SQL NULL.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of ArticleDAO over the SolutionDetails table. Callers that run their own
 * queries (KBAPIRepo's local search) use its database and converters directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDAOImpl implements ArticleDAO {
  public final RoomDatabase database;

  public final KBConverters converters = new KBConverters();

  private final EntityInsertionAdapter<KBArticleEntity> insertionAdapterOfArticle;

  private final SharedSQLiteStatement preparedStmtOfDeleteArticlesByCategory;

  private final SharedSQLiteStatement preparedStmtOfUpdateLikeCount;

  private final SharedSQLiteStatement preparedStmtOfUpdateDislikeCount;

  public ArticleDAOImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfArticle = new EntityInsertionAdapter<KBArticleEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns a row id of 0 (the value of an entity never read from the table) into NULL,
        // so SQLite assigns a fresh _id; an entity read back with rowId 7 keeps 7. OR REPLACE
        // deletes any row that clashes on the unique (solutionId, localeId) index before
        // inserting. A re-stored article with rowId 0 therefore gets a new, higher _id and moves
        // to the end of the ORDER BY _id listing.
        return "INSERT OR REPLACE INTO `SolutionDetails` (`_id`,`modifiedTime`,`solution`,`summary`,`disLikeVotes`,`createdTime`,`likeVotes`,`solutionId`,`solutionTitle`,`categoryId`,`likeOrDislike`,`localeId`,`permaLink`,`author`,`tags`,`webUrl`,`categoryName`,`rootCategoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KBArticleEntity entity) {
        // Positions follow the column list in createQuery, so a new column has to go at the same
        // place in both. Author and tags are stored as the converters' text form.
        statement.bindLong(1, entity.getRowId());
        bindText(statement, 2, entity.getModifiedTime());
        bindText(statement, 3, entity.getAnswer());
        bindText(statement, 4, entity.getSummary());
        statement.bindLong(5, entity.getDislikeCount());
        bindText(statement, 6, entity.getCreatedTime());
        statement.bindLong(7, entity.getLikeCount());
        bindText(statement, 8, entity.getId());
        bindText(statement, 9, entity.getTitle());
        bindText(statement, 10, entity.getCategoryId());
        statement.bindLong(11, entity.getLikeOrDislike());
        bindText(statement, 12, entity.getLocale());
        bindText(statement, 13, entity.getPermalink());
        bindText(statement, 14, converters.fromAuthor(entity.getAuthor()));
        bindText(statement, 15, converters.fromTags(entity.getTags()));
        bindText(statement, 16, entity.getWebUrl());
        bindText(statement, 17, entity.getCategoryName());
        bindText(statement, 18, entity.getRootCategoryId());
      }
    };
    this.preparedStmtOfDeleteArticlesByCategory = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM SolutionDetails WHERE categoryId = ?";
      }
    };
    this.preparedStmtOfUpdateLikeCount = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Each vote adds one to its counter and records the vote kind, 1 for like and 2 for
        // dislike: likeVotes 4 becomes 5 with likeOrDislike 1. When no row has this id and locale,
        // nothing changes and no error is raised.
        return "UPDATE SolutionDetails SET likeVotes = likeVotes + 1, likeOrDislike = 1 WHERE solutionId = ? AND localeId = ?";
      }
    };
    this.preparedStmtOfUpdateDislikeCount = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE SolutionDetails SET disLikeVotes = disLikeVotes + 1, likeOrDislike = 2 WHERE solutionId = ? AND localeId = ?";
      }
    };
  }

  // bindString does not take a null value, so null is bound as SQL NULL instead. Since = never
  // matches NULL, a null id or locale in a WHERE clause selects no row.
  static void bindText(SupportSQLiteProgram statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insertArticles(List<? extends KBArticleEntity> articles) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The cast only widens the list's element type for the adapter, which reads the article
      // columns through getters. Fields a subclass adds, such as a widget type, are not written.
      insertionAdapterOfArticle.insert((Iterable<KBArticleEntity>) articles);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteArticlesByCategory(String categoryId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteArticlesByCategory.acquire();
    bindText(_stmt, 1, categoryId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteArticlesByCategory.release(_stmt);
    }
  }

  @Override
  public void updateVoteCount(String articleId, boolean isLike, String locale) {
    database.assertNotSuspendingTransaction();
    // Both statements take the id and then the locale, so one binding sequence serves either.
    final SharedSQLiteStatement statement = isLike ? preparedStmtOfUpdateLikeCount : preparedStmtOfUpdateDislikeCount;
    final SupportSQLiteStatement _stmt = statement.acquire();
    bindText(_stmt, 1, articleId);
    bindText(_stmt, 2, locale);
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
  public List<KBArticleEntity> getArticlesByCategory(String categoryId, String locale) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SolutionDetails WHERE categoryId = ? AND localeId = ? ORDER BY _id", 2);
    bindText(_statement, 1, categoryId);
    bindText(_statement, 2, locale);
    return query(_statement);
  }

  @Override
  public KBArticleEntity getArticle(String articleId, String locale) {
    // Because = never matches NULL and the (solutionId, localeId) index is unique, at most one row
    // matches, so LIMIT 1 only stops the scan. An empty result becomes null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SolutionDetails WHERE solutionId = ? AND localeId = ? LIMIT 1", 2);
    bindText(_statement, 1, articleId);
    bindText(_statement, 2, locale);
    final List<KBArticleEntity> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<KBArticleEntity> query(RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy and no cancellation signal. The finally closes it
    // and returns the pooled query, so the statement must not be used after this returns.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getCount sizes the list up front. Each column is looked up by name, and
      // getColumnIndexOrThrow throws if the table lacks it.
      final List<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KBArticleEntity _item = new KBArticleEntity();
        _item.setRowId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")));
        _item.setModifiedTime(text(_cursor, "modifiedTime"));
        _item.setAnswer(text(_cursor, "solution"));
        _item.setSummary(text(_cursor, "summary"));
        _item.setDislikeCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes")));
        _item.setCreatedTime(text(_cursor, "createdTime"));
        _item.setLikeCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes")));
        _item.setId(text(_cursor, "solutionId"));
        _item.setTitle(text(_cursor, "solutionTitle"));
        _item.setCategoryId(text(_cursor, "categoryId"));
        _item.setLikeOrDislike(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike")));
        _item.setLocale(text(_cursor, "localeId"));
        _item.setPermalink(text(_cursor, "permaLink"));
        _item.setAuthor(converters.toAuthor(text(_cursor, "author")));
        _item.setTags(converters.toTags(text(_cursor, "tags")));
        _item.setWebUrl(text(_cursor, "webUrl"));
        _item.setCategoryName(text(_cursor, "categoryName"));
        _item.setRootCategoryId(text(_cursor, "rootCategoryId"));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  static String text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // Returns null for SQL NULL, so absent text stays distinct from an empty string.
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
