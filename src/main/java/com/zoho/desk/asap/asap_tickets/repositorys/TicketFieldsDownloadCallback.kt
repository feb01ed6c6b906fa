/*
 * Stores a downloaded ticket-field list in a two-level cache,
 * repo.ticketFieldsCache[formKey][fieldsKey], and passes the list to the success handler; SDK
 * exceptions go to the failure handler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketFieldsList
import java.util.HashMap

/** Stores ticket fields inside the in-memory field cache, keyed by the two given keys. */
class TicketFieldsDownloadCallback(
    private val repo: TicketsRepository,
    private val formKey: String,
    private val fieldsKey: String, success: (ArrayList<*>) -> Unit, failure: (ZDPortalException) -> Unit
) : ZDPortalCallback.TicketFieldsCallback {

    private val onSuccess = success
    private val onFailure = failure

    override fun onTicketFieldsDownloaded(ticketFieldsList: TicketFieldsList) {
        // A missing or non-HashMap entry is replaced by a new map. Otherwise other fieldsKey lists
        // under formKey stay, and only this key is overwritten.
        val hashMap = repo.ticketFieldsCache[formKey] as? HashMap<String, ArrayList<*>> ?: hashMapOf()
        hashMap[fieldsKey] = ticketFieldsList.data
        repo.ticketFieldsCache[formKey] = hashMap
        onSuccess(ticketFieldsList.data)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

}
