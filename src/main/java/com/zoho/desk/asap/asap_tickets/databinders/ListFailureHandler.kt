/*
 * Adapts a portal API failure into the layouts list binder's checkDataAndInvokeOnFail, passing
 * along the onFail callback captured at construction.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class ListFailureHandler(
    private val binder: LayoutsListBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(exception: ZDPortalException) {
        binder.checkDataAndInvokeOnFail(onFail, exception)
    }

}
