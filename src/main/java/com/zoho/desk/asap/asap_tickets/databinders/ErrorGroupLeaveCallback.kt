/*
 * Error callback that ignores the exception and only leaves the dispatcher group, so a failure
 * still counts as finished.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class ErrorGroupLeaveCallback(
    private val group: ASAPDispatcherGroup
) : (ZDPortalException) -> Unit {
    override fun invoke(zdPortalException: ZDPortalException) {
        group.leave()
    }
}
