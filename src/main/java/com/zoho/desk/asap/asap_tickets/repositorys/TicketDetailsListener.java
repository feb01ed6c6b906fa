/*
 * Routes a ticket details callback to two Kotlin function handlers. A non-null ticket goes to
 * successHandler. A null ticket or an API exception goes to errorHandler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketDetailsListener implements ZDPortalCallback.TicketDetailsCallback {
    public final Function1 errorHandler;
    public final Function1 successHandler;

    public TicketDetailsListener(Function1 errorHandler, Function1 successHandler) {
        this.errorHandler = errorHandler;
        this.successHandler = successHandler;
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.TicketDetailsCallback
    public void onTicketDetailsCallback(Ticket ticket) {
        Unit unit;
        if (ticket != null) {
            this.successHandler.invoke(ticket);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null ticket reaches errorHandler as null rather than as a synthesized exception. The
        // handler must therefore accept both null and a ZDPortalException.
        if (unit == null) {
            this.errorHandler.invoke(null);
        }
    }

    @Override
    public void onException(ZDPortalException zDPortalException) {
        this.errorHandler.invoke(zDPortalException);
    }
}
