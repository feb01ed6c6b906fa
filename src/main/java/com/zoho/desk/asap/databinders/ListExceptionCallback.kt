package com.zoho.desk.asap.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/** A failed sync of the home screen: handed to the list's shared error handling. */
internal class ListExceptionCallback(
    private val binder: ASAPHomeWithHeaderBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        binder.checkDataAndInvokeOnFail(onFail, exception)
    }
}
