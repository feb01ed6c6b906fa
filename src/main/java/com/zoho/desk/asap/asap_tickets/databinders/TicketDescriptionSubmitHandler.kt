/*
 * Puts the received text into the shared field map under "description", overwriting any earlier
 * value, then asks the binder to send the map.
 */
package com.zoho.desk.asap.asap_tickets.databinders

class TicketDescriptionSubmitHandler(
    private val binder: AddEditTicketBinder,
    private val fieldMap: HashMap<String, Any>,
    private val onSuccess: (Any?) -> Unit,
    private val onFail: (Any?) -> Unit
) : (String) -> Unit {
    override fun invoke(descContent: String) {
        fieldMap["description"] = descContent
        binder.triggerSendAPI(
            fieldMap,
            onSuccess,
            onFail
        )
    }
}
