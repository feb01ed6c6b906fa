/*
 * Routes the result of a ContactsSearchRequest to its contactsCallback: failures reach
 * onException, and a success is cast to ASAPContacts and passed to onContactsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContacts;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ContactsResultHandler extends ResponseCallback {

    public final ContactsSearchRequest owner;

    public ContactsResultHandler(ContactsSearchRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.contactsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Any response other than ASAPContacts makes this cast throw.
        ASAPContacts asapContacts = (ASAPContacts) response;
        owner.contactsCallback.onContactsDownloaded(asapContacts);
    }
}
