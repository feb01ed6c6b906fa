package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context

/** Whether a field is kept out of a ticket's properties (the host app's hidden fields). */
object HiddenFieldChecker {
    @JvmStatic
    fun isHidden(context: Context?, apiName: String?): Boolean =
        apiName != null && TicketUtil.getInstance().hiddenFields.contains(apiName)
}
