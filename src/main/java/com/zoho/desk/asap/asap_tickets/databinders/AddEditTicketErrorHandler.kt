/*
 * Records a failure's exception on the binder before leaving the dispatcher group, so code waiting
 * on the group can read it.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class AddEditTicketErrorHandler(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup
) : (ZDPortalException) -> Unit {
    override fun invoke(data: ZDPortalException) {
        binder.exception = data
        group.leave()
    }
}
