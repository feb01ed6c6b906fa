package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * A no-op error handler used when no specific error action is required.
 */
object NoOpErrorHandler : (ZDPortalException?) -> Unit {

    /**
     * Accepts null, and the exception is dropped with nothing else done.
     */
    override fun invoke(exception: ZDPortalException?) {
    }
}
