/*
 * Request that downloads one attachment of a community topic by topic id and attachment id through
 * networkInterface.downloadTopicAttachment.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/** Downloads an attachment of a community topic itself (comment attachments: TopicAttachmentDownloadRequest). */
public final class TopicAttachmentDownloadTask extends AsapRequest {

    public final String topicId;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public TopicAttachmentDownloadTask(SharedDeskRepository repository, HashMap<String, String> queryParams, String topicId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(repository, queryParams, downloadCallback);
        this.topicId = topicId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        // AsapRequest.run() runs first because it may set error. When error is set, nothing is
        // enqueued.
        super.run();
        if (error != null) {
            return;
        }
        // Unlike the other requests here, the handler receives only downloadCallback, not the task
        // itself. queryParams and authToken come from the base class.
        DeskBaseAPIRepository.networkInterface.downloadTopicAttachment(topicId, attachmentId, queryParams, authToken).enqueue(new AttachmentDownloadCallbackHandler(downloadCallback));
    }
}
