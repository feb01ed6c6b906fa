/*
 * Caches the topics shown for each widget type in the DeskWidgetTopic table, reusing
 * TopicDaoImpl's column list, bindTopic and readTopic plus one widgetType column. Rows are
 * appended on insert and read back in rowId order, so a widget type's topics return in the order
 * they were stored. Each write runs in its own transaction, and the delete reuses one shared
 * compiled statement.
 */
package com.zoho.desk.asap.asap_community.localdata;

import static com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl.bindText;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of WidgetTopicDAO over the DeskWidgetTopic table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetTopicDAOImpl implements WidgetTopicDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WidgetTopicEntity> insertionAdapterOfWidgetTopic;

  private final SharedSQLiteStatement preparedStmtOfDeleteWidgetTopics;

  public WidgetTopicDAOImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfWidgetTopic = new EntityInsertionAdapter<WidgetTopicEntity>(__db) {
      @Override
      public String createQuery() {
        // rowId is always NULL, so SQLite gives each row a fresh rowId and the entity's own rowId
        // is never bound; the 28 placeholders are the 27 topic columns and widgetType.
        return "INSERT OR REPLACE INTO `DeskWidgetTopic` (`rowId`," + TopicDaoImpl.TOPIC_COLUMNS + ",`widgetType`) VALUES (NULL,"
            + TopicDaoImpl.placeholders(TopicDaoImpl.TOPIC_COLUMN_COUNT + 1) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WidgetTopicEntity entity) {
        // Each widget's rows are numbered anew, whatever list the topic came from.
        TopicDaoImpl.bindTopic(statement, 1, entity);
        // widgetType follows the topic columns at index 28.
        bindText(statement, TopicDaoImpl.TOPIC_COLUMN_COUNT + 1, entity.getWidgetType());
      }
    };
    this.preparedStmtOfDeleteWidgetTopics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeskWidgetTopic WHERE widgetType = ?";
      }
    };
  }

  @Override
  public void insertWidgetTopics(List<WidgetTopicEntity> topics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failing row rolls back the rows inserted
      // before it.
      insertionAdapterOfWidgetTopic.insert(topics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWidgetTopics(String widgetType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteWidgetTopics.acquire();
    // A null widgetType binds NULL, and widgetType = NULL matches no row, so nothing is deleted.
    bindText(_stmt, 1, widgetType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteWidgetTopics.release(_stmt);
    }
  }

  @Override
  public List<WidgetTopicEntity> getWidgetTopics(String widgetType) {
    // ORDER BY rowId returns a widget type's topics in insertion order; a null widgetType matches
    // no row and gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskWidgetTopic WHERE widgetType = ? ORDER BY rowId", 1);
    bindText(_statement, 1, widgetType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<WidgetTopicEntity> _result = new ArrayList<WidgetTopicEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetTopicEntity _item = new WidgetTopicEntity();
        TopicDaoImpl.readTopic(_cursor, _item);
        // readTopic does not read widgetType, so it is set here by column name.
        _item.setWidgetType(TopicDaoImpl.text(_cursor, "widgetType"));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
