/*
 * Ignores the list it receives and returns the binder's secondaryContacts, serialized to JSON by
 * the binder's gson, as the "contactsData" result. Nothing is set when navHandler is null.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import java.util.ArrayList

class SecondaryContactsNavigationCallback(private val binder: TicketDetailsBinder) : (ArrayList<*>?) -> Unit {

    override fun invoke(data: ArrayList<*>?) {
        val bundle =
            Bundle().apply { putString("contactsData", binder.gson.toJson(binder.secondaryContacts)) }
        binder.navHandler?.setResult(
            "contactsData", bundle
        )
    }
}
