/*
 * Error callback that ignores the exception and leaves the dispatcher group, so the group can
 * complete after a failure.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class ErrorGroupLeaveHandler(
    private val group: ASAPDispatcherGroup
) : (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        group.leave()
    }
}
