/*
 * Downloads one attachment from a ticket thread, identified by ticketId, threadId and
 * attachmentId. run lets super.run() prepare the request and returns if that left an error;
 * otherwise it enqueues the download with queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DownloadTicketThreadAttachmentTask extends AsapRequest {

    public final String ticketId;
    public final String threadId;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public DownloadTicketThreadAttachmentTask(ApiRepository repository, HashMap queryParams, ZDPortalCallback callback, String ticketId, String threadId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(repository, queryParams, callback);
        this.ticketId = ticketId;
        this.threadId = threadId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        super.run();
        // Returning here on error means no request is enqueued, and downloadCallback is not called
        // from this method.
        if (error != null) return;
        // Unlike the other tasks here, the handler is built from downloadCallback itself, not from this
        // task.
        DeskBaseAPIRepository.networkInterface.downloadTicketThreadAttachment(ticketId, threadId, attachmentId, queryParams, authToken).enqueue(new AttachmentDownloadCallbackHandler(downloadCallback));
    }

}
