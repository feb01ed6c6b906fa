package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches several contacts at once. The ids travel in queryParams, as no other argument reaches
 * getContactsByIds, and results arrive on contactsCallback.
 */
public final class GetContactsByIdsTask extends AsapRequest {

    public final ZDPortalCallback.ASAPContactsCallback contactsCallback;

    public GetContactsByIdsTask(RepositoryProvider repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.ASAPContactsCallback contactsCallback) {
        super(repository, queryParams, callback);
        this.contactsCallback = contactsCallback;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getContactsByIds(queryParams, authToken).enqueue(new ContactsDownloadHandler(this));
    }
}
