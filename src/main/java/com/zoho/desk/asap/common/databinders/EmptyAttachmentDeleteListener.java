/*
 * Implements the attachment delete callback with empty bodies, so both success and failure are
 * ignored.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class EmptyAttachmentDeleteListener implements ZDPortalCallback.AttachmentDeleteCallback {
    @Override // com.zoho.desk.asap.api.ZDPortalCallback.AttachmentDeleteCallback
    public void onAttachmentDeleted() {
    }

    @Override
    public void onException(ZDPortalException zDPortalException) {
    }
}
