/*
 * Looks up a contact by email address. After AsapRequest.run, a set error ends run with nothing
 * sent; otherwise email, the query parameters and the inherited authToken go to getContactByEmail,
 * with a ContactResponseHandler built around this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ContactByEmailTask extends AsapRequest {

    public final String email;
    public final ZDPortalCallback.ASAPContactCallback contactCallback;

    /**
     * Unlike most tasks here, the query map is typed HashMap<String, String>.
     */
    public ContactByEmailTask(RepositoryProvider repository, HashMap<String, String> queryParams, ZDPortalCallback callback,
                       String email, ZDPortalCallback.ASAPContactCallback contactCallback) {
        super(repository, queryParams, callback);
        this.email = email;
        this.contactCallback = contactCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getContactByEmail(email, queryParams, authToken).enqueue(new ContactResponseHandler(this));
    }
}
