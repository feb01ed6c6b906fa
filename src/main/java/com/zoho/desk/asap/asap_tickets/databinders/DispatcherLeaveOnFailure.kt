/*
 * Ignores the exception and only leaves the dispatcher group, so a failed task still releases its
 * entry.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class DispatcherLeaveOnFailure(
    private val group: ASAPDispatcherGroup
) : (ZDPortalException) -> Unit {
    override fun invoke(data: ZDPortalException) {
        group.leave()
    }
}
