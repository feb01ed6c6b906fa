/*
 * Appends fetched products to the add/edit ticket binder's list, then leaves the dispatcher group
 * to mark this fetch finished. The message is ignored.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class ProductsListAppender(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<Product>, String?) -> Unit {

    override fun invoke(list: ArrayList<Product>, message: String?) {
        binder.productsList.addAll(list)
        group.leave()
    }
}
