/*
 * Failure callback that casts its argument to ZDPortalException, throwing on any other type, and
 * then leaves the given dispatcher group.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class DispatcherLeaveOnFail(private val dispatcherGroup: ASAPDispatcherGroup) : (Any?) -> Unit {

    override fun invoke(exception: Any?) {
        exception as ZDPortalException
        dispatcherGroup.leave()
    }

}
