/*
 * Handles a successful ticket submit by showing a create or update toast. New tickets notify the
 * creation callback and route onward, while edits return the ticket as JSON.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.R

class TicketSubmitResultHandler(
    private val binder: AddEditTicketBinder
) : (Ticket) -> Unit {
    override fun invoke(res: Ticket) {
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context,
                if (binder.isTicketEdit) R.string.DeskPortal_Submitticket_update_success_msg else R.string.DeskPortal_Submitticket_success_msg
            )
        )


        if (!binder.isTicketEdit) {
            val createTicketCallback = binder.ticketUtil.createTicketCallback
            if (createTicketCallback != null) {
                if (res != null) {
                    createTicketCallback.onTicketCreated(res)
                } else {
                    createTicketCallback.onException(null)
                }
            }
            // setResultToBinders gets true when the user is signed out; signed-in users are also
            // taken to the new ticket's details.
            binder.setResultToBinders(!binder.prefUtil.isUserSignedIn)

            if (binder.prefUtil.isUserSignedIn) {
                binder.navigateToTicketDetails(res)
            }

        } else {
            val bundle = Bundle()
            // The edited ticket is serialized with Gson under the ticketDetails key before the
            // form finishes.
            bundle.putString("ticketDetails", binder.gson.toJson(res))
            binder.setResultAndFinishForm(bundle)

        }

    }
}
