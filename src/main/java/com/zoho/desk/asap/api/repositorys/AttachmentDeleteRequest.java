package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Deletes a community attachment by id, and the result goes to AttachmentDeletedResultHandler.
 */
public final class AttachmentDeleteRequest extends AsapRequest {

    public final String attachmentId;
    public final ZDPortalCallback.AttachmentDeleteCallback callback48;


    public AttachmentDeleteRequest(SharedDeskRepository repository, HashMap queryParams, ZDPortalCallback callback, String attachmentId, ZDPortalCallback.AttachmentDeleteCallback callback48) {
        super(repository, queryParams, callback);
        this.attachmentId = attachmentId;
        this.callback48 = callback48;
    }
    
    @Override
    public final void run() {
        super.run();
        // An error from the base run means no delete call is sent for the attachment.
        if (error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.deleteCommunityAttachment(attachmentId,queryParams, authToken).enqueue(new AttachmentDeletedResultHandler(this));
    }
}
