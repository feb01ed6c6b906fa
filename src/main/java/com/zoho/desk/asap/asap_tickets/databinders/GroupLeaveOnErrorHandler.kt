package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

/**
 * Leaves the dispatcher group when a request fails, so the group still completes.
 */
internal class GroupLeaveOnErrorHandler(
    private val dispatcherGroup: ASAPDispatcherGroup
) : (ZDPortalException?) -> Unit {

    override fun invoke(e: ZDPortalException?) {
        // The exception is ignored; leaving is all that happens, so a failed request does not hold
        // the group open.
        dispatcherGroup.leave()
    }
}
