/*
 * Makes RecyclerView items overlap by giving each item after the first a negative offset equal to
 * its own size in dp, converted to pixels and divided by 2.5. Horizontal lists shift items along
 * their leading edge, and all other directions shift them upward.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPDirection
import com.zoho.desk.platform.sdk.ui.util.dpToPixels
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.ZPlatformRecyclerViewAdapter

internal class SpacingItemDecoration(
    private val direction: ZPDirection
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The first item (0) and views with no adapter position (-1) get no offset.
        val pos = parent.getChildAdapterPosition(view)
        if (pos > 0) {
            // No offset is applied when the adapter is not a ZPlatformRecyclerViewAdapter or when
            // the item has no positive size.
            if (direction == ZPDirection.horizontal) {
                (parent.adapter as? ZPlatformRecyclerViewAdapter)
                    ?.getItemAt(pos)
                    ?.itemSizeAttribute
                    ?.width
                    ?.value
                    ?.takeIf { it.toFloat() > 0 }
                    ?.toFloat()
                    ?.let { width ->
                        val px = (width.dpToPixels(view.context) / 2.5).toInt() * -1
                        // In right-to-left layouts the leading edge is the right side, so the
                        // overlap is applied there instead of on the left.
                        if (ViewCompat.getLayoutDirection(parent) ==
                            ViewCompat.LAYOUT_DIRECTION_RTL
                        ) {
                            outRect.right = px
                        } else {
                            outRect.left = px
                        }
                    }
            } else {
                (parent.adapter as? ZPlatformRecyclerViewAdapter)
                    ?.getItemAt(pos)
                    ?.itemSizeAttribute
                    ?.height
                    ?.value
                    ?.takeIf { (it.toFloat() > 0) }
                    ?.let { height -> outRect.top = (height.toFloat().dpToPixels(view.context) / 2.5).toInt() * -1 }
            }
        }
    }
}
