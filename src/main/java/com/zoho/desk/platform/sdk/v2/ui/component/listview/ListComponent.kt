/*
 * Hosts a list item as one of three child structures picked from the style's layout type: a
 * RecyclerView with a ZPlatformRecyclerViewAdapter, a ChipGroup filled by a ViewHolderContainer,
 * or a ScrollStateView wrapping a vertical LinearLayout filled by a ViewHolderContainer. rebuild
 * discards whatever was built before and builds the structure for the given style; onInitialized
 * runs it once with the item's own style. While the view is attached, updates collected from
 * listData are forwarded to whichever adapter exists. observeStyle rebuilds when the layout type
 * changes and otherwise restyles in place, and RecyclerView load-more requests go to the binder
 * through LoadMoreListener.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListLayoutType
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenSegmentInflater
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.ViewHolderContainer
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.ZPlatformRecyclerViewAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import com.zoho.desk.platform.sdk.v2.ui.component.util.checkAndGetItemList
import com.zoho.desk.platform.sdk.v2.ui.component.util.collectOnAttach
import com.zoho.desk.platform.sdk.v2.ui.component.util.setEdgeGlowColor
import com.zoho.desk.platform.sdk.v2.ui.util.isScrollEnabled
import com.zoho.desk.platform.sdk.view.R

@SuppressLint("ViewConstructor")
class ListComponent(
    viewGenerationData: ViewGenerationData
) : BaseListItemView<ZPListView>(viewGenerationData) {
    /**
     * Obtained once, at construction, from the listener's data factory; when it is null, rebuild
     * registers no collector and onBinderSet does nothing.
     */
    val listData: ZPListViewData? =
        componentListener.dataFactory?.invoke()

    /**
     * Holds the style most recently passed to rebuild; observeStyle compares its layout type with
     * each incoming style to choose between rebuilding and restyling.
     */
    private var style: ZPItemStyle = item.style
    /**
     * After any rebuild, only the view and adapter pair for the current layout type are non-null,
     * because rebuild clears all of them before building.
     */
    private var scrollView: ScrollStateView? = null
    private var containerLayout: LinearLayout? = null
    private var containerAdapter: ViewHolderContainer<LinearLayout>? = null
    private var recyclerView: RecyclerView? = null
    private var listAdapter: ZPlatformRecyclerViewAdapter? = null
    private var chipGroup: ChipGroup? = null
    private var chipAdapter: ViewHolderContainer<ChipGroup>? = null

    /**
     * Adjusts the existing views without recreating them, so the layout type of the given style
     * must map to the same ListViewType as the views already built.
     */
    private fun setListStyle(style: ZPItemStyle) {
        when (getListViewType(style.listStyle.layoutType)) {
            ListViewType.CHIP_GROUP -> {
                // For an editable chip group, a tap anywhere on this component finds an EditText
                // inside it and shows the keyboard.
                setOnClickListener(if (style.textStyle.isEditable) View.OnClickListener {
                    ScreenSegmentInflater.findEditText(this)?.showKeyboard()
                } else null)
                // setOnClickListener marks a view clickable even when it is given null, so this
                // line resets clickability to false when the text is not editable.
                isClickable = style.textStyle.isEditable
            }

            ListViewType.SCROLL_VIEW -> {
                // If the theme colour cannot be resolved from tintColorId and the data colour, the
                // edge glow is left unchanged.
                scrollView?.isNestedScrollingEnabled = style.isScrollEnabled()
                componentListener.themeColorResolver.findColor(
                    style.tintColorId,
                    zpViewData.dataColor
                )?.let {
                    scrollView?.setEdgeGlowColor(it.toInt())
                }
            }

            else -> recyclerView?.applyStyle(style)
        }
    }

    /**
     * Every child and adapter reference is cleared first, so an adapter from an earlier layout
     * type cannot keep receiving list updates through the collector registered below.
     */
    fun rebuild(style: ZPItemStyle) {
        removeAllViews()
        chipGroup = null
        chipAdapter = null
        recyclerView = null
        listAdapter = null
        scrollView = null
        containerLayout = null
        containerAdapter = null
        this.style = style
        when (getListViewType(style.listStyle.layoutType)) {
            ListViewType.CHIP_GROUP -> {
                chipGroup = ChipGroup(context).apply {
                    // The id comes from the item key plus a per-type suffix, so the same key
                    // yields the same id on every rebuild.
                    id = (item.key + "Z_PLATFORM_CHIP_GROUP").hashCode()
                    setChipSpacing(0)
                }
                // Runs after chipGroup is assigned because setListStyle picks its branch from the
                // style's layout type.
                setListStyle(style)
                addView(chipGroup)
                // Adapters are created only when a binder is present; without one, the views are
                // added but stay empty. The copied listener records each action through
                // setOnPerformAction before passing its handler to binder.doPerform.
                binder?.let { binder ->
                    val adapter = ViewHolderContainer(
                        viewGroup = chipGroup!!,
                        listView = binder,
                        patternList = item.checkAndGetItemList(componentListener.appDataProvider),
                        componentListener = componentListener.copy(
                            proceedDoPerform = { actionData ->
                                componentListener.setOnPerformAction(
                                    actionData
                                )
                                binder.doPerform(actionData.handler)
                            }
                        ),
                        scrollContainer = null
                    )
                    chipAdapter = adapter
                }
            }

            ListViewType.SCROLL_VIEW -> {
                // The scroll view receives the listener's saved state and a key built from the
                // item key.
                scrollView = ScrollStateView(
                    context,
                    componentListener.savedState,
                    item.key + "Z_PLATFORM_SCROLL_STATE"
                )
                    .apply {
                        id =
                            (item.key + "_Z_PLATFORM_SCROLLVIEW").hashCode()
                        isFillViewport = true
                    }
                // Items are added to this vertical container by containerAdapter, not directly to
                // the scroll view, and the scroll view is passed to that adapter as its scroll
                // container.
                containerLayout =
                    LinearLayout(context).apply {
                        id = R.id.z_platform_scroll_view_container
                        orientation = LinearLayout.VERTICAL
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                scrollView?.addView(containerLayout!!)
                setListStyle(style)
                addView(scrollView)
                binder?.let { binder ->
                    containerAdapter =
                        ViewHolderContainer(
                            viewGroup = containerLayout!!,
                            listView = binder,
                            patternList = item.checkAndGetItemList(componentListener.appDataProvider),
                            componentListener = componentListener.copy(
                                proceedDoPerform = { actionData ->
                                    componentListener.setOnPerformAction(
                                        actionData
                                    )
                                    binder.doPerform(actionData.handler)
                                }
                            ),
                            scrollContainer = scrollView
                        )
                }
            }

            else -> {
                // Every layout type other than chip, chipGroup and fixed ends up here,
                // UNRECOGNIZED included.
                recyclerView =
                    RecyclerView(context).apply {
                        id =
                            (item.key + "Z_PLATFORM_RECYCLER_VIEW").hashCode()
                    }
                setListStyle(style)
                addView(recyclerView)
                binder?.let { binder ->
                    listAdapter =
                        ZPlatformRecyclerViewAdapter(
                            identifier = item.key,
                            listView = binder,
                            patternList = item.checkAndGetItemList(componentListener.appDataProvider),
                            componentListener = componentListener.copy(
                                proceedDoPerform = { actionData ->
                                    componentListener.setOnPerformAction(
                                        actionData
                                    )
                                    binder.doPerform(actionData.handler)
                                }
                            ),
                            fixedSize = true,
                            onLoadMore = LoadMoreListener(binder, this)
                        )
                }
                // When there is no binder, listAdapter is still null here, so the RecyclerView is
                // given no adapter.
                recyclerView?.adapter = listAdapter
            }
        }
        // All three adapters are notified, but after rebuild only one of them is non-null, so each
        // update reaches only the current structure.
        listData?.let { data ->
            // Drop the previous attach listener before registering a new collector
            onAttachStateChangeListener?.let { listener ->
                listener.onViewDetachedFromWindow(this)
                // Calling the detach callback by hand runs the old listener's detach handling even
                // though the view is still attached, so the old collector and the new one are not
                // both active.
                removeOnAttachStateChangeListener(listener)
            }
            onAttachStateChangeListener =
                collectOnAttach(
                    this,
                    componentListener.lifecycleScope,
                    data
                ) { listUpdate ->
                    containerAdapter?.onNotify(listUpdate)
                    chipAdapter?.onNotify(listUpdate)
                    listAdapter?.notifyListView(listUpdate)
                }
        }
    }

    /**
     * Passes the data's list view handler to the binder; nothing happens when either listData or
     * its handler is null.
     */
    override fun onBinderSet() {
        listData?.listViewHandler?.let { binder?.onListViewHandler(it) }
    }

    /**
     * The when has no else branch, so adding a new ZPListLayoutType constant will not compile
     * until it is mapped. For example, fixed maps to SCROLL_VIEW, while grid and UNRECOGNIZED both
     * map to RECYCLER_VIEW.
     */
    fun getListViewType(type: ZPListLayoutType): ListViewType = when (type) {
        ZPListLayoutType.list,
        ZPListLayoutType.grid,
        ZPListLayoutType.overlap,
        ZPListLayoutType.fitIn,
        ZPListLayoutType.sheet,
        ZPListLayoutType.UNRECOGNIZED -> ListViewType.RECYCLER_VIEW
        ZPListLayoutType.chip, ZPListLayoutType.chipGroup -> ListViewType.CHIP_GROUP
        ZPListLayoutType.fixed -> ListViewType.SCROLL_VIEW
    }

    override fun onInitialized() {
        rebuild(item.style)
    }

    /**
     * The check compares raw layout types, not ListViewType. Switching from list to grid therefore
     * triggers a full rebuild, even though both use a RecyclerView.
     */
    fun observeStyle() {
        ViewStyler.bindGroupItem(
            this,
            item,
            componentListener,
            zpViewData
        ) { style ->
            if (this.style.listStyle.layoutType != style.listStyle.layoutType) {
                rebuild(style)
            } else {
                setListStyle(style)
            }
        }
    }

    private class LoadMoreListener(
        private val binder: ZPListView,
        private val component: ListComponent
    ) : (Number) -> Unit {
        /**
         * The index is truncated to Int (3.7 becomes 3). The binder reports its loading state back
         * through a LoadingStateListener tied to this component.
         */
        override fun invoke(index: Number) {
            binder.loadMore(index.toInt(), LoadingStateListener(component))
        }
    }

    enum class ListViewType {
        RECYCLER_VIEW,
        CHIP_GROUP,
        SCROLL_VIEW
    }
}
