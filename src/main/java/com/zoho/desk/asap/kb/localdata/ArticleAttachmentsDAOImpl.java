/*
 * Deletes the attachment rows stored for one article with a single compiled statement shared
 * across calls. The statement is acquired, bound and run inside a transaction that commits only if
 * the delete returns. It is released in an outer finally, so a failed delete still hands it back.
 */
package com.zoho.desk.asap.kb.localdata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room implementation of ArticleAttachmentsDAO over the ArticleAttachments table. */
public final class ArticleAttachmentsDAOImpl implements ArticleAttachmentsDAO {
  private final RoomDatabase database;

  private final SharedSQLiteStatement preparedStmtOfDeleteAttachmentsByArticleId;

  public ArticleAttachmentsDAOImpl(RoomDatabase database) {
    this.database = database;
    this.preparedStmtOfDeleteAttachmentsByArticleId = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM ArticleAttachments WHERE articleId = ?";
      }
    };
  }

  @Override
  public void deleteAttachmentsByArticleId(String articleId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAttachmentsByArticleId.acquire();
    // A null id binds SQL NULL, which the = test never matches, so nothing is deleted.
    ArticleDAOImpl.bindText(_stmt, 1, articleId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteAttachmentsByArticleId.release(_stmt);
    }
  }
}
