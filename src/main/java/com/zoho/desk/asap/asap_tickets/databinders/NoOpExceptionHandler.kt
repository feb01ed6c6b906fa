/*
 * Exception handler that discards every ZDPortalException it receives, doing nothing.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal object NoOpExceptionHandler : (ZDPortalException) -> Unit {
    override fun invoke(value: ZDPortalException) {

    }
}
