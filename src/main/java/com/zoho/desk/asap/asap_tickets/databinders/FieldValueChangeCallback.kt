/*
 * Forwards a field's new values to binder.changeValueOfTicketProp, always with the flags true and
 * then false.
 */
package com.zoho.desk.asap.asap_tickets.databinders

internal class FieldValueChangeCallback(private val binder: AddEditTicketBinder) : (String, List<String>) -> Unit {
    override fun invoke(fieldId: String, currentValues: List<String>) {
        binder.changeValueOfTicketProp(fieldId, currentValues, true, false)
    }
}
