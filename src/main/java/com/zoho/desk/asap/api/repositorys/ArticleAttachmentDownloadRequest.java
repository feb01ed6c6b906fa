package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Downloads one attachment of an article, addressed by article id, locale and attachment id
 * together.
 */
public final class ArticleAttachmentDownloadRequest extends AsapRequest {
    
    public final String articleId;
    public final String locale;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public ArticleAttachmentDownloadRequest(ArticleRepository repository, HashMap queryParams, ZDPortalCallback callback, String articleId, String locale, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(repository, queryParams, callback);
        this.articleId = articleId;
        this.locale = locale;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // downloadCallback goes straight to AttachmentDownloadCallbackHandler, as in the topic
        // attachment download, rather than this request.
        DeskBaseAPIRepository.networkInterface.downloadArticleAttachment(articleId, locale, attachmentId, queryParams, authToken).enqueue(new AttachmentDownloadCallbackHandler(downloadCallback));
    }
}
