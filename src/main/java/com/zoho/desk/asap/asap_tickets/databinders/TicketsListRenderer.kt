package com.zoho.desk.asap.asap_tickets.databinders

/**
 * Passes the loaded tickets and both flags on to the list binder for rendering.
 */
internal class TicketsListRenderer(
    private val listBinder: TicketsListBinder,
    private val renderCallback: (Any?) -> Unit
) : (List<Any?>, Boolean, Boolean) -> Unit {

    override fun invoke(ticketsList: List<Any?>, first: Boolean, second: Boolean) {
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
