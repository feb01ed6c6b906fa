/*
 * Callback that appends a fetched account list to the add/edit ticket binder's accounts and then
 * leaves the dispatcher group, so that wait can finish.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class AccountsListLambda(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup
) : (ArrayList<ASAPAccount>, String?) -> Unit {
    override fun invoke(list: ArrayList<ASAPAccount>, s: String?) {
        binder.accountsList.addAll(list)
        group.leave()
    }
}
