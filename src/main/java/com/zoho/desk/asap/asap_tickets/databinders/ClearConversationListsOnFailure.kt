/*
 * Runs on failure, even with a null exception: it empties the binder's old and current list data
 * and clears its searching flag.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal class ClearConversationListsOnFailure(private val binder: ContactSearchBinder) :
    (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        binder.oldListData.clear()
        binder.currentListData.clear()
        binder.isSearching = false
    }
}
