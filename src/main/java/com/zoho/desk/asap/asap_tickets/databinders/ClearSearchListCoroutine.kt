/*
 * Clears the contact search list through the binder's UI handler, doing nothing when no handler is
 * attached.
 */
package com.zoho.desk.asap.asap_tickets.databinders

internal class ClearSearchListCoroutine(private val binder: ContactSearchBinder) {
    suspend fun execute() {
        binder.uiHandler?.clearData()
    }
}
