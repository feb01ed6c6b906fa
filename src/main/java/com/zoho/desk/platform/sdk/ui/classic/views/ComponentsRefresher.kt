/*
 * Rebinds a LinearLayout group when condition data changes. It can first rebuild the children from
 * the item, then reapplies hugging priorities on custom item views, and finally binds the group's
 * style and data through bindViewGroup.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applyHuggingPriorities
import com.zoho.desk.platform.sdk.ui.classic.customviews.CustomItemView

/**
 * item supplies the children and the bound group, while priorityItem only supplies hugging priorities.
 */
class ComponentsRefresher constructor(
    private val remove: Boolean,
    private val view: LinearLayout,
    private val item: ZPItem,
    private val key: String,
    private val dataFinder: (String) -> ZPlatformViewData?,
    private val componentListener: ClassicViewConfig,
    private val priorityItem: ZPItem
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(condData: ZPlatformViewData?) {
        // With remove set, every existing child is dropped and rebuilt through ItemViewFactory
        // from item, key and dataFinder. Without it, the current children are kept as they are.
        if (remove) {
            view.removeAllViews()
            ItemViewFactory.addChildItemViews(
                item,
                view,
                key,
                dataFinder,
                componentListener
            )
        }
        if (view is CustomItemView) {
            // Hugging priorities come from priorityItem rather than item, and only a
            // CustomItemView receives them.
            view.applyHuggingPriorities(priorityItem)
        }
        view.bindViewGroup(condData, item, componentListener)
    }
}
