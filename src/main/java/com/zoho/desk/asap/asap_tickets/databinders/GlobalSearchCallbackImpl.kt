package com.zoho.desk.asap.asap_tickets.databinders

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList

/**
 * Global search callback for related articles. For the still current search string, exceptions
 * go to [onError], and a non-null result updates the old list and is delivered to [onResult] as
 * a [KBArticlesList].
 */
internal class GlobalSearchCallbackImpl(
    private val onError: (ZDPortalException) -> Unit,
    private val searchString: String,
    private val holder: TicketRelatedArticlesBinder,
    private val onResult: (KBArticlesList) -> Unit
) : ZDPortalCallback.GlobalSearchCallback {

    /**
     * Exceptions of a search string that is no longer current are dropped, like its results.
     */
    override fun onException(e: ZDPortalException) {
        if (searchString == holder.searchString) {
            onError.invoke(e)
        }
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
