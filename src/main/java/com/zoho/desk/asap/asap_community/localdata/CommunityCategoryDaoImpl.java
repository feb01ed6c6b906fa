/*
 * Reads and writes the DeskCommunityCategory table with hand-written SQL on top of Room. Writes go
 * through categoryAdapter's INSERT OR REPLACE or through two shared prepared statements, each
 * wrapped in its own transaction. Every read goes through query, which turns cursor rows back into
 * CommunityCategoryEntity objects. The permission and topic type lists are converted to and from
 * JSON text with Gson, and the list reads sort by the numeric value of the order column, then by
 * rowid.
 */
package com.zoho.desk.asap.asap_community.localdata;

import static com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl.bindText;
import static com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl.flag;
import static com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl.text;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CommunityCategoryDao over the DeskCommunityCategory table. The permission
 * and topic type lists are stored as JSON text; rows keep the order they were stored in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityCategoryDaoImpl implements CommunityCategoryDao {

  // One Gson instance serves every DAO instance; Gson can be shared across threads.
  private static final Gson GSON = new Gson();
  // The type token lets Gson rebuild an ArrayList<String> rather than an untyped list when reading
  // the JSON columns.
  private static final Type STRINGS = new TypeToken<ArrayList<String>>() {}.getType();

  public final RoomDatabase __db;

  // Binds sixteen values per row, one for each column named in its query.
  public final EntityInsertionAdapter<CommunityCategoryEntity> categoryAdapter;

  private final SharedSQLiteStatement preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement preparedStmtOfUpdateCategoryCount;

  public CommunityCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.categoryAdapter = new EntityInsertionAdapter<CommunityCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes both insertAll and updateCategory upserts: a row with an
        // existing categoryId is replaced whole, and one with a new id is added.
        return "INSERT OR REPLACE INTO `DeskCommunityCategory` (`categoryId`,`name`,`description`,`permalink`,`photoUrl`,`parentCategoryId`,`order`,`topicCount`,`postCount`,`commentCount`,`followersCount`,`subForumCount`,`isFollowing`,`isLocked`,`permissions`,`topicTypes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CommunityCategoryEntity entity) {
        // Parameter indexes must follow the column order in createQuery; a shifted index would put
        // values in the wrong columns, with no error wherever the types agree.
        bindText(statement, 1, entity.getId());
        bindText(statement, 2, entity.getName());
        bindText(statement, 3, entity.getDescription());
        bindText(statement, 4, entity.getPermalink());
        bindText(statement, 5, entity.getPhotoUrl());
        bindText(statement, 6, entity.getParentCategoryId());
        bindText(statement, 7, entity.getOrder());
        statement.bindLong(8, entity.getTopicCount());
        statement.bindLong(9, entity.getPostCount());
        statement.bindLong(10, entity.getCommentCount());
        statement.bindLong(11, entity.getFollowersCount());
        statement.bindLong(12, entity.getSubForumCount());
        statement.bindLong(13, entity.isFollowing() ? 1 : 0);
        statement.bindLong(14, entity.isLocked() ? 1 : 0);
        // A null list is stored as SQL NULL rather than JSON text, and query turns NULL back into
        // null; a list such as ["RESPOND"] is stored as the text of its JSON array.
        bindText(statement, 15, entity.getPermissions() == null ? null : GSON.toJson(entity.getPermissions()));
        bindText(statement, 16, entity.getTopicTypes() == null ? null : GSON.toJson(entity.getTopicTypes()));
      }
    };
    this.preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskCommunityCategory";
      }
    };
    this.preparedStmtOfUpdateCategoryCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The clamp keeps counts from going negative: with postCount 0, a decrease gives MAX(-1,
        // 0) = 0. The subquery adds the parent row; for a root category the parent is NULL, the
        // comparison matches nothing, and only the category changes.
        return "UPDATE DeskCommunityCategory SET postCount = MAX(postCount + ?, 0) WHERE categoryId = ? OR categoryId = (SELECT parentCategoryId FROM DeskCommunityCategory WHERE categoryId = ?)";
      }
    };
  }

  public RoomDatabase getDb() {
    return __db;
  }

  public RoomDatabase getDatabase() {
    return __db;
  }

  @Override
  public void insertAll(List<CommunityCategoryEntity> categories) {
    __db.assertNotSuspendingTransaction();
    // When called inside DeskCommunityDatabase.syncCommunityCategories, this transaction nests in
    // runInTransaction's, so the delete and this insert commit or roll back together.
    __db.beginTransaction();
    try {
      categoryAdapter.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategory(CommunityCategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the adapter replaces on conflict, this also inserts a category that is not yet
      // stored.
      categoryAdapter.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoryCount(String categoryId, boolean increase) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateCategoryCount.acquire();
    // Parameter 1 is the delta, +1 or -1; parameters 2 and 3 both take the category id, once for
    // the row itself and once for the parent subquery.
    _stmt.bindLong(1, increase ? 1 : -1);
    bindText(_stmt, 2, categoryId);
    bindText(_stmt, 3, categoryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement returns for reuse even when the
      // update or the transaction throws.
      preparedStmtOfUpdateCategoryCount.release(_stmt);
    }
  }

  @Override
  public void deleteAllCategories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllCategories.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  public List<CommunityCategoryEntity> getChildCommunityCategories(String categoryId) {
    // Ties on order fall back to rowid, so categories with equal order keep their stored sequence;
    // text that is not a number casts to 0, and a NULL order sorts first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE parentCategoryId = ? ORDER BY CAST(`order` AS INTEGER), rowid", 1);
    bindText(_statement, 1, categoryId);
    return query(_statement);
  }

  @Override
  public List<CommunityCategoryEntity> getRootCategories() {
    // IS NULL is required here because "= NULL" never matches in SQL; the query takes no
    // arguments.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE parentCategoryId IS NULL ORDER BY CAST(`order` AS INTEGER), rowid", 0));
  }

  /** The categories whose parent is one of parentIds, in the order they were stored. */
  List<CommunityCategoryEntity> getChildCategoriesOf(List<String> parentIds) {
    // The argument count given to acquire equals parentIds.size(), matching the bindings made in
    // the loop below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE parentCategoryId IN ("
        + TopicDaoImpl.placeholders(parentIds.size()) + ") ORDER BY CAST(`order` AS INTEGER), rowid", parentIds.size());
    for (int i = 0; i < parentIds.size(); i++) {
      bindText(_statement, i + 1, parentIds.get(i));
    }
    return query(_statement);
  }

  @Override
  public CommunityCategoryEntity getCategory(String categoryId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE categoryId = ?", 1);
    bindText(_statement, 1, categoryId);
    final List<CommunityCategoryEntity> _result = query(_statement);
    // Null when no row has that id; the id is the primary key, so at most one row can match.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<CommunityCategoryEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The false argument returns the cursor without copying it first; it is closed in the finally
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunityCategoryEntity _item = new CommunityCategoryEntity();
        // Columns are looked up by name, so the column order of SELECT * does not matter here.
        _item.setId(text(_cursor, "categoryId"));
        _item.setName(text(_cursor, "name"));
        _item.setDescription(text(_cursor, "description"));
        _item.setPermalink(text(_cursor, "permalink"));
        _item.setPhotoUrl(text(_cursor, "photoUrl"));
        _item.setParentCategoryId(text(_cursor, "parentCategoryId"));
        _item.setOrder(text(_cursor, "order"));
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
        // result.
        _item.setTopicCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("topicCount")));
        _item.setPostCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("postCount")));
        _item.setCommentCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("commentCount")));
        _item.setFollowersCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("followersCount")));
        _item.setSubForumCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("subForumCount")));
        _item.setFollowing(flag(_cursor, "isFollowing"));
        _item.setLocked(flag(_cursor, "isLocked"));
        // A NULL column gives a null string, for which Gson returns null, so an unset list reads
        // back as null.
        _item.setPermissions(GSON.<ArrayList<String>>fromJson(text(_cursor, "permissions"), STRINGS));
        _item.setTopicTypes(GSON.<ArrayList<String>>fromJson(text(_cursor, "topicTypes"), STRINGS));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including a failed
      // row conversion.
      _cursor.close();
      _statement.release();
    }
  }
}
