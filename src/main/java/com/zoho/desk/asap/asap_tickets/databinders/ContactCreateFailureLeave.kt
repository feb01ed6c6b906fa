/*
 * Failure callback that ignores the error and only leaves the dispatcher group, so the wait still
 * ends.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class ContactCreateFailureLeave(
    private val group: ASAPDispatcherGroup
) : (ZDPortalException) -> Unit {
    override fun invoke(error: ZDPortalException) {
        group.leave()
    }
}
