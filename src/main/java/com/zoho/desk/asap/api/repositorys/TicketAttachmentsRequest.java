/*
 * Lists the attachments of one ticket. After the base run step, a request with no error calls
 * getTicketAttachments with ticketId, queryParams and authToken. AttachmentsListResponseHandler
 * receives this request to reach attachmentsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketAttachmentsRequest extends AsapRequest{

    public final ZDPortalCallback.AttachmentsCallback attachmentsCallback;

    public final String ticketId;

    public TicketAttachmentsRequest(ApiRepository repository,
                             HashMap<String, String> queryParams,
                             ZDPortalCallback callback,
                             String ticketId,
                             ZDPortalCallback.AttachmentsCallback attachmentsCallback){

        super(repository, queryParams, callback);
        this.ticketId = ticketId;
        this.attachmentsCallback = attachmentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // With error set, run returns before the call, and attachmentsCallback hears nothing from
        // here.
        if(error != null){
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketAttachments(ticketId, queryParams, authToken)
                .enqueue(new AttachmentsListResponseHandler(this));
    }
}
