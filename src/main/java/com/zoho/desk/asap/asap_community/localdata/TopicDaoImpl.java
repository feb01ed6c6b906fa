/*
 * Keeps the community topic lists in the local DeskTopic table through Room. Inserts and updates
 * bind a topic through bindTopic, and every read maps rows back through readTopic, so both must
 * follow TOPIC_COLUMNS and TOPIC_COLUMN_COUNT; the widget DAO reuses these helpers too. A topic
 * can sit in several rows, one per cached list, so getTopicById picks one of them while
 * replaceTopic and updateTopic rewrite all of them through saveTopic. insert, saveTopic and the
 * deletes each run in a transaction of their own, and each acquired Room query is released once
 * used.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.api.response.CommunityTopicTag;
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta;
import com.zoho.desk.asap.asap_community.entities.TopicBaseEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of DeskTopicDAO over the DeskTopic table. A topic's user, attachment, tag and
 * ticket fields are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicDaoImpl implements DeskTopicDAO {

  /** The topic columns after rowId, in the order bindTopic binds and readTopic reads them. */
  static final String TOPIC_COLUMNS = "`id`,`attachments`,`bestCommentId`,`categoryId`,`commentCount`,`content`,`createdTime`,`creator`,`followersCount`,`isDraft`,`isFollowing`,`isLocked`,`isSticky`,`isVoted`,`label`,`lastCommenter`,`latestCommentTime`,`likeCount`,`notifyMe`,`status`,`subject`,`tag`,`ticket`,`type`,`viewCount`,`webUrl`,`isDetailsFetched`";

  // Column definitions matching TOPIC_COLUMNS, with the autoincrement rowId as key; the flag
  // columns are NOT NULL integers, which bindTopic fills with 1 or 0.
  static final String TOPIC_COLUMN_DEFS = "`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `attachments` TEXT, `bestCommentId` TEXT, `categoryId` TEXT, `commentCount` TEXT, `content` TEXT, `createdTime` TEXT, `creator` TEXT, `followersCount` TEXT, `isDraft` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `isVoted` INTEGER NOT NULL, `label` TEXT, `lastCommenter` TEXT, `latestCommentTime` TEXT, `likeCount` TEXT, `notifyMe` INTEGER NOT NULL, `status` TEXT, `subject` TEXT, `tag` TEXT, `ticket` TEXT, `type` TEXT, `viewCount` TEXT, `webUrl` TEXT, `isDetailsFetched` INTEGER NOT NULL";

  // Must equal the number of names in TOPIC_COLUMNS; the insert's placeholders, the UPDATE's rowId
  // index (28) and the widget table's widgetType index all derive from it.
  static final int TOPIC_COLUMN_COUNT = 27;

  private static final Gson GSON = new Gson();
  // Gson needs the full generic types to rebuild these lists; a plain List class would give Gson's
  // own maps instead of ASAPAttachment or CommunityTopicTag items.
  private static final Type ATTACHMENTS = new TypeToken<List<ASAPAttachment>>() {}.getType();
  private static final Type TAGS = new TypeToken<List<CommunityTopicTag>>() {}.getType();

  /** The list filter of getTopics and deleteTopics; each argument is bound twice. */
  private static final String LIST_FILTER = "(? IS NULL OR ? = '-1' OR categoryId = ?) AND (? IS NULL OR type = ?) AND (? IS NULL OR label = ?)";

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TopicEntity> topicAdapter;

  // One compiled UPDATE reused across saveTopic calls; every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement preparedStmtOfSaveTopic;

  public TopicDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.topicAdapter = new EntityInsertionAdapter<TopicEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a rowId of 0 into NULL, so SQLite assigns the next rowId and the topic
        // lands at the end of its list; a non-zero rowId, say 5, conflicts with row 5, which
        // INSERT OR REPLACE drops and rewrites.
        return "INSERT OR REPLACE INTO `DeskTopic` (`rowId`," + TOPIC_COLUMNS + ") VALUES (nullif(?, 0)," + placeholders(TOPIC_COLUMN_COUNT) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TopicEntity entity) {
        // rowId takes index 1, so the topic's columns fill indexes 2 to 28.
        statement.bindLong(1, entity.getRowId());
        bindTopic(statement, 2, entity);
      }
    };
    this.preparedStmtOfSaveTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Turning each comma into " = ?," and adding a last " = ?" gives `id` = ?, ...,
        // `isDetailsFetched` = ?, so the 27 values bind at 1 to 27 and the WHERE rowId at 28; this
        // relies on no column name holding a comma.
        return "UPDATE `DeskTopic` SET " + TOPIC_COLUMNS.replace(",", " = ?,") + " = ? WHERE `rowId` = ?";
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
  public void insert(List<TopicEntity> topics) {
    // The whole list goes in one transaction, so a row failing midway rolls back the rows inserted
    // before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      topicAdapter.insert(topics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTopic(TopicEntity topic) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfSaveTopic.acquire();
    bindTopic(_stmt, 1, topic);
    // The rowId follows the 27 topic columns at index 28, matching the UPDATE's WHERE; a rowId
    // with no row updates nothing.
    _stmt.bindLong(TOPIC_COLUMN_COUNT + 1, topic.getRowId());
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing lets the next saveTopic reuse the compiled statement.
      preparedStmtOfSaveTopic.release(_stmt);
    }
  }

  @Override
  public List<TopicEntity> getTopics(String categoryId, String type, String label) {
    // Seven arguments, in the order bindListFilter binds them; ORDER BY rowId returns rows in
    // insertion order, and a row replaced in place keeps its position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskTopic WHERE " + LIST_FILTER + " ORDER BY rowId", 7);
    // For example categoryId "-1", type null and label "open": the category group holds through
    // the '-1' test, the type group through IS NULL, and only rows labelled "open" come back.
    bindListFilter(_statement, categoryId, type, label);
    return queryTopics(_statement);
  }

  @Override
  public TopicEntity getTopicById(String topicId) {
    // Rows whose details were fetched sort first, and among equals the earliest rowId wins; a null
    // topicId matches nothing, since id = NULL is never true, so null is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskTopic WHERE id = ? ORDER BY isDetailsFetched DESC, rowId LIMIT 1", 1);
    bindText(_statement, 1, topicId);
    final List<TopicEntity> _result = queryTopics(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void deleteTopics(String categoryId, String type, String label) {
    // Same filter as getTopics, so three null arguments delete every row of the table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("DELETE FROM DeskTopic WHERE " + LIST_FILTER, 7);
    bindListFilter(_statement, categoryId, type, label);
    execute(_statement);
  }

  @Override
  public void deleteTopicsByCategory(String categoryId) {
    // A null categoryId or "-1" deletes every cached topic; the one value is bound to all three
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("DELETE FROM DeskTopic WHERE (? IS NULL OR ? = '-1' OR categoryId = ?)", 3);
    bindText(_statement, 1, categoryId);
    bindText(_statement, 2, categoryId);
    bindText(_statement, 3, categoryId);
    execute(_statement);
  }

  @Override
  public void deleteTopic(String topicId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("DELETE FROM DeskTopic WHERE id = ?", 1);
    bindText(_statement, 1, topicId);
    execute(_statement);
  }

  /**
   * Stores a topic whose details were fetched: every cached row of the topic takes its fields (and
   * keeps its place in its list); a topic not cached yet is added.
   */
  public static void replaceTopic(TopicDaoImpl dao, String topicId, TopicEntity topic) {
    // Set before copying, so every cached row of the topic is marked as fetched and getTopicById
    // will prefer it.
    topic.setDetailsFetched(true);
    if (!copyToCachedRows(dao, topicId, topic)) {
      // No cached row was found; a rowId of 0 makes nullif give a new rowId, placing the topic
      // after all existing rows.
      topic.setRowId(0);
      dao.topicAdapter.insert(topic);
    }
  }

  /** Writes an edited topic's fields into its cached rows, if any. */
  public static void updateTopic(TopicDaoImpl dao, String topicId, TopicEntity topic) {
    // A topic already marked as fetched keeps that flag; otherwise each row's flag is carried
    // over, as copyToCachedRows does it.
    copyToCachedRows(dao, topicId, topic);
  }

  // Overwrites each cached row of topicId by pointing the topic at that row's rowId and calling
  // saveTopic, and returns whether any row existed; the topic is left holding the last row's
  // rowId.
  private static boolean copyToCachedRows(TopicDaoImpl dao, String topicId, TopicEntity topic) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskTopic WHERE id = ?", 1);
    bindText(_statement, 1, topicId);
    final List<TopicEntity> cached = dao.queryTopics(_statement);
    for (TopicEntity row : cached) {
      topic.setRowId(row.getRowId());
      // An unfetched topic takes the row's flag, so an edit keeps fetched details marked; once it
      // takes true, it stays true for the remaining rows.
      if (!topic.isDetailsFetched()) {
        topic.setDetailsFetched(row.isDetailsFetched());
      }
      dao.saveTopic(topic);
    }
    return !cached.isEmpty();
  }

  // Maps each row through readTopic; the finally closes the cursor and releases the query even
  // when reading throws.
  private List<TopicEntity> queryTopics(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TopicEntity> _result = new ArrayList<TopicEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicEntity _item = new TopicEntity();
        readTopic(_cursor, _item);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a delete held as a RoomSQLiteQuery: its SQL is compiled anew, its bound arguments are
  // copied onto the compiled statement, and the change commits in its own transaction.
  private void execute(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    try {
      final SupportSQLiteStatement _stmt = __db.compileStatement(_statement.getSql());
      try {
        _statement.bindTo(_stmt);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
      } finally {
        // An IOException from closing is swallowed; the outer finally still releases the query.
        try {
          _stmt.close();
        } catch (IOException ignored) {
        }
      }
    } finally {
      _statement.release();
    }
  }

  // Positions follow LIST_FILTER: categoryId at 1 to 3 for the IS NULL test, the '-1' test and the
  // match, type at 4 and 5, label at 6 and 7.
  private static void bindListFilter(SupportSQLiteProgram program, String categoryId, String type, String label) {
    bindText(program, 1, categoryId);
    bindText(program, 2, categoryId);
    bindText(program, 3, categoryId);
    bindText(program, 4, type);
    bindText(program, 5, type);
    bindText(program, 6, label);
    bindText(program, 7, label);
  }

  // For 3 this gives ?,?,? and for 0 an empty string.
  static String placeholders(int count) {
    final StringBuilder builder = new StringBuilder();
    for (int i = 0; i < count; i++) {
      builder.append(i == 0 ? "?" : ",?");
    }
    return builder.toString();
  }

  // A null value binds SQL NULL, which the filters' IS NULL tests rely on.
  static void bindText(SupportSQLiteProgram program, int index, String value) {
    if (value == null) {
      program.bindNull(index);
    } else {
      program.bindString(index, value);
    }
  }

  // getColumnIndexOrThrow throws when the cursor lacks the column; a SQL NULL is returned as null.
  static String text(Cursor cursor, String column) {
    final int index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Any non-zero integer reads as true, matching the 1 and 0 that bindTopic writes.
  static boolean flag(Cursor cursor, String column) {
    return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
  }

  // Null stays null, so the column holds SQL NULL, and Gson's fromJson gives null back for it in
  // readTopic.
  private static String json(Object value) {
    return value == null ? null : GSON.toJson(value);
  }

  /** Binds a topic's columns (TOPIC_COLUMNS) from index start on. */
  static void bindTopic(SupportSQLiteProgram statement, int start, TopicBaseEntity entity) {
    // The binding order must match TOPIC_COLUMNS exactly: from start 1 the topic fills indexes 1
    // to 27, from start 2 it fills 2 to 28.
    int i = start;
    bindText(statement, i++, entity.getId());
    bindText(statement, i++, json(entity.getAttachments()));
    bindText(statement, i++, entity.getBestCommentId());
    bindText(statement, i++, entity.getCategoryId());
    bindText(statement, i++, entity.getCommentCount());
    bindText(statement, i++, entity.getContent());
    bindText(statement, i++, entity.getCreatedTime());
    bindText(statement, i++, json(entity.getCreator()));
    bindText(statement, i++, entity.getFollowersCount());
    statement.bindLong(i++, entity.isDraft() ? 1 : 0);
    statement.bindLong(i++, entity.isFollowing() ? 1 : 0);
    statement.bindLong(i++, entity.isLocked() ? 1 : 0);
    statement.bindLong(i++, entity.isSticky() ? 1 : 0);
    statement.bindLong(i++, entity.isVoted() ? 1 : 0);
    bindText(statement, i++, entity.getLabel());
    bindText(statement, i++, json(entity.getLastCommenter()));
    bindText(statement, i++, entity.getLatestCommentTime());
    bindText(statement, i++, entity.getLikeCount());
    statement.bindLong(i++, entity.getNotifyMe() ? 1 : 0);
    bindText(statement, i++, entity.getStatus());
    bindText(statement, i++, entity.getSubject());
    bindText(statement, i++, json(entity.getTag()));
    bindText(statement, i++, json(entity.getTicket()));
    bindText(statement, i++, entity.getType());
    bindText(statement, i++, entity.getViewCount());
    bindText(statement, i++, entity.getWebUrl());
    statement.bindLong(i, entity.isDetailsFetched() ? 1 : 0);
  }

  /** Reads a topic's columns (rowId and TOPIC_COLUMNS) from the cursor's current row. */
  static void readTopic(Cursor cursor, TopicBaseEntity item) {
    // Columns are found by name, so any column order from SELECT * works and the widget table's
    // extra widgetType column is skipped.
    item.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowId")));
    final String id = text(cursor, "id");
    // A null id is read as an empty string.
    item.setId(id == null ? "" : id);
    item.setAttachments(GSON.<List<ASAPAttachment>>fromJson(text(cursor, "attachments"), ATTACHMENTS));
    item.setBestCommentId(text(cursor, "bestCommentId"));
    item.setCategoryId(text(cursor, "categoryId"));
    item.setCommentCount(text(cursor, "commentCount"));
    item.setContent(text(cursor, "content"));
    item.setCreatedTime(text(cursor, "createdTime"));
    item.setCreator(GSON.fromJson(text(cursor, "creator"), ASAPUser.class));
    item.setFollowersCount(text(cursor, "followersCount"));
    item.setDraft(flag(cursor, "isDraft"));
    item.setFollowing(flag(cursor, "isFollowing"));
    item.setLocked(flag(cursor, "isLocked"));
    item.setSticky(flag(cursor, "isSticky"));
    item.setVoted(flag(cursor, "isVoted"));
    item.setLabel(text(cursor, "label"));
    item.setLastCommenter(GSON.fromJson(text(cursor, "lastCommenter"), ASAPUser.class));
    item.setLatestCommentTime(text(cursor, "latestCommentTime"));
    item.setLikeCount(text(cursor, "likeCount"));
    item.setNotifyMe(flag(cursor, "notifyMe"));
    item.setStatus(text(cursor, "status"));
    item.setSubject(text(cursor, "subject"));
    item.setTag(GSON.<List<CommunityTopicTag>>fromJson(text(cursor, "tag"), TAGS));
    item.setTicket(GSON.fromJson(text(cursor, "ticket"), CommunityTopicTicketMeta.class));
    item.setType(text(cursor, "type"));
    item.setViewCount(text(cursor, "viewCount"));
    item.setWebUrl(text(cursor, "webUrl"));
    item.setDetailsFetched(flag(cursor, "isDetailsFetched"));
  }
}
