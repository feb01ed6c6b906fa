/*
 * Creates a contact: run() calls the inherited run(), returns on error, and otherwise queues
 * createContact with the JSON body, queryParams and the inherited authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CreateContactRequest extends AsapRequest {
   
    /**
     * This Gson JsonObject is sent as given; this class does not build or check its fields.
     */
    public final com.google.gson.JsonObject body;
    public final ZDPortalCallback.ASAPContactCallback contactCallback;

    public CreateContactRequest(RepositoryProvider repository, HashMap queryParams, ZDPortalCallback callback, com.google.gson.JsonObject body, ZDPortalCallback.ASAPContactCallback contactCallback) {
        super(repository, queryParams, callback);
        this.body =body;
        this.contactCallback = contactCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // ContactResultHandler receives this request.
        DeskBaseAPIRepository.networkInterface.createContact(body,queryParams,authToken).enqueue(new ContactResultHandler(this));
    }
}
