/*
 * Function object that hands an action and its content pattern data to the fragment's onAction
 * rather than dispatchAction, for callers that take a two-argument lambda.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

class ContentPatternActionForwarder(
    private val fragment: ScreenFragment,
) : (ZPlatformUIProto.ZPAction, ZPlatformContentPatternData) -> Unit {
    override fun invoke(
        action: ZPlatformUIProto.ZPAction,
        data: ZPlatformContentPatternData,
    ) {
        fragment.onAction(action, data)
    }
}
