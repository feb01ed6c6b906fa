/*
 * The exception is ignored. Leaving here lets the group count a failed request as finished, as the
 * success callbacks shown also do.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

/**
 * Error handler that leaves the dispatcher group.
 */
class DispatcherLeaveErrorHandler(
    private val dispatcherGroup: ASAPDispatcherGroup
) : (ZDPortalException) -> Unit {

    override fun invoke(exception: ZDPortalException) {
        dispatcherGroup.leave()
    }
}
