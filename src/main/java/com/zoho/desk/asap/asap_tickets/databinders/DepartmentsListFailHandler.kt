/*
 * Forwards each department-list failure, along with the onFail callback given at construction, to
 * the binder's checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class DepartmentsListFailHandler(
    private val binder: DepartmentsListBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        binder.checkDataAndInvokeOnFail(onFail, exception)
    }
}
