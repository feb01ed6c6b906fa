/*
 * Forwards a most-popular-topics load failure, whose exception may be null, to the binder's
 * handleOnFailure along with both callbacks: one takes a content list, the other a UI state.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class MostPopTopicsFailureHandler (
    private val binder: MostPopDisTopicsListBinder,
    private val onFailure: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onFailed: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        binder.handleOnFailure(exception, onFailure, onFailed)
    }
}
