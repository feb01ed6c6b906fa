/*
 * Passes a topics list failure and both callbacks to the list binder's failure handling: one
 * callback takes content rows and the fallback takes a UI state.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException

class TopicsListFailureHandler(
    private val listBinder: TopicsListBinder,
    private val failureCallback: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val fallbackCallback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) =
        listBinder.handleOnFailure(exception, failureCallback, fallbackCallback)
}
