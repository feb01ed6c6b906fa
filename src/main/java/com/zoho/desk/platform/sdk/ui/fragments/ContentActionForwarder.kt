/*
 * Function object routing an action with its non-null content pattern data into the fragment's
 * dispatchAction, so the fragment can serve as a typed two-argument callback.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

class ContentActionForwarder(
    private val fragment: ScreenFragment,
) : (ZPlatformUIProto.ZPAction, ZPlatformContentPatternData) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformContentPatternData) {
        fragment.dispatchAction(action, data)
    }
}
