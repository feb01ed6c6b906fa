/*
 * Forwards an action raised inside a row's child list to the adapter's onPatternAction with the
 * child's own item, not the row's; a null onPatternAction makes it a no-op.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

class ChildActionHandler(
    val owner: RecyclerDataAdapter
) : (ZPlatformUIProto.ZPAction, ZPlatformContentPatternData) -> Unit {

    override fun invoke(action: ZPlatformUIProto.ZPAction, childData: ZPlatformContentPatternData) {
        owner.config.onClick.onPatternAction?.invoke(action, childData)
    }
}
