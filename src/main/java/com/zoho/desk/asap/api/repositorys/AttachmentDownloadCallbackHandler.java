package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Hands the raw downloaded body to the download callback.
 */
public final class AttachmentDownloadCallbackHandler extends ResponseCallback<sn.f0_2> {

    public final ZDPortalCallback.DownloadAttachmentCallback callback;

    public AttachmentDownloadCallbackHandler(final ZDPortalCallback.DownloadAttachmentCallback callback){
        this.callback = callback;
    }

    @Override
    public final void onSuccess(sn.f0_2 response) {
        // Any exception is reported as code 103, whether it comes from reading the body or from
        // the callback itself. The original cause is not passed on.
        try {
            this.callback.onAttachmentDownloaded(response.a());
        }
        catch (Exception ex){
            this.callback.onException(new ZDPortalException(103, "Parse Exception"));
        }
    }

    @Override
    public final void onFailure(ZDPortalException error) {
        this.callback.onException(error);
    }
}
