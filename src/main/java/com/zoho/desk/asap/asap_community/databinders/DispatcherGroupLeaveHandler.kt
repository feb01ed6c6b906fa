/*
 * On failure, leaves the dispatcher group whatever the exception is, including null; the exception
 * itself is ignored.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class DispatcherGroupLeaveHandler (
    private val group: ASAPDispatcherGroup
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        group.leave()
    }
}
