/*
 * Caches the downloaded layouts list in repo.layoutsCache under layoutsKey, replacing any previous
 * entry, then hands the same list to the success handler; SDK exceptions go to the failure
 * handler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Layouts
import com.zoho.desk.asap.asap_tickets.databinders.LayoutsLoadedHandler
import com.zoho.desk.asap.asap_tickets.databinders.ListFailureHandler

/** Callback bridge that stores downloaded layouts by key. */
internal class LayoutsDownloadCallback(
    private val repo: TicketsRepository,
    private val layoutsKey: String, success: LayoutsLoadedHandler, failure: ListFailureHandler
) : ZDPortalCallback.LayoutsCallback {

    private val onSuccess = success
    private val onFailure = failure

    override fun onLayoutsDownloaded(layouts: Layouts?) {
        // When layouts or its data is null, nothing is cached and neither handler is called.
        layouts?.data?.let {
            repo.layoutsCache[layoutsKey] = it
            onSuccess(it)
        }
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }
}
