/*
 * Finds the item to draw for the fragment's segment and builds its view into the fragment's
 * container. The segment, app data provider and item key come from headlessUIData. The pattern
 * item found for patternKey is narrowed to a child matching itemKey where one exists. The chosen
 * item goes to ViewFactory.createItemView with the caller's prepareData callback.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment

class ScreenItemLookup(private val fragment: PlatformFragment, private val patternKey: String?) : ((ZPDataItem) -> Unit) -> Unit {

    override fun invoke(prepareData: (ZPDataItem) -> Unit) {
        val headlessUIData = fragment.headlessUIData
        val appDataProvider = headlessUIData.appDataProvider
        val itemKey = headlessUIData.itemKey
        var segmentItem: ZPlatformUIProto.ZPItem? = null

        headlessUIData.segment?.let { parent ->
            val patternItem = ItemViewFactory.findIncludedPatternItem(parent, appDataProvider, patternKey)
            // If the segment is null or no pattern item is found, segmentItem stays null and no
            // view is built.
            if (patternItem != null) {
                // Prefer the child matching itemKey, falling back to the pattern item itself
                segmentItem = if (itemKey != null && patternItem.key != itemKey) {
                    ViewFactory.checkAndGetItemList(patternItem, appDataProvider).firstOrNull { child ->
                        child.key == itemKey
                    } ?: patternItem
                } else {
                    patternItem
                }
            }
        }

        // segmentItem is a local var changed inside a lambda, so Kotlin cannot smart-cast it; that
        // is why it is read with !! after this check.
        if (segmentItem != null) {
            ViewFactory.createItemView(
                ViewGenerationData(
                    fragment.containerWrapper,
                    segmentItem!!,
                    prepareData,
                    fragment.uiBuilder
                )
            )
        }
    }
}
