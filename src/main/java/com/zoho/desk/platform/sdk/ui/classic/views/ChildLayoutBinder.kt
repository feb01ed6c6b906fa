/*
 * On each data update, this evaluates the item's conditional style and passes the chosen style to
 * a ViewBackgroundLambda, which is built for the child view inside the layout with the same data
 * and listener.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle

class ChildLayoutBinder(
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val componentListener: ClassicViewConfig?,
    private val child: View
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        item.applyConditionalItemStyle(componentListener,
            data,
            ViewBackgroundLambda(child, layout, item, componentListener, data)
        )
    }
}
