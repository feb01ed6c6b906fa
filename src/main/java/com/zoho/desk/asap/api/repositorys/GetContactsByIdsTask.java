package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches several contacts at once. The ids travel in queryParams, as no other argument reaches
 * getContactsByIds, and results arrive on callback9.
 */
public final class GetContactsByIdsTask extends AsapRequest {

    public final ZDPortalCallback.ASAPContactsCallback callback9;

    public GetContactsByIdsTask(RepositoryProvider repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.ASAPContactsCallback callback9) {
        super(repository, queryParams, callback);
        this.callback9 = callback9;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getContactsByIds(queryParams, authToken).enqueue(new ContactsDownloadHandler(this));
    }
}
