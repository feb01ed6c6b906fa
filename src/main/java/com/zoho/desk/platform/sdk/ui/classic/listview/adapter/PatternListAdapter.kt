package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applySize
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseRecyclerAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseViewHolder

internal class PatternListAdapter(
    val itemData: ZPlatformUIProto.ZPItem,
    val zPlatformListDataBridge: ZPlatformListDataBridge,
    val componentListener: ClassicViewConfig, dataSource: BaseRecyclerAdapter.DataSource<ZPlatformContentPatternData>,
    viewType: Int
) : BaseRecyclerAdapter<Unit, ZPlatformContentPatternData, Unit>(dataSource, viewType) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ZPlatformContentPatternData> {
        // The container starts empty; bind() fills it with the views for the item's pattern.
        return PatternViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams =
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.NO_GRAVITY
                }
        })
    }

    inner class PatternViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ZPlatformContentPatternData>(parent) {

        override fun bind(data: ZPlatformContentPatternData) {
            // Reuse is possible only when the views already built belong to this item's pattern. A
            // mismatched tag, or no children, falls through to a full rebuild below.
            if (parent.childCount > 0) {
                // Same pattern as the views already inflated: only rebind their data
                if ((parent.tag as? String) == data.patternKey) {
                    // The callbacks are rebuilt per bind so navigation and failures refer to the
                    // current item, not the one these views showed before.
                    val viewConfig = componentListener.copy(
                        onNavigate = PrevNextCallback(this@PatternListAdapter, data),
                        onFailure = CategoryPermaLinkFailHandler(this@PatternListAdapter)
                    )
                    ItemViewFactory.findIncludedItem(
                        itemData,
                        componentListener.itemTemplates,
                        data.patternKey
                    )?.let { included ->
                        val fieldData = ItemViewFactory.collectViewData(included, componentListener.itemTemplates)
                        val binding = zPlatformListDataBridge.bindListItem(data, fieldData)
                        fieldData.forEach { fieldData ->
                            val view = ItemViewFactory.findViewByFieldName(parent, fieldData.key)
                            // Fields whose view is missing or carries no ZPlatformUILiveData tag
                            // are skipped.
                            val uiState = view?.tag as? ZPlatformUILiveData ?: return@forEach
                            uiState.recordId = data.uniqueId
                            uiState.componentListener = viewConfig
                            // A value is posted only when the view accepts updates and the bridge
                            // produced bindings for a matching key.
                            if (uiState.postValue != null && binding != null) {
                                binding.find { cd -> cd.key == fieldData.key }?.let { cd ->
                                    uiState.postValue!!.invoke(cd)
                                }
                            }
                        }
                    }
                    return
                }
            }
            // The pattern key is stored before inflating so the next bind can detect a matching
            // pattern. If no included item is found, the container stays empty, so the next bind
            // rebuilds again.
            parent.tag = data.patternKey
            parent.removeAllViews()
            ItemViewFactory.findIncludedItem(itemData, componentListener.itemTemplates, data.patternKey)
                ?.let { included ->
                    parent.applySize(included.itemSizeAttribute)
                    val binding = zPlatformListDataBridge.bindListItem(
                        data, ItemViewFactory.collectViewData(
                            included, componentListener.itemTemplates
                        )
                    )
                    ItemViewFactory.addItemView(
                        included,
                        parent,
                        data.uniqueId,
                        callbacks = CategoriesCallback(binding),
                        viewConfig = componentListener.copy(onNavigate = CategoryPermaLinkSuccessHandler(this@PatternListAdapter, data))
                    )
                }
        }
    }

    // View type of an item is the hash of its pattern key
    override fun getViewType(position: Int): Int {
        // With a header, adapter position 0 is the header, so position 3 maps to items[2].
        // Distinct keys with equal hashes share a view type. bind() still compares the full key
        // held in the tag.
        return items[position - if (hasHeader) 1 else 0].patternKey.hashCode()
    }
}
