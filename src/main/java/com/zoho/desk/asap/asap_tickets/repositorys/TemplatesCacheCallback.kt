/*
 * Handles a downloaded templates page. Only the first page is stored in the repository's
 * templatesCache, keyed by department id and then layout id, and every result, cached or not, is
 * passed to onCompleted.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

internal class TemplatesCacheCallback(
    private val repository: TicketsRepository,
    private val departmentId: String,
    private val from: Int,
    private val layoutId: String,
    private val onCompleted: (ArrayList<*>?) -> Unit
) :
    ZDPortalCallback.TemplatesListCallback {
    override fun onTemplatesListDownloaded(templatesList: ArrayList<*>) {
        // An existing department map is reused, so templates already cached for other layouts of
        // the same department stay in place.
        var viewCache = repository.templatesCache[departmentId]
        if (viewCache == null) {
            viewCache = hashMapOf<String, ArrayList<*>>()
        }
        // Pages after the first are never cached, which matches getTemplatesList reading the cache
        // only when from is 1.
        if (from == 1) {
            viewCache[layoutId] = templatesList
            repository.templatesCache[departmentId] = viewCache
        }
        onCompleted(templatesList)
    }

    override fun onException(exception: ZDPortalException) {
        // Failures reach the caller as null, so the exception's details are not passed on.
        onCompleted(null)
    }
}
