/*
 * Waits 500 ms, then runs the stored query through the binder's UI handler search, if a handler
 * exists.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import kotlinx.coroutines.delay

internal class DelayedSearchCoroutine(
    private val handler: TicketRelatedArticlesBinder,
    private val query: String?
) {
    operator suspend fun invoke() {
        delay(500L)
        handler.uiHandler?.search(query)
    }
}
