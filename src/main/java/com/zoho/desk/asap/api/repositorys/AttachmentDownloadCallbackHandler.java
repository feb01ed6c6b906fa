/*
 * Delivers a downloaded attachment as a raw byte stream to a DownloadAttachmentCallback, while
 * network failures are passed through as they arrive.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class AttachmentDownloadCallbackHandler extends ResponseCallback<okhttp3.ResponseBody> {

    public final ZDPortalCallback.DownloadAttachmentCallback callback;

    public AttachmentDownloadCallbackHandler(final ZDPortalCallback.DownloadAttachmentCallback callback){
        this.callback = callback;
    }

    @Override
    public final void onSuccess(okhttp3.ResponseBody response) {
        try {
            // The stream is handed over open and is not closed here.
            this.callback.onAttachmentDownloaded(response.byteStream());
        }
        catch (Exception ex){
            // Any exception from byteStream or from the receiver's own onAttachmentDownloaded
            // becomes code 103 "Parse Exception", and the original cause is dropped.
            this.callback.onException(new ZDPortalException(103, "Parse Exception"));
        }
    }

    @Override
    public final void onFailure(ZDPortalException error) {
        this.callback.onException(error);
    }
}
