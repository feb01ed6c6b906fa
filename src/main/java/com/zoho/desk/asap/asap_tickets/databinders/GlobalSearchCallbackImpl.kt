package com.zoho.desk.asap.asap_tickets.databinders

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList

/**
 * Global search callback for related articles. Forwards exceptions to [onError]; a non-null
 * result for the still current search string updates the old list and is delivered to
 * [onResult] as a [KBArticlesList].
 */
internal class GlobalSearchCallbackImpl(
    private val onError: (ZDPortalException) -> Unit,
    private val searchString: String,
    private val holder: TicketRelatedArticlesBinder,
    private val onResult: (KBArticlesList) -> Unit
) : ZDPortalCallback.GlobalSearchCallback {

    /**
     * Exceptions are forwarded whether or not the search string is still current.
     */
    override fun onException(e: ZDPortalException) {
        onError.invoke(e)
    }

    override fun onSearchCompleted(json: JsonObject?) {
        // A null result or one for a search string that is no longer current is dropped, and
        // onResult is not called.
        if (json != null && searchString == holder.searchString) {
            // oldList is replaced with a copy of the current list before the new result is
            // delivered.
            holder.oldListData.clear()
            holder.oldListData.addAll(holder.currentListData)

            val entity = holder.gson.fromJson(json, KBArticlesList::class.java)
            onResult.invoke(entity)
        }
    }
}
