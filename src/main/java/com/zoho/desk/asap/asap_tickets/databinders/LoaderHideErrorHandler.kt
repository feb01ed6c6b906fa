package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Error handler that hides the full screen loader.
 */
class LoaderHideErrorHandler(
    private val binder: AddEditTicketBinder
) : (ZDPortalException) -> Unit {

    /**
     * The exception is neither shown nor logged; only the loader is hidden.
     */
    override fun invoke(exception: ZDPortalException) {
        binder.hideLoader()
    }
}
