/*
 * Deletes an attachment by id. run first performs AsapRequest's run and returns if error is then
 * set; otherwise it sends attachmentId, the query parameters and the inherited authToken to
 * deleteAttachment, with an AttachmentDeletedHandler holding this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DeleteAttachmentTask extends AsapRequest {

    public final String attachmentId;
    public final ZDPortalCallback.AttachmentDeleteCallback deleteCallback;

    public DeleteAttachmentTask(ApiRepository repositoryProvider, HashMap<String, Object> queryParams, ZDPortalCallback callback,
                         String attachmentId, ZDPortalCallback.AttachmentDeleteCallback deleteCallback) {
        super(repositoryProvider, queryParams, callback);
        this.attachmentId = attachmentId;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error from the base run skips the delete; deleteCallback is not called here.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.deleteAttachment(attachmentId, queryParams, authToken).enqueue(new AttachmentDeletedHandler(this));
    }
}
