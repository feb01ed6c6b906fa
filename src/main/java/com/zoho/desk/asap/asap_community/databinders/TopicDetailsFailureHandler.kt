/*
 * Forwards a topic detail load failure, with its exception, to the details binder together with
 * the callback that receives the resulting UI state.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException

class TopicDetailsFailureHandler(
    private val detailsBinder: TopicDetailsBinder,
    private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) =
        detailsBinder.invokeOnFail(onFailure, exception)
}
