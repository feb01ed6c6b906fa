/*
 * Adapts a contacts-list callback to two Kotlin function handlers. successHandler receives the
 * data list only when it is non-null and has entries. Every other outcome, including an API
 * exception, is sent to errorHandler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContacts;

import kotlin.jvm.functions.Function1;

public final class ContactsListListener implements ZDPortalCallback.ASAPContactsCallback {
    public final Function1 errorHandler;
    public final Function1 successHandler;

    public ContactsListListener(Function1 secondaryContactsUpdater, Function1 detailsFailureCallbackHandler) {
        this.successHandler = secondaryContactsUpdater;
        this.errorHandler = detailsFailureCallbackHandler;
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.ASAPContactsCallback
    public void onContactsDownloaded(ASAPContacts aSAPContacts) {
        // A null response, null data or an empty list all produce the same synthesized exception
        // with code 104 and "No data". The success path can therefore rely on a non-empty list.
        if ((aSAPContacts != null ? aSAPContacts.getData() : null) == null || aSAPContacts.getData().isEmpty()) {
            this.errorHandler.invoke(new ZDPortalException(104, "No data"));
        } else {
            this.successHandler.invoke(aSAPContacts.getData());
        }
    }

    @Override
    public void onException(ZDPortalException zDPortalException) {
        this.errorHandler.invoke(zDPortalException);
    }
}
