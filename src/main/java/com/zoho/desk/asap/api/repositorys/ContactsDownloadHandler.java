/*
 * Failures go to contactsCallback as the exception; successes are cast to ASAPContacts and handed
 * to onContactsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContacts;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a contacts response to GetContactsByIdsTask's contactsCallback.
 */
public final class ContactsDownloadHandler extends ResponseCallback {

    /**
     * The callback is fetched from this owner on each result rather than stored here.
     */
    public final GetContactsByIdsTask owner;

    public ContactsDownloadHandler(GetContactsByIdsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        owner.contactsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data reaches the callback as null.
        ASAPContacts contacts = (ASAPContacts) data;
        owner.contactsCallback.onContactsDownloaded(contacts);
    }
}
