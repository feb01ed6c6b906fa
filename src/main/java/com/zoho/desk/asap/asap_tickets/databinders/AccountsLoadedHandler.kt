package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

/**
 * Adds the loaded accounts to the filter binder and leaves the dispatcher group.
 */
internal class AccountsLoadedHandler(
    private val filterBinder: TicketFilterBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (ArrayList<*>, String?) -> Unit {

    override fun invoke(accounts: ArrayList<*>, s: String?) {
        // Accounts are appended, not replaced, and the search string s is ignored; leave() follows
        // so the group can complete.
        filterBinder.accountsList.addAll(accounts.filterIsInstance<ASAPAccount>())
        dispatcherGroup.leave()
    }
}
