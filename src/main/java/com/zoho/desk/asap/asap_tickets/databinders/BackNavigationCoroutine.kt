package com.zoho.desk.asap.asap_tickets.databinders

import kotlinx.coroutines.delay

// Waits a second, then allows navigating back and goes back.
internal suspend fun backNavigationCoroutine(binder: AddEditTicketBinder) {
    delay(1000)
    // The flag is set before onBackPressed, so the back press is allowed.
    binder.canNavigateToPreviousBinder = true
    binder.navHandler?.onBackPressed()
}
