package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Passes the loaded tickets and both flags on to the list binder for rendering.
 */
internal class TicketsListRenderer(
    private val listBinder: TicketsListBinder,
    private val renderCallback: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<TicketEntity>, Boolean, Boolean) -> Unit {

    override fun invoke(ticketsList: List<TicketEntity>, first: Boolean, second: Boolean) {
        // Argument order differs: the callback comes first, then the list and both flags
        // unchanged.
        listBinder.renderTicketData(
            renderCallback,
            ticketsList,
            first,
            second
        )
    }
}
