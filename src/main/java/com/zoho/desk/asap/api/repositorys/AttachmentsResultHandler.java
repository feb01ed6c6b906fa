/*
 * Delivers the result of an attachments request to the owning ArticleAttachmentsRequest's
 * attachmentsCallback: exceptions go to onException as they are, and a successful response, cast
 * to ASAPAttachmentsList, goes to onAttachmentsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class AttachmentsResultHandler extends ResponseCallback {

    public final ArticleAttachmentsRequest owner;

    public AttachmentsResultHandler(ArticleAttachmentsRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.attachmentsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // A response of any other type makes this cast throw ClassCastException.
        ASAPAttachmentsList attachments = (ASAPAttachmentsList) response;
        owner.attachmentsCallback.onAttachmentsDownloaded(attachments);
    }
}
