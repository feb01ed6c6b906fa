/*
 * Deferred action that, when invoked, calls binder.triggerSendAPI with the captured field map and
 * both callbacks; nothing is sent before that.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import java.util.HashMap

internal class TriggerSendApiAction(
    private val binder: AddEditTicketBinder,
    private val map: HashMap<String, Any>,
    private val onSuccess: (Any?) -> Unit,
    private val onFailure: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        binder.triggerSendAPI(map, onSuccess, onFailure)
    }
}
