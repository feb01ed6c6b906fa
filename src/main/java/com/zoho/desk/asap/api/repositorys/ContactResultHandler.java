/*
 * Hands the result of a CreateContactRequest to its contactCallback: an exception goes to
 * onException, and a success is cast to ASAPContact and passed to onContactDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ContactResultHandler extends ResponseCallback {

    public final CreateContactRequest owner;

    public ContactResultHandler(CreateContactRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.contactCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not an ASAPContact.
        ASAPContact asapContact = (ASAPContact) response;
        owner.contactCallback.onContactDownloaded(asapContact);
    }
}
