/*
 * Passes a downloaded product list and the search text to the success handler. A null or empty
 * list reaches the failure handler with null, and SDK exceptions are forwarded as they are.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ProductsList

/** Caches unfiltered products when mode is 1 and passes success and failure results to the caller. */
class ProductsDownloadCallback(
    private val mode: Int,
    private val searchText: String?,
    private val repo: TicketsRepository,
    private val cacheKey: String, success: (ArrayList<*>, String?) -> Unit, failure: (ZDPortalException?) -> Unit
) : ZDPortalCallback.ProductsCallback {

    private val onSuccess = success
    private val onFailure = failure

    override fun onProductsDownloaded(productsList: ProductsList?) {
        productsList?.let {
            if (!it.data.isNullOrEmpty()) {
                // Blank text counts as no search: mode 1 with "  " caches, while mode 1 with
                // "abc", or any other mode, does not.
                if (mode == 1 && (searchText == null || searchText?.isBlank() == true)) {
                    repo.productsCache[cacheKey] = it.data

                }
                onSuccess(it.data, searchText)

            } else {
                onFailure(null)
            }
        } ?: run {
            onFailure(null)
        }
    }

    override fun onException(exception: ZDPortalException?) {
        onFailure(exception)
    }

}
