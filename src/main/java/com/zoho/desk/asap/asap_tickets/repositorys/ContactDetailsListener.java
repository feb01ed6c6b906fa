/*
 * Adapts a single-contact callback to two Kotlin function handlers. A non-null contact goes to
 * successHandler. A null contact or an API exception goes to errorHandler, so exactly one handler
 * runs per callback.
 */
package com.zoho.desk.asap.asap_tickets.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactDetailsListener implements ZDPortalCallback.ASAPContactCallback {
    public final Function1 errorHandler;
    public final Function1 successHandler;

    public ContactDetailsListener(Function1 contactSelectionHandler, Function1 createContactLambda) {
        this.successHandler = contactSelectionHandler;
        this.errorHandler = createContactLambda;
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.ASAPContactCallback
    public void onContactDownloaded(ASAPContact aSAPContact) {
        Unit unit;
        if (aSAPContact != null) {
            this.successHandler.invoke(aSAPContact);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when the contact was null. That case is reported as a
        // ZDPortalException with code 104 and the message "No data", instead of passing null to
        // the success path.
        if (unit == null) {
            this.errorHandler.invoke(new ZDPortalException(104, "No data"));
        }
    }

    @Override
    public void onException(ZDPortalException zDPortalException) {
        this.errorHandler.invoke(zDPortalException);
    }
}
