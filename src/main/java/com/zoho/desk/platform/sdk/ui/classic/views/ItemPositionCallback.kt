/*
 * Applies an item's position constraints to the ConstraintLayout, keyed by the hash code of the
 * item's key.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.applyConstraints

internal class ItemPositionCallback(
    private val layout: ConstraintLayout
) : (ZPItem) -> Unit {
    override fun invoke(item: ZPItem) {
        layout.applyConstraints(item.key.hashCode(), item.itemSizeAttribute.position)
    }
}
