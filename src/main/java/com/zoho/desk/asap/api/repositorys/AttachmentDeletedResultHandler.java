/*
 * Reports the result of an attachment delete to the owning AttachmentDeleteRequest's
 * deleteCallback: a failure passes its exception to onException, and a success calls
 * onAttachmentDeleted with no data.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class AttachmentDeletedResultHandler extends ResponseCallback {

    public final AttachmentDeleteRequest owner;

    public AttachmentDeletedResultHandler(AttachmentDeleteRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.deleteCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // The response must still be an okhttp3 ResponseBody, or this cast throws before the
        // callback runs.
        okhttp3.ResponseBody actionResponse = (okhttp3.ResponseBody) response;
        owner.deleteCallback.onAttachmentDeleted();
    }
}
