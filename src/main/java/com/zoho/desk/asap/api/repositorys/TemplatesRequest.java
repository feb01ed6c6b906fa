/*
 * Lists ticket templates with the merged query map and token after the base checks.
 * TemplatesListHandler relays the reply to templatesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TemplatesRequest extends AsapRequest {

    public final ZDPortalCallback.TemplatesListCallback templatesCallback;


    public TemplatesRequest(ApiRepository repository, HashMap<String,String> params, ZDPortalCallback callback, ZDPortalCallback.TemplatesListCallback templatesCallback) {
        super(repository,params, callback);
        this.templatesCallback = templatesCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Any error from the base run, such as 101 when offline, has already reached the generic
        // callback.
        if(error!=null){
            return;
        }
        TemplatesListHandler handler = new TemplatesListHandler(this);
        DeskBaseAPIRepository.networkInterface.getTicketTemplates(queryParams,authToken).enqueue(handler);
    }
}
