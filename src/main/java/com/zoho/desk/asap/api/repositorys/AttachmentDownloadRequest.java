/*
 * Downloads one attachment of a ticket comment, addressed by ticketId, commentId and attachmentId.
 * After the base run step, a request with no error calls downloadTicketCommentAttachment with
 * queryParams and authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AttachmentDownloadRequest extends AsapRequest{

    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public final String ticketId;

    public final String commentId;

    public final String attachmentId;

    public AttachmentDownloadRequest(final ApiRepository deskApiRepository,
                                     final HashMap<String, String> queryParams,
                                     final ZDPortalCallback callback,
                              final String ticketId,
                              final String commentId,
                              final String attachmentId,
                                     final ZDPortalCallback.DownloadAttachmentCallback downloadCallback){
        super(deskApiRepository, queryParams, callback);
        this.ticketId = ticketId;
        this.commentId = commentId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run(){
        super.run();
        // An error left by super.run() ends the call with no download and no callback from here.
        if(error != null){
            return;
        }
        // Unlike the other requests here, the handler gets downloadCallback itself rather than
        // this request. It therefore sees only the callback and none of the ids or query
        // parameters.
        DeskBaseAPIRepository.networkInterface.downloadTicketCommentAttachment(ticketId, commentId, attachmentId, queryParams, authToken).enqueue(new AttachmentDownloadCallbackHandler(downloadCallback));
    }
}
