/*
 * Failure callback for the tickets list that hands the exception and onFailure to
 * binder.checkDataAndInvokeOnFail, which handles the failure.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TicketsListFailureCallback(private val binder: TicketsListBinder, private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        binder.checkDataAndInvokeOnFail(onFailure, exception)
    }
}
