/*
 * Renders ticket results through the list binder only when their search string equals the binder's
 * current one, so responses for an outdated query are dropped. The hasMore flag is passed on, and
 * false is always given as the last argument.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TicketsRenderCallback(
    private val binder: TicketsListBinder,
    private val onFail: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<TicketEntity>, Boolean, String?) -> Unit {
    override fun invoke(response: List<TicketEntity>, hasMore: Boolean, searchStr: String?) {
        if (searchStr == binder.searchString) {
            binder.renderTicketData(onFail, response, hasMore, false)
        }
    }
}
