/*
 * Fetches ticket fields for a department. After AsapRequest.run, a set error ends run with nothing
 * sent; otherwise the query parameters, the inherited authToken and departmentId go to
 * getTicketFields, with a TicketFieldsHandler holding this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketFieldsTask extends AsapRequest {

    public final String departmentId;
    public final ZDPortalCallback.TicketFieldsCallback ticketFieldsCallback;

    public TicketFieldsTask(ApiRepository repositoryProvider, HashMap<String, Object> queryParams, ZDPortalCallback callback, String departmentId,
                     ZDPortalCallback.TicketFieldsCallback ticketFieldsCallback) {
        super(repositoryProvider, queryParams, callback);
        this.departmentId = departmentId;
        this.ticketFieldsCallback = ticketFieldsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) return;
        // departmentId is the last argument here, after authToken.
        DeskBaseAPIRepository.networkInterface.getTicketFields(queryParams, authToken, departmentId).enqueue(new TicketFieldsHandler(this));
    }
}
