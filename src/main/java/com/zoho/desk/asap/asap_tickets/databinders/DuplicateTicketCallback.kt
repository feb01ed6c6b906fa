/*
 * Receives the result of a duplicate-ticket search made while a ticket is added or edited. Both
 * outcomes first turn off the loading state. An error or an empty result goes on with the
 * layout-rule pass for the changed property, using the arguments captured at construction. A
 * non-empty result instead opens a non-dismissible alert with the request key
 * "duplicateTicketFound" and stores a match on the binder, so layout rules are not run on that
 * path.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Callback used when duplicate ticket issue search result is received.
 */
internal class DuplicateTicketCallback(
    private val binder: AddEditTicketBinder,
    private val checkRules: Boolean,
    private val contentData: ZPlatformContentPatternData,
    private val fieldData: TicketFieldData,
    private val isSecondary: Boolean
) : ZDPortalCallback.TicketsCallback {
    override fun onException(exception: ZDPortalException) {
        binder.uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false)
        binder.doLayoutRuleOnPropChange(checkRules, contentData, fieldData, isSecondary)
    }

    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        binder.uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false)
        if (ticketsList.data != null && ticketsList.data.size > 0) {
            binder.navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().passOn()
                    .setRequestKey("duplicateTicketFound").add().setNavigationKey("asapNonDismissibleAlertDialogScreen")
                    .passData(binder.getBundle("duplicateTicketFound")).build()
            )
            // Only the first match is kept; any others are dropped.
            binder.ticketResFromSearch = ticketsList.data[0]
        } else {
            binder.doLayoutRuleOnPropChange(checkRules, contentData, fieldData, isSecondary)
        }
    }
}
