package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Searches contacts by account using queryParams, and results go to ContactsResultHandler.
 */
public final class ContactsSearchRequest extends AsapRequest {

   
    public final ZDPortalCallback.ASAPContactsCallback callback35;

    public ContactsSearchRequest(RepositoryProvider repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.ASAPContactsCallback callback35) {
        super(repository, queryParams, callback);
        this.callback35 = callback35;
    }

    @Override
    public final void run() {
        super.run();
        // An error from the base run skips the search entirely.
        if (error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.searchContactsByAccount(queryParams, authToken).enqueue(new ContactsResultHandler(this));
    }
}
