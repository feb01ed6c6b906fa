package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.asap_tickets.utils.ZDPTicketConfiguration

/**
 * The tickets module's entry for host apps: opens the portal on the user's tickets or on one
 * ticket. The portal finds the module through this class.
 */
object ZDPortalTickets {

    private const val PORTAL_ACTIVITY = "com.zoho.desk.asap.common.activities.ZDPBaseActivity"

    /** Opens the user's tickets (open, closed and on-hold pages). */
    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, configuration: ZDPTicketConfiguration? = null) {
        open(activity, configuration, "tickets") {}
    }

    /** Opens one ticket's details. */
    @JvmStatic
    @JvmOverloads
    fun showTicketDetails(activity: Activity, ticketId: String, configuration: ZDPTicketConfiguration? = null) {
        open(activity, configuration, "ticketDetails") { putExtra("ticketId", ticketId) }
    }

    /** Api names of the fields kept out of a ticket's properties. */
    @JvmStatic
    fun setFieldsToHide(apiNames: List<String>) {
        TicketUtil.getInstance().hiddenFields.run { clear(); addAll(apiNames) }
    }

    internal fun open(activity: Activity, configuration: ZDPTicketConfiguration?, start: String, fill: Intent.() -> Unit) {
        TicketUtil.getInstance().configuration = configuration
        val intent = Intent().setClassName(activity, PORTAL_ACTIVITY).putExtra("onLangChanged", start)
        intent.fill()
        activity.startActivity(intent)
    }
}
