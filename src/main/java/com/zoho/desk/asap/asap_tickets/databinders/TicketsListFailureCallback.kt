package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal class TicketsListFailureCallback(private val binder: TicketsListBinder, private val onFailure: (ZDPortalException) -> Unit) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        // Failure goes through the binder's check rather than straight to onFailure.
        binder.checkDataAndInvokeOnFail(onFailure, exception)
    }
}
