package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TicketsRenderCallback(
    private val binder: TicketsListBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (List<Ticket>, Boolean, String) -> Unit {
    override fun invoke(response: List<Ticket>, hasMore: Boolean, searchStr: String) {
        // Responses for an older search string are dropped, so a slow earlier query cannot replace
        // newer results.
        if (searchStr == binder.searchString) {
            binder.renderTicketData(onFail, response, hasMore, false)
        }
    }
}
