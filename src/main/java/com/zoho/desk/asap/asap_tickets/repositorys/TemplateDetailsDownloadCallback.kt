/*
 * Forwards downloaded template details to the success handler and SDK exceptions to the failure
 * handler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.databinders.LoaderHideErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.TemplatePrefillHandler
import java.util.HashMap

/** Converts downloaded template details to a JsonObject and forwards results to the given handlers. */
class TemplateDetailsDownloadCallback(
    private val repo: TicketsRepository,
    success: TemplatePrefillHandler, failure: LoaderHideErrorHandler
) : ZDPortalCallback.TemplatesDetailsCallback {

    private val onSuccess = success
    private val onFailure = failure

    override fun onTemplateDetailsDownloaded(map: HashMap<*, *>?) {
        // The conversion writes the map to JSON and parses it back with the repository's Gson, so
        // the handler gets a fresh JSON tree rather than the SDK's map.
        onSuccess(repo.gson.fromJson(repo.gson.toJson(map), JsonObject::class.java))
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

}
