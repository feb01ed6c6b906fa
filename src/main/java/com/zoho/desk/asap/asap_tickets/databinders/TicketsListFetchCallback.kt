package com.zoho.desk.asap.asap_tickets.databinders

/**
 * Callback invoked when a list fetch completes.
 * Updates [TicketsListBinder.isTicketFetchInProgress] and triggers the provided result handler.
 */
class TicketsListFetchCallback<T>(
    private val binder: TicketsListBinder,
    private val callback: (List<T>, Boolean, Boolean) -> Unit
) : (List<T>, Boolean, Boolean) -> Unit {

    override fun invoke(resultObj: List<T>, hasMore: Boolean, failure: Boolean) {
        // The flag takes the failure value, false after success and true after failure, and is set
        // before the handler runs.
        binder.isTicketFetchInProgress = failure
        callback.invoke(
            resultObj,
            hasMore,
            failure
        )
    }
}
