/*
 * Adapts a single-contact callback to two Kotlin function handlers. A present contact reaches
 * successHandler. A missing contact or a thrown API exception reaches errorHandler, so each
 * callback ends in exactly one of the two handlers.
 */
package com.zoho.desk.asap.asap_tickets.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactDownloadListener implements ZDPortalCallback.ASAPContactCallback {
    public final Function1 errorHandler;
    public final Function1 successHandler;

    public ContactDownloadListener(Function1 contactAddHandler, Function1 noOpErrorHandler) {
        this.successHandler = contactAddHandler;
        this.errorHandler = noOpErrorHandler;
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
        // Reached only when the contact was null. The handler receives a synthesized
        // ZDPortalException with code 104 and "No data", so it always gets an exception object.
        if (unit == null) {
            this.errorHandler.invoke(new ZDPortalException(104, "No data"));
        }
    }

    @Override
    public void onException(ZDPortalException zDPortalException) {
        this.errorHandler.invoke(zDPortalException);
    }
}
