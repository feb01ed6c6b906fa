/*
 * Downloads one attachment from a community topic comment: run() calls the inherited run(),
 * returns on error, and otherwise queues downloadTopicCommentAttachment with topicId, commentId,
 * attachmentId, queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicAttachmentDownloadRequest extends AsapRequest {
  
    /**
     * With commentId and attachmentId this names the file; the three are passed in that order.
     */
    public final String topicId;
    public final String commentId;
    public final String attachmentId;
    /**
     * Held so run() can hand it to the handler; no other member of this class reads it.
     */
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public TopicAttachmentDownloadRequest(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, String topicId, String commentId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(repository, queryParams, callback);
        this.topicId = topicId;
        this.commentId = commentId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // Unlike most requests here, the handler gets downloadCallback directly instead of this request.
        DeskBaseAPIRepository.networkInterface.downloadTopicCommentAttachment(topicId,commentId,attachmentId,queryParams, authToken).enqueue(new AttachmentDownloadCallbackHandler(downloadCallback));
    }
}
