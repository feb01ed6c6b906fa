/*
 * Uploads a file as an attachment. It extends FileUploadRequest, which receives the file; run
 * calls that base run, stops if error is set, and otherwise sends the inherited filePart, the
 * query parameters and authToken to uploadAttachment, with an AttachmentUploadResponseHandler
 * holding this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.util.HashMap;

public final class UploadAttachmentTask extends FileUploadRequest {

    public final ZDPortalCallback.UploadAttachmentCallback attachmentCallback;

    public UploadAttachmentTask(ApiRepository repositoryProvider, HashMap<String, Object> queryParams,
                         ZDPortalCallback.UploadAttachmentCallback callback, File file,
                         ZDPortalCallback.UploadAttachmentCallback attachmentCallback) {
        // The same UploadAttachmentCallback type is taken twice: callback goes to the base class
        // and attachmentCallback stays on this task.
        super(repositoryProvider, queryParams, callback, file);
        this.attachmentCallback = attachmentCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.uploadAttachment(filePart, queryParams, authToken).enqueue(new AttachmentUploadResponseHandler(this));
    }
}
