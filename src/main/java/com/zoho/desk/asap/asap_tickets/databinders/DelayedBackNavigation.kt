package com.zoho.desk.asap.asap_tickets.databinders

import kotlinx.coroutines.delay

/**
 * Waits one second, then allows navigating to the previous binder and navigates back.
 */
internal class DelayedBackNavigation(
    private val binder: AddEditTicketBinder
) {
    suspend fun run() {
        delay(1000L)
        // Set before onBackPressed so the back press may reach the previous binder.
        binder.canNavigateToPreviousBinder = true
        binder.navHandler?.onBackPressed()
    }
}
