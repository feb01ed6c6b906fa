/*
 * Wraps a ClassicScrollView, its item and its config as a function of view data, handing each new
 * view data to applyConditionalItemStyle together with a style callback for the scroll view.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.customviews.ClassicScrollView

/**
 * Binds view data to the scroll view by applying its item style.
 */
internal class CustomViewBinderLambda(
    private val clickableHolder: ClassicScrollView,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ClassicViewConfig
) : Function1<ZPlatformViewData?, Unit> {
    override fun invoke(viewData: ZPlatformViewData?) {
        // A new CustomViewStyleLambda is built on every call so the style callback captures this
        // call's viewData, which it needs for the edge-glow colour.
        item.applyConditionalItemStyle(componentListener,
            viewData,
            CustomViewStyleLambda(
                clickableHolder,
                item,
                componentListener,
                viewData
            )
        )
    }
}
