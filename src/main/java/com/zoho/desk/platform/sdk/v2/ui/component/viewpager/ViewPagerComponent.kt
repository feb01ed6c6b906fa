/*
 * Builds a paged screen container: initialization renders the item's children, then creates a
 * ViewPager2 backed by a ScreenPagerAdapter built from the navigation entries of the item's
 * onCreate action. The current page and the adapter's item ids are restored from saved state, and
 * detaching writes the ids back so a later initialization can reuse them. Page selections go to
 * the binder as Selected list actions. List updates collected from the component data are mirrored
 * into the adapter's id list before it is notified. Saved-state keys end in item.key, so several
 * pagers can share one saved state.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.viewpager

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.platform.binder.core.ZPPageView
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.ui.classic.createLinearLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor
import com.zoho.desk.platform.sdk.util.ListUpdate
import com.zoho.desk.platform.sdk.v2.ui.component.listview.BaseListItemView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewFactory
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import com.zoho.desk.platform.sdk.v2.ui.component.util.collectOnAttach
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.adapter.ScreenPagerAdapter
import com.zoho.desk.platform.sdk.v2.ui.util.isScrollEnabled
import java.util.UUID

@SuppressLint("ViewConstructor")
class ViewPagerComponent(
    viewGenerationData: ViewGenerationData
) : BaseListItemView<ZPPageView>(viewGenerationData) {

    var viewPager: ViewPager2? = null
    var adapter: ScreenPagerAdapter? = null
    /**
     * Created once at construction. When there is no dataFactory it is null, so no updates are
     * collected and no page view handler is registered.
     */
    val componentData: ZPListViewData? = componentListener.dataFactory?.invoke()

    @SuppressLint("NotifyDataSetChanged")
    override fun onInitialized() {
        // Clears earlier children so a repeated initialization does not stack a second pager over
        // the first.
        removeAllViews()
        // The factory lambda reads viewPager when it is called, not now, so rendered children can
        // see the pager that is assigned further down.
        val vdata = viewGenerationData.copy(
            componentListener = componentListener.copy(
                pagerAdapterFactory = { viewPager }
            )
        )
        ViewFactory.renderItems(this, vdata)

        // Only the first onCreate action counts. If there is none, or no navigation data comes
        // back, no pager is built and only the rendered items remain.
        item.actionsList.find {
            it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.onCreate
        }?.navigationIDsList?.let {
            componentListener.appProvider.getNavigationsByIds(it)
        }?.let { navigationData ->
            val isImagePreview =
                componentListener.screen?.screenType == ZPlatformUIProtoConstants.ZPScreenType.imagePreview

            viewPager = ViewPager2(context).apply {
                // Deriving the id from the item key keeps it the same across recreations of the
                // same item.
                id = "${item.key}_Z_PLATFORM_VIEW_PAGER".hashCode()
                layoutParams = createLinearLayoutParams(item.itemSizeAttribute)
                // Nested scrolling is on only for image preview screens.
                setNestedScrollingEnabled(isImagePreview)
            }

            binder?.offscreenPageLimit?.let { viewPager?.offscreenPageLimit = it }

            val fragmentManager = componentListener.fragmentManager
            val lifeCycle = componentListener.lifecycleOwner
            // The adapter needs a fragment manager, a lifecycle owner and a binder. If any is
            // missing, the pager has no adapter, and every later adapter step is skipped through
            // safe calls.
            adapter = if (fragmentManager != null && lifeCycle != null && binder != null) {
                ScreenPagerAdapter(
                    item.key,
                    viewGenerationData,
                    fragmentManager,
                    lifeCycle,
                    binder!!,
                    navigationData
                )
            } else {
                null
            }

            val previousItemIds =
                componentListener.savedState?.getLongArray("VIEW_PAGER_ITEM_IDS${item.key}")
            // Restored ids replace the adapter's starting ids. For example, a saved [5, 9] leaves
            // itemIds as exactly [5, 9].
            if (previousItemIds != null) {
                adapter?.itemIds?.clear()
                for (id in previousItemIds) {
                    adapter?.itemIds?.add(id)
                }
            }

            // Every selection notifies the binder and records the position. This includes
            // selections caused by setCurrentItem here and in applyStyle when they change the
            // page.
            viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binder?.doPerform(
                        ZPActionHandler(
                            ZPActionNotifierType.List(
                                item.key,
                                position,
                                ZPActionType.Selected,
                            ),
                            NavigationDataHandler
                        )
                    )
                    // This is the position read back at initialization under the same key.
                    componentListener.savedState?.putInt(
                        "VIEW_PAGER_PAGE${item.key}",
                        position
                    )
                }
            })
            viewPager?.setAdapter(adapter)

            // Runs after setAdapter so that its setCurrentItem has pages to select.
            applyStyle()

            // A value of -1 means nothing was saved. This runs after applyStyle, so a saved page
            // wins over segmentToSelect.
            val page = componentListener.savedState?.getInt(
                "VIEW_PAGER_PAGE${item.key}",
                -1
            )

            page?.let {
                if (it >= 0) {
                    viewPager?.setCurrentItem(it, false)
                }
            }

            this.viewPager?.let { addView(it) }

            // Any earlier listener is detached and removed first, so repeated initialization keeps
            // a single collector.
            componentData?.let { componentData ->
                onAttachStateChangeListener?.let {
                    it.onViewDetachedFromWindow(this)
                    removeOnAttachStateChangeListener(it)
                }
                onAttachStateChangeListener = collectOnAttach(
                    this,
                    componentListener.lifecycleScope,
                    componentData,
                ) { update ->
                    adapter?.apply {
                        when (update) {
                            is ListUpdate.Insert -> {
                                // Each new page gets a fresh random id at its own index. With
                                // positionStart 2 and itemCount 3, ids go in at 2, 3 and 4, and
                                // the old ids from 2 onward shift up by three.
                                for (i in update.positionStart until (update.positionStart + update.itemCount)) {
                                    itemIds.add(i, UUID.randomUUID().toString().hashCode().toLong())
                                }
                                notifyItemRangeInserted(update.positionStart, update.itemCount)
                            }

                            is ListUpdate.Update -> {
                                for (i in update.positionStart until (update.positionStart + update.itemCount)) {
                                    // Each changed position gets a new id, so those pages no
                                    // longer match their previous ids.
                                    itemIds[i] = UUID.randomUUID().toString().hashCode().toLong()
                                }
                                notifyItemRangeChanged(update.positionStart, update.itemCount)
                            }

                            is ListUpdate.Delete -> {
                                // Each removal shifts the rest down, so the range start is removed repeatedly
                                for (i in update.positionStart until (update.positionStart + update.itemCount)) {
                                    itemIds.removeAt(update.positionStart)
                                }
                                notifyItemRangeRemoved(update.positionStart, update.itemCount)
                            }

                            is ListUpdate.Move -> {
                                // The id is taken out and put back at toPosition. With [a, b, c],
                                // moving 0 to 2 gives [b, c, a].
                                val id = itemIds.removeAt(update.fromPosition)
                                itemIds.add(update.toPosition, id)
                                notifyItemMoved(update.fromPosition, update.toPosition)
                            }

                            // Drops every id and refreshes the whole pager.
                            ListUpdate.Empty -> {
                                itemIds.clear()
                                notifyDataSetChanged()
                            }

                            is ListUpdate.Select -> {
                                // Only changes the visible page and leaves the ids untouched.
                                viewPager?.setCurrentItem(update.position, update.smoothScroll)
                            }

                            else -> {}
                        }
                    }

                }
            }
        }
    }

    /**
     * Hands the data's listViewHandler to the binder as its page view handler. Nothing happens
     * without componentData or a binder.
     */
    override fun onBinderSet() {
        componentData?.listViewHandler?.let {
            binder?.onPageViewHandler(it)
        }
    }

    override fun onDetachedFromWindow() {
        // Stores the ids before the view detaches. With no adapter, null is stored under the key.
        componentListener.savedState?.putLongArray(
            "VIEW_PAGER_ITEM_IDS${item.key}",
            adapter?.itemIds?.toLongArray()
        )
        super.onDetachedFromWindow()
    }

    /**
     * Style binding turns off swiping when scrolling is disabled and tints the overscroll glow of
     * the pager's first child when that child is a RecyclerView.
     */
    fun applyStyle() {
        ViewStyler.bindGroupItem(this, item, componentListener, zpViewData) { attrs ->
            viewPager?.setUserInputEnabled(attrs.isScrollEnabled())
            viewPager?.getChildAt(0)?.let { view ->
                if (view is RecyclerView) {
                    view.setEdgeEffectColor(
                        attrs.tintColorId,
                        context,
                        componentListener.appProvider.uiManager
                    )
                }
            }

            // Moves to segmentToSelect without animation each time the style callback runs.
            viewPager?.setCurrentItem(
                attrs.tabViewStyle.segmentToSelect,
                false
            )
        }
    }

    /**
     * One stateless instance is passed with every page selection action.
     */
    private object NavigationDataHandler : (ZPlatformNavigationData) -> Unit {
        // Page selection ignores navigation results
        override fun invoke(navigationData: ZPlatformNavigationData) {
        }

    }

}
