/*
 * Passes the outcome of a community attachment upload to the uploadCallback of its
 * UploadCommunityAttachmentRequest. It shares the ASAPAttachmentUploadResponse type with
 * AttachmentUploadResponseHandler but reports to a different holder.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;

public final class ComposeAttachmentUploadResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final UploadCommunityAttachmentRequest holder;


    public ComposeAttachmentUploadResponseHandler(UploadCommunityAttachmentRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // A response that isn't an ASAPAttachmentUploadResponse throws at this cast.
        ASAPAttachmentUploadResponse uploadResponse = (ASAPAttachmentUploadResponse) object;
        holder.uploadCallback.onAttachmentUploaded(uploadResponse);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.uploadCallback.onException(error);
    }

}
