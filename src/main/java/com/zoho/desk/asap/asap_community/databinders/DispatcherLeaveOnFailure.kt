/*
 * On a failed request, leaves the dispatcher group and ignores the exception it was given.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class DispatcherLeaveOnFailure(
    private val dispatcherGroup: ASAPDispatcherGroup
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        dispatcherGroup.leave()
    }
}
