/*
 * Function object passing each action and its optional pattern data straight to the fragment's
 * dispatchAction, for callers that take a plain lambda.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

class ActionDataForwarder(
    private val fragment: ScreenFragment,
) : (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        fragment.dispatchAction(action, data)
    }
}
