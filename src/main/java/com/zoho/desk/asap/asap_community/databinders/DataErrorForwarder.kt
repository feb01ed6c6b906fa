/*
 * Turns any portal failure into the data error UI state; the exception's details are not passed on
 * to the callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class DataErrorForwarder(
    private val errorCallback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) =
        errorCallback(ZPlatformUIProtoConstants.ZPUIStateType.dataError)
}
