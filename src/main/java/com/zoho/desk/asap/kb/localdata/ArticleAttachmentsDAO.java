package com.zoho.desk.asap.kb.localdata;

/** Access to the ArticleAttachments table of DeskKBDatabase. */
public interface ArticleAttachmentsDAO {

    void deleteAttachmentsByArticleId(String articleId);
}
