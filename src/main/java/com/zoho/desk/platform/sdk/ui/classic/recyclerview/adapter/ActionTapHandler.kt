/*
 * Forwards a swipe-action tap to the adapter's onPatternAction with the row item given at
 * construction rather than the data argument; a null onPatternAction makes it a no-op.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

class ActionTapHandler(
    val owner: RecyclerDataAdapter,
    val patternData: ZPlatformContentPatternData
) : (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {

    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        owner.config.onClick.onPatternAction?.invoke(action, patternData)
    }
}
