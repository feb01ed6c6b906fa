/*
 * Error callback that discards the exception and just leaves the dispatcher group, so a failure
 * still releases the waiting work.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class GroupLeaveOnErrorHandler(
    private val group: ASAPDispatcherGroup
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        group.leave()
    }
}
