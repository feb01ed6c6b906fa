/*
 * Searches contacts by account: run() calls the inherited run(), returns on error, and otherwise
 * queues searchContactsByAccount with queryParams and the inherited authToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ContactsSearchRequest extends AsapRequest {

   
    public final ZDPortalCallback.ASAPContactsCallback contactsCallback;

    public ContactsSearchRequest(RepositoryProvider repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.ASAPContactsCallback contactsCallback) {
        super(repository, queryParams, callback);
        this.contactsCallback = contactsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // Only queryParams and authToken are sent; ContactsResultHandler is given this request.
        DeskBaseAPIRepository.networkInterface.searchContactsByAccount(queryParams, authToken).enqueue(new ContactsResultHandler(this));
    }
}
