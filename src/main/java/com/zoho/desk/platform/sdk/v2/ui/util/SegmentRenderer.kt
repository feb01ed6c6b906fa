/*
 * Renders one screen segment into its layout. List, edit-list and pending-update screens are built
 * straight from the screen's list item. The ASAP SDK app gets a styled ScrollStateView fed by a
 * ScrollContentAdapter; other apps get a RecyclerView with a ZPlatformRecyclerViewAdapter. Either
 * adapter is stored on the fragment. All other screens fetch a render event and hand a
 * ContainerPrepareCallback to prepareScreenData.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyle
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParams
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.ZPlatformRecyclerViewAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.listview.applyStyle
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.adapter.ScrollContentAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import com.zoho.desk.platform.sdk.v2.ui.component.util.checkAndGetPatternList
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal class SegmentRenderer(
    private val fragment: ZPlatformScreenFragment,
    private val segmentType: ZPScreenSegmentType
) : (ZPlatformUIProto.ZPSegment, ViewGroup) -> Unit {

    override fun invoke(segment: ZPlatformUIProto.ZPSegment, segmentLayout: ViewGroup) {
        // Any one of the three flags selects the list path. If listItem is null, the run block is
        // skipped and nothing is drawn, with no fallback to prepared data.
        if (fragment.screenInfo.pendingUpdate || fragment.screenInfo.isEditList || fragment.screenInfo.isList) {
            // Inside this block, this@run is the list item, which sizes and styles the list view
            // itself. The outer wrapper takes its size and style from segment.
            fragment.screenInfo.listItem?.run {
                // The ASAP SDK shows list screens in a scroll view instead of a RecyclerView.
                if (fragment.screenInfo.isList && fragment.appDataProvider.appId == "ZohoDeskASAPSDK") {
                    segmentLayout.run wrapper@{
                        ScrollStateView(context).apply {
                            layoutParams = createLayoutParams(this@run.segmentSizeAttribute, segmentLayout)
                            ViewStyler.applyItemBackground(
                                this,
                                fragment.componentUtil,
                                this@run.style
                            )
                            ViewStyler.applyShadow(
                                this,
                                this@run.style.shadowStyle,
                                this@run.segmentSizeAttribute
                            )
                            ViewStyler.applyRippleForActions(
                                this,
                                this@run.actionsList
                            )
                            // Nested scrolling is enabled only when the list item's style reports
                            // scrolling as enabled.
                            isNestedScrollingEnabled = this@run.style.isScrollEnabled()
                            // The edge glow is tinted only if tintColorId resolves to a color;
                            // otherwise it stays untouched.
                            fragment.componentUtil.componentContext.themeColorResolver
                                .findColor(this@run.style.tintColorId, null)?.let { color ->
                                ViewStyler.setEdgeGlowColor(
                                    this,
                                    color
                                )
                            }
                            isFillViewport = true
                            hideKeyBoard = true
                            restoreScrollPosition()
                            fragment.scrollViewAdapter = ScrollContentAdapter(
                                this,
                                fragment.viewModel,
                                this@run.checkAndGetPatternList(fragment.appDataProvider),
                                fragment.componentUtil
                            )
                            // Unlike the RecyclerView branch, segmentLayout is not cleared first,
                            // so existing children remain beside the scroll view.
                            segmentLayout.addView(this)

                        }
                    }
                } else {
                    // fixedSize is false only for list screens, and true for edit-list or
                    // pending-update screens that are not lists. Paging goes through
                    // LoadMoreBinder to the view model.
                    val listAdapter = ZPlatformRecyclerViewAdapter(
                        identifier = fragment.screenInfo.zpScreen.rUid,
                        listView = fragment.viewModel,
                        patternList = checkAndGetPatternList(fragment.appDataProvider),
                        componentListener = fragment.componentUtil,
                        fixedSize = !fragment.screenInfo.isList,
                        onLoadMore = LoadMoreBinder(fragment)
                    )
                    // The adapter is stored before the segment-type check, so it is kept even when
                    // no RecyclerView is created.
                    fragment.listViewAdapter = listAdapter
                    listAdapter.apply adapter@{
                        // Only a listItem segment type gets views; for any other type the adapter
                        // is never attached.
                        if (this@run.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.listItem) {
                            // Clearing first makes a repeated render replace the wrapper and
                            // RecyclerView rather than stack another copy.
                            segmentLayout.removeAllViews()
                            segmentLayout.addView(LinearLayout(segmentLayout.context).apply {
                                orientation= LinearLayout.VERTICAL
                                layoutParams = createLayoutParams(segment.segmentSizeAttribute, segmentLayout)
                                applyViewItemStyle(
                                    fragment.componentUtil.componentContext,
                                    segment.style
                                )
                                addView(RecyclerView(this.context).apply {
                                    // The id comes from the screen's rUid, so it is the same on
                                    // every render of that screen, which lets Android match saved
                                    // view state to this view.
                                    id = (fragment.screenInfo.zpScreen.rUid + "Z_PLATFORM_RECYCLER_VIEW").hashCode()
                                    layoutParams = createLayoutParams(
                                        this@run.segmentSizeAttribute,
                                        null
                                    )
                                    applyStyle(this@run.style)
                                    applyViewItemStyle(
                                        fragment.componentUtil.componentContext,
                                        this@run.style
                                    )
                                    // For list screens, the view cache is sized to the item count
                                    // at this moment, and touching the list hides the keyboard.
                                    if (!this@adapter.fixedSize) {
                                        setItemViewCacheSize(this@adapter.itemCount)
                                        setOnTouchListenerForHideKeyboard()
                                    }
                                    adapter = this@adapter
                                })
                            })
                        }
                    }
                }
            }
        } else {
            // On non-list screens, the render event for this segment type yields a pattern key
            // only when it is a Render; otherwise null is used.
            segmentLayout.run {
                val renderEvent = fragment.viewModel.render(
                    ZPRenderUIType.Screen(segmentType)
                )
                val patternKey =
                    if (renderEvent is ZPRender.Render) renderEvent.patternKey else null
                // This method does not draw the segment. It is drawn into segmentLayout only when
                // the ContainerPrepareCallback is invoked with a data-item consumer.
                fragment.viewModel.prepareScreenData(
                    screenDataSource = ZPScreenDataSource.Container(
                        ContainerPrepareCallback(segmentLayout, segment, fragment, patternKey)
                    )
                )
            }
        }
    }

}
