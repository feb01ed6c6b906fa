/*
 * Fetches an article's attachment list: run() calls the inherited run(), returns if that left an
 * error, and otherwise queues the call on the static networkInterface with a handler built from
 * this request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Lists the attachments of one article. The locale is sent alongside the article id, not
 * through queryParams.
 */
public final class ArticleAttachmentsRequest extends AsapRequest {
    
    public final String articleId;
    public final String locale;
    public final ZDPortalCallback.AttachmentsCallback attachmentsCallback;
    

    public ArticleAttachmentsRequest(ArticleRepository repository, HashMap queryParams, ZDPortalCallback callback, String articleId, String locale, ZDPortalCallback.AttachmentsCallback attachmentsCallback) {
        super(repository, queryParams, callback);
        this.articleId = articleId;
        this.locale = locale;
        this.attachmentsCallback = attachmentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // When error is set, no call is sent and this method reports nothing to
        // attachmentsCallback.
        if (error != null) {
            return;
        }
        // The handler receives this request, not attachmentsCallback itself.
        DeskBaseAPIRepository.networkInterface.getArticleAttachments(articleId, locale, queryParams, authToken).enqueue(new AttachmentsResultHandler(this));
    }
}
