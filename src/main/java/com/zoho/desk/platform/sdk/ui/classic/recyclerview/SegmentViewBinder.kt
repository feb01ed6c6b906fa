/*
 * Rebuilds a view group as a row of tappable text labels, one for each left- or right-swipe action
 * of a segment, and each label reports its action through onClick.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.util.dpToPixels
import java.util.Locale

internal fun ViewGroup.bindSegment(
    segmentData: ZPlatformUIProto.ZPSegment,
    onClick: (action: ZPlatformUIProto.ZPAction) -> Unit
) {
    // Clearing first stops a recycled row from stacking labels left over from its previous item.
    removeAllViews()

    segmentData.actionsList
        ?.filter {
            // Other action types get no label, and when none are left the group stays empty.
            it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.leftSwipe
                    || it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.rightSwipe
        }
        ?.let { swipeActions ->
            val padding = 8f.dpToPixels(context).toInt()
            swipeActions.forEach { action ->
                val actionView = TextView(context)
                // The label is the action key upper-cased in the default locale.
                actionView.text = action.actionKey.uppercase(Locale.getDefault())
                actionView.setPaddingRelative(padding, padding, padding, padding)
                actionView.setOnClickListener {
                    onClick.invoke(action)
                }
                addView(actionView)
            }
        }
}
