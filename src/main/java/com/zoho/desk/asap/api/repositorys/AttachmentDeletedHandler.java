/*
 * Reports the result of a DeleteAttachmentTask request on its deleteCallback. Success ignores the
 * response object and only signals onAttachmentDeleted, while errors forward the exception as
 * received.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class AttachmentDeletedHandler extends ResponseCallback {
    public final DeleteAttachmentTask owner;
    public AttachmentDeletedHandler(DeleteAttachmentTask owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object response) {
        owner.deleteCallback.onAttachmentDeleted();
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.deleteCallback.onException(e);
    }
}
