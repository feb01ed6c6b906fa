/*
 * Function object that sends an action with its optional pattern data to the fragment's onAction,
 * not dispatchAction, as a two-argument lambda.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

class PatternActionForwarder(
    private val fragment: ScreenFragment,
) : (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {
    override fun invoke(
        action: ZPlatformUIProto.ZPAction,
        data: ZPlatformPatternData?,
    ) {
        fragment.onAction(action, data)
    }
}
