/*
 * Fetches the details of one ticket template by id. run() lets the base request prepare, then
 * calls getTicketTemplateDetails with the template id, query parameters and auth token, and passes
 * results to TemplateDetailsHandler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TemplateDetailsRequest extends AsapRequest {
    public final ZDPortalCallback.TemplatesDetailsCallback templateDetailsCallback;
    public final String templateId;

    public TemplateDetailsRequest(ApiRepository repository, HashMap map, ZDPortalCallback zdPortalCallback, String templateId, ZDPortalCallback.TemplatesDetailsCallback callback) {
        super(repository, map, zdPortalCallback);
        this.templateId = templateId;
        this.templateDetailsCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // If the base run reports an error, nothing is sent and no callback runs here.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketTemplateDetails(this.templateId, this.queryParams, this.authToken).enqueue(new TemplateDetailsHandler(this));
    }
}
