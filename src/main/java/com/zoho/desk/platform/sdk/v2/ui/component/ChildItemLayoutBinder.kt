/*
 * Positions a child item in a ConstraintLayout by passing applyConstraints the hash of the child's
 * key and the position from its size attributes.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.applyConstraints

class ChildItemLayoutBinder(private val layout: ConstraintLayout) : (ZPlatformUIProto.ZPItem) -> Unit {
    override fun invoke(childItem: ZPlatformUIProto.ZPItem) {
        layout.applyConstraints(childItem.key.hashCode(), childItem.itemSizeAttribute.position)
    }
}
