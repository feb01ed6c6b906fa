/*
 * Forwards a ticket attachments call's outcome to the attachmentsCallback of the
 * TicketAttachmentsRequest it holds, with one callback method per outcome.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;

public final class AttachmentsListResponseHandler extends com.zoho.desk.asap.api.util.ResponseCallback {

    public final TicketAttachmentsRequest holder;

    public AttachmentsListResponseHandler(TicketAttachmentsRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast relies on the response being an ASAPAttachmentsList; any other object throws
        // here.
        ASAPAttachmentsList attachmentsList = (ASAPAttachmentsList) object;
        holder.attachmentsCallback.onAttachmentsDownloaded(attachmentsList);
    }

    @Override
    public void onFailure(ZDPortalException error) {
        holder.attachmentsCallback.onException(error);
    }

}
