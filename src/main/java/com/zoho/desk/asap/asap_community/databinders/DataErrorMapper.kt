/*
 * Turns a portal exception callback into a UI-state callback. Every exception is reported as the
 * dataError state, and the exception itself is discarded.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class DataErrorMapper(
    private val onDataError: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(exception: ZDPortalException) {
        onDataError.invoke(ZPlatformUIProtoConstants.ZPUIStateType.dataError)
    }
}
