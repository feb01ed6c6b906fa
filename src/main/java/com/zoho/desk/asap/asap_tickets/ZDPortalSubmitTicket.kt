package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.asap_tickets.utils.ZDPTicketConfiguration

/**
 * The submit-ticket entry for host apps: opens the portal on a new ticket (department, then
 * layout, then the form; a given department and layout go straight to the form). The portal
 * finds the module through this class.
 */
object ZDPortalSubmitTicket {

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, configuration: ZDPTicketConfiguration? = null, departmentId: String? = null, layoutId: String? = null) {
        ZDPortalTickets.open(activity, configuration, "submitTicket") {
            departmentId?.let { putExtra("departmentId", it) }
            layoutId?.let { putExtra("layoutId", it) }
        }
    }

    /** Told about each ticket the user submits. */
    @JvmStatic
    fun setTicketsCallback(callback: ZDPortalCallback.CreateTicketCallback?) {
        TicketUtil.getInstance().createTicketCallback = callback
    }

    /** Fills these fields of a department's layout before the user sees the form. */
    @JvmStatic
    fun preFillTicketFields(fields: List<PreFillTicketField>, departmentId: String, layoutId: String) {
        TicketUtil.getInstance().setPreFillFields(departmentId, layoutId, fields)
    }

    /** Shows only these fields (api names) of a department's layout on the form. */
    @JvmStatic
    fun setFieldsListTobeShown(apiNames: List<String>, departmentId: String, layoutId: String) {
        TicketUtil.getInstance().setFieldsToShow(departmentId, layoutId, apiNames)
    }
}
