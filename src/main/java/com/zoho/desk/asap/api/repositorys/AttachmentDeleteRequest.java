/*
 * Deletes one community attachment by id: if the inherited run() leaves no error, it queues
 * deleteCommunityAttachment with queryParams and the inherited authToken, handing this request to
 * AttachmentDeletedResultHandler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AttachmentDeleteRequest extends AsapRequest {

    /**
     * Id of the attachment to delete, fixed at construction.
     */
    public final String attachmentId;
    public final ZDPortalCallback.AttachmentDeleteCallback deleteCallback;


    public AttachmentDeleteRequest(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, String attachmentId, ZDPortalCallback.AttachmentDeleteCallback deleteCallback) {
        super(repository, queryParams, callback);
        this.attachmentId = attachmentId;
        this.deleteCallback = deleteCallback;
    }
    
    @Override
    public final void run() {
        super.run();
        // Returning here means no delete call is sent.
        if (error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.deleteCommunityAttachment(attachmentId,queryParams, authToken).enqueue(new AttachmentDeletedResultHandler(this));
    }
}
