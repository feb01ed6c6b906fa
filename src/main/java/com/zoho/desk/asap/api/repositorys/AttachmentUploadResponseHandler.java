/*
 * Passes the result of an attachment upload started by an UploadAttachmentTask to that task's
 * attachmentCallback, either as the upload response or as the exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;

public final class AttachmentUploadResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final UploadAttachmentTask holder;

    public AttachmentUploadResponseHandler(UploadAttachmentTask holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // Success assumes the response was parsed as ASAPAttachmentUploadResponse; otherwise the
        // cast throws ClassCastException.
        ASAPAttachmentUploadResponse uploadResponse = (ASAPAttachmentUploadResponse) object;
        holder.attachmentCallback.onAttachmentUploaded(uploadResponse);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.attachmentCallback.onException(error);
    }
}
