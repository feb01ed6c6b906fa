/*
 * Downloads one ticket attachment, identified by a ticket id and an attachment id. run() checks
 * the base error, then calls downloadTicketAttachment with both ids, the query parameters and the
 * auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DownloadAttachmentRequest extends AsapRequest {
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;
    public final String ticketId;
    public final String attachmentId;

    public DownloadAttachmentRequest(ApiRepository repository, HashMap map, ZDPortalCallback zdPortalCallback, String ticketId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback callback) {
        super(repository, map, zdPortalCallback);
        this.ticketId = ticketId;
        this.attachmentId = attachmentId;
        this.downloadCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // An error from the base run skips the download, and no callback is called here.
        if (this.error != null) {
            return;
        }
        // Unlike the sibling requests, the handler is given the callback itself rather than this
        // request.
        DeskBaseAPIRepository.networkInterface.downloadTicketAttachment(this.ticketId, this.attachmentId, this.queryParams, this.authToken).enqueue(new AttachmentDownloadCallbackHandler(this.downloadCallback));
    }
}
