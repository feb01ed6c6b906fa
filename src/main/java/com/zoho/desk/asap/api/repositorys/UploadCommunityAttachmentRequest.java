/*
 * Uploads a community attachment once the inherited checks pass. filePart comes from
 * FileUploadRequest, and ComposeAttachmentUploadResponseHandler passes the reply to
 * uploadCallback. The same UploadAttachmentCallback serves both as the generic callback and the
 * typed one.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.util.HashMap;

public final class UploadCommunityAttachmentRequest extends FileUploadRequest {

    public final ZDPortalCallback.UploadAttachmentCallback uploadCallback;

    public UploadCommunityAttachmentRequest(SharedDeskRepository repository, HashMap<String, String> extraParams, ZDPortalCallback.UploadAttachmentCallback callback, File file, ZDPortalCallback.UploadAttachmentCallback uploadCallback) {
        super(repository, extraParams, callback, file);
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final void run() {
        super.run();
        // This covers errors from every inherited run step, including the offline check, before
        // the file part is sent.
        if(error!=null){
            return;
        }
        ComposeAttachmentUploadResponseHandler handler = new ComposeAttachmentUploadResponseHandler(this);
        DeskBaseAPIRepository.networkInterface.uploadCommunityAttachment(filePart, queryParams, authToken).enqueue(handler);
    }
}
