/*
 * Replaces the ticket details binder's secondary contacts with the response and hands the updated
 * list to the optional callback. It then leaves the binder's dispatcher group, so the group
 * finishes only after the contacts are stored.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPContact

internal class SecondaryContactsUpdater(
    private val binder: TicketDetailsBinder,
    private val onSuccess: ((List<ASAPContact>) -> Unit)?
) : (List<ASAPContact>) -> Unit {
    override fun invoke(response: List<ASAPContact>) {
        binder.secondaryContacts.clear()
        binder.secondaryContacts.addAll(response)
        onSuccess?.invoke(binder.secondaryContacts)
        binder.dispatcherGrp.leave()
    }
}
