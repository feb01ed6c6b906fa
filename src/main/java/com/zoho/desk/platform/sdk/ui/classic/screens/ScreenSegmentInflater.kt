/*
 * Builds the view trees for a screen's schema segments and for its toolbar. Each container entry
 * point fixes a tag string and hands off to inflateSegment, which clears the container, binds the
 * segment's included pattern through the caller's getItems callback and attaches a styled vertical
 * layout. inflateToolbar wires the fragment's top navigation segment into a Toolbar: left button,
 * title, right buttons and a scroll listener that shows or hides the title. It then stores a
 * ZPlatformUILiveData in toolbar.tag. dispatchToolbarData pushes later data through that tag, so
 * it only reaches the label and left button after inflateToolbar has run. The object exposes the
 * same functions with the receiver as the first argument.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction.ZPActionType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.addItemView
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyImageItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyleDefaults
import com.zoho.desk.platform.sdk.ui.classic.collectViewData
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.findIncludedPatternItem
import com.zoho.desk.platform.sdk.ui.classic.findItemByType
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.TopNavCollapsePredicate
import com.zoho.desk.platform.sdk.ui.classic.filterAnimations
import com.zoho.desk.platform.sdk.ui.classic.getIncludedItems
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull

/**
 * The tag comes from the segment's own type enum name, while the other entry points below pass a
 * fixed literal.
 */
internal fun ViewGroup.inflateSegmentByType(
    segmentBodyData: ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ClassicViewConfig
) = inflateSegment(segmentBodyData.segmentType.name, segmentBodyData, getItems, componentListener, null)

internal fun ViewGroup.inflateBottomNavigation(
    segmentBodyData: ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ClassicViewConfig
) = inflateSegment("bottomNavigation", segmentBodyData, getItems, componentListener, null)

/**
 * The only entry point that forwards a recordId; all the others pass null into
 * findIncludedPatternItem.
 */
internal fun ViewGroup.inflateErrorScreen(
    segmentBodyData: ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ClassicViewConfig,
    recordId: String?
) = inflateSegment("errorScreen", segmentBodyData, getItems, componentListener, recordId)

internal fun ViewGroup.inflateHeader(
    segmentData: ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ClassicViewConfig
) = inflateSegment("header", segmentData, getItems, componentListener, null)

internal fun ViewGroup.inflateSearch(
    segmentBodyData: ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ClassicViewConfig
) = inflateSegment("search", segmentBodyData, getItems, componentListener, null)

internal fun ViewGroup.inflateTopNavigation(
    segmentBodyData: ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ClassicViewConfig
) = inflateSegment("topNavigation", segmentBodyData, getItems, componentListener, null)

/**
 * Without an included pattern, an empty but styled layout is still added. If getSegmentItems
 * returns null or an empty list, the function returns after removeAllViews, so the container is
 * left blank and the new layout is never styled or attached.
 */
private fun ViewGroup.inflateSegment(
    tag: String,
    segment: ZPSegment,
    getSegmentItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    listener: ClassicViewConfig,
    recordId: String?
) {
    // Clearing first makes repeated inflation replace the old segment instead of stacking a second
    // layout under it.
    removeAllViews()

    val segmentLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The size attribute is resolved against this container, not against the new layout.
        layoutParams =
            createLayoutParams(segment.segmentSizeAttribute, this@inflateSegment)
    }

    val pattern = segment.findIncludedPatternItem(listener.appDataProvider, recordId)
    if (pattern != null) {
        val segmentDataList = getSegmentItems(pattern.collectViewData(listener.appDataProvider)) ?: return
        if (segmentDataList.isEmpty()) return
        // The lookup returns the first entry whose key matches, so with duplicate keys the earlier
        // entry wins, and a missing key yields null.
        pattern.addItemView(segmentLayout, tag, { key -> segmentDataList.firstOrNull { it.key == key } }, listener)
    }

    // Styling happens after the items are added, and the layout is attached to the container only
    // as the last step.
    segmentLayout.applyViewItemStyleDefaults(listener, segment.style)
    addView(segmentLayout)
}

/**
 * Styles the container itself from the segment's style without inflating or removing any children.
 */
internal fun ViewGroup.applySegmentStyle(
    segmentData: ZPSegment,
    componentListener: ClassicViewConfig
) {
    applyViewItemStyleDefaults(componentListener, segmentData.style)
}

/**
 * Does nothing unless a toolbar is passed and the fragment has a top navigation segment.
 */
internal fun ScreenFragment.inflateToolbar(
    toolbar: Toolbar?,
    recordId: String,
    segmentContainer: ViewGroup?
) {
    if (toolbar == null) return
    val segment = topNavigationBarSegment ?: return

    val activity = requireActivity()
    if (activity is AppCompatActivity) {
        // The title is disabled on whatever support action bar the activity already has, before
        // any new toolbar is installed.
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        // A native segment turns the toolbar into the support action bar with an up arrow; a
        // non-native one hides the toolbar.
        if (segment.configuration.isNative) {
            try {
                activity.setSupportActionBar(toolbar)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                activity.supportActionBar?.show()
            } catch (e: Exception) {
            }
        } else {
            toolbar.visibility = View.GONE
        }
    }
    // The net rule: the toolbar is hidden only for an AppCompatActivity with a non-native segment,
    // and is visible in every other case.
    if (activity !is AppCompatActivity || segment.configuration.isNative) toolbar.visibility = View.VISIBLE
    // Without a view model, the function stops here, after visibility has been set but before any
    // data is bound.
    val viewModel = viewModel ?: return

    val segmentDataList = ArrayList<ZPlatformViewData>().apply {
        // Gathers the view data of every included pattern into one list, which bindTopNavigation
        // turns into the bound data used below.
        ItemViewFactory.run { segment.getIncludedPatterns(appDataProvider) }.forEach { addAll(it.collectViewData(appDataProvider)) }
    }
    val segmentViewData = viewModel.bindTopNavigation(segmentDataList)
    // A null or empty binding leaves the toolbar unstyled and without items, listener or live data
    // tag.
    if(segmentViewData.isNullOrEmpty()) return

    toolbar.applyViewItemStyleDefaults(zPlatformComponentListener, segment.style)

    // Only the first pattern of each type is used; any further left buttons, labels or right
    // buttons are ignored.
    val leftButton = segment.patternsList.find { it.itemType == ZPItemType.leftBarButton }
    val titleLabel = segment.patternsList.find { it.itemType == ZPItemType.label }
    val rightButton = segment.patternsList.find { it.itemType == ZPItemType.rightBarButton }

    // --- Left button — sets ImageButton inside Toolbar ---
    if (leftButton != null) {
        val viewData = segmentViewData.firstOrNull { it.key == leftButton.key }
        if (viewData != null) {
            // Tags the first ImageButton child, which is the toolbar's navigation button, with the
            // left button's key.
            toolbar.children.find { it is ImageButton }?.tag = leftButton.key
            // The icon is tinted only when resolveColor yields a color; otherwise it is set as the
            // navigation icon untinted.
            viewData.imageValue?.placeHolderIcon?.let { icon ->
                resolveColor(leftButton.style.tintColorId, appDataProvider.uiManager, viewData.dataColor.nonZeroIntOrNull())?.let {
                    DrawableCompat.setTint(icon, it)
                }
                toolbar.navigationIcon = icon
            }
            leftButton.applyConditionalItemStyle(zPlatformComponentListener, viewData) { style ->
                val imageBtn =
                    toolbar.children.find { it is ImageButton } as? ImageButton
                imageBtn?.applyImageItemStyle(leftButton, zPlatformComponentListener, style, viewData)
                // The hide flag is checked after the style is applied, so a hidden left button
                // loses its icon entirely.
                if(viewData.isHide)
                    toolbar.navigationIcon = null
            }
            // Each tap action installs a navigation click listener, so if several are present the
            // last one replaces the others.
            leftButton.actionsList.forEach { action ->
                if (action.uiActionType == ZPActionType.tap) {
                    toolbar.setNavigationOnClickListener {
                        zPlatformComponentListener.onPatternAction?.invoke(action, null)
                    }
                }
            }
        }
    }

    // --- Title label ---
    if (titleLabel != null) {
        val viewData = segmentViewData.firstOrNull { it.key == titleLabel.key }
        if (viewData != null) {
            // Setting the title first matters: Toolbar creates its title TextView only for a
            // non-empty title, so with an empty title the find below returns null and styling is
            // skipped.
            toolbar.title = viewData.dataValue?.data ?: ""
            titleLabel.applyConditionalItemStyle(zPlatformComponentListener,
                viewData
            ) { style ->
                val textView =
                    toolbar.children.find { it is TextView } as? TextView
                        ?: return@applyConditionalItemStyle
                textView.applyTextItemStyle(
                    titleLabel,
                    this.zPlatformComponentListener,
                    style,
                    viewData
                )
                // The title TextView is tagged with the data key, not with the label pattern's
                // key.
                textView.tag = viewData.key
            }
        } else {
            toolbar.title = ""  // always clear when no data
        }
    } else {
        toolbar.title = ""  // always clear when no label in schema
    }

    // --- Right buttons ---
    if (rightButton != null) {
        // Remove any previous right button container from a prior render
        val previousContainer = toolbar.findViewWithTag<View>(rightButton.key)
        // The old container is found by the right button's key in its tag; removing it keeps
        // re-inflation from stacking duplicate button rows.
        if (previousContainer != null) {
            toolbar.removeView(previousContainer)
        }

        // Always create fresh
        val rightContainer = LinearLayout(toolbar.context).apply {
            // Full height and END gravity place the row at the end edge of the toolbar.
            layoutParams =
                Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { gravity = Gravity.END }
            tag = rightButton.key
        }
        toolbar.addView(rightContainer)

        // Each menu item is built with the screen's recordId and resolves its data by key from the
        // bound list.
        rightButton.itemsList.forEach { zpMenuItem ->
            zpMenuItem?.addItemView(rightContainer, recordId, { key -> segmentViewData.firstOrNull { it.key == key } }, zPlatformComponentListener)
        }
        // The container keeps LinearLayout's default horizontal orientation, so CENTER gravity
        // centres each button vertically within the full height.
        rightContainer.children.forEach { (it.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.CENTER }
    }

    // Runs on every inflation so the previous scroll listener for this toolbar is replaced, not
    // added to.
    setupTopNavigationAnimation(toolbar, segmentContainer)

    // --- Store live data tag ---
    toolbar.tag = ZPlatformUILiveData(data = null, key = "ZPlatformToolbarLiveData", postValue = { data ->
        if (data.key == leftButton?.key) {
            // Unlike the initial bind, the hide check here runs after the style block, so it
            // clears the icon even when no conditional style applies.
            data.imageValue?.placeHolderIcon?.let { icon ->
                resolveColor(leftButton?.style?.tintColorId, appDataProvider.uiManager, data.dataColor.nonZeroIntOrNull())?.let {
                    DrawableCompat.setTint(icon, it)
                }
                toolbar.navigationIcon = icon
            }
            if (leftButton != null) {
                leftButton.applyConditionalItemStyle(zPlatformComponentListener, data) { style ->
                    val imageBtn =
                        toolbar.children.find { it is ImageButton } as? ImageButton ?: return@applyConditionalItemStyle
                    imageBtn.applyImageItemStyle(leftButton, zPlatformComponentListener, style, data)
                }
            }
            if(data.isHide)
                toolbar.navigationIcon = null
        }
        if (data.key == titleLabel?.key) {
            // Here the title may become null, unlike the initial bind, which substitutes an empty
            // string.
            toolbar.title = data.dataValue?.data
            if (titleLabel != null) {
                titleLabel.applyConditionalItemStyle(zPlatformComponentListener,
                    data
                ) { style ->
                    (toolbar.children.find { it is TextView } as? TextView)
                        ?.applyTextItemStyle(titleLabel, zPlatformComponentListener, style, data)
                }
            }
        }
    })
}

/**
 * Only native segments are updated. For the label and the left button, a placeholder
 * ZPlatformViewData built from an empty string is posted when the list has no matching key.
 */
internal fun ScreenFragment.dispatchToolbarData(toolbar: Toolbar?, viewDataList: List<ZPlatformViewData>) {
    if (toolbar == null) return
    val segment = topNavigationBarSegment ?: return
    if (!segment.configuration.isNative) return

    val toolbarLiveData = toolbar.tag as? ZPlatformUILiveData
    // The pattern is resolved without a recordId, unlike the right buttons, which were built with
    // one.
    val pattern = segment.findIncludedPatternItem(appDataProvider, null) ?: return

    val labelItem = pattern.findItemByType(ZPItemType.label)
    if (labelItem != null && toolbarLiveData != null) {
        toolbarLiveData.postValue?.invoke(viewDataList.firstOrNull { it.key == labelItem.key } ?: ZPlatformViewData(""))
    }

    val leftButtonItem = pattern.findItemByType(ZPItemType.leftBarButton)
    if (leftButtonItem != null && toolbarLiveData != null) {
        toolbarLiveData.postValue?.invoke(viewDataList.firstOrNull { it.key == leftButtonItem.key } ?: ZPlatformViewData(""))
    }

    // Each direct child subtree is searched separately, so a key found in several subtrees is
    // posted to every match whose tag holds live data.
    viewDataList.forEach { viewData ->
        for (i in 0 until toolbar.childCount) {
            val childView = toolbar.getChildAt(i)
            val targetView = childView.findViewByFieldName(viewData.key) ?: continue
            val liveData = targetView.tag as? ZPlatformUILiveData ?: continue
            liveData.postValue?.invoke(viewData)
        }
    }
}

/**
 * Depth-first search in child order: the view itself is checked first, then each subtree, and the
 * first EditText found is returned.
 */
internal fun findEditText(view: View): EditText? {
    if (view is EditText) return view
    if (view is ViewGroup)
        for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
    return null
}

/** The entry points above in the form the screens call them: the container or fragment first. */
internal object ScreenSegmentInflater {
    fun inflateSegmentByType(container: ViewGroup, segment: ZPSegment, getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?, componentListener: ClassicViewConfig) =
        container.inflateSegmentByType(segment, getItems, componentListener)

    fun inflateBottomNavigation(container: ViewGroup, segment: ZPSegment, getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?, componentListener: ClassicViewConfig) =
        container.inflateBottomNavigation(segment, getItems, componentListener)

    fun inflateErrorScreen(container: ViewGroup, segment: ZPSegment, getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?, componentListener: ClassicViewConfig, recordId: String?) =
        container.inflateErrorScreen(segment, getItems, componentListener, recordId)

    fun inflateHeader(headerWrapper: ViewGroup, segment: ZPSegment, bindTopNavigation: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?, componentListener: ClassicViewConfig) =
        headerWrapper.inflateHeader(segment, bindTopNavigation, componentListener)

    fun inflateSearch(container: ViewGroup, segment: ZPSegment, getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?, componentListener: ClassicViewConfig) =
        container.inflateSearch(segment, getItems, componentListener)

    fun inflateTopNavigation(container: ViewGroup, segment: ZPSegment, getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?, componentListener: ClassicViewConfig) =
        container.inflateTopNavigation(segment, getItems, componentListener)

    fun applySegmentStyle(container: ViewGroup, segment: ZPSegment, componentListener: ClassicViewConfig) =
        container.applySegmentStyle(segment, componentListener)

    fun inflateToolbar(fragment: ScreenFragment, toolbar: Toolbar?, recordId: String, segmentContainer: ViewGroup?) =
        fragment.inflateToolbar(toolbar, recordId, segmentContainer)

    fun dispatchToolbarData(fragment: ScreenFragment, toolbar: Toolbar?, viewDataList: List<ZPlatformViewData>) =
        fragment.dispatchToolbarData(toolbar, viewDataList)

    /**
     * The fully qualified name is needed because an unqualified call would resolve to this member
     * and call itself endlessly.
     */
    fun findEditText(view: View): EditText? = com.zoho.desk.platform.sdk.ui.classic.screens.findEditText(view)
}

// One scroll listener per toolbar, replaced when the toolbar is inflated again.
private val topNavigationScrollListeners = java.util.WeakHashMap<Toolbar, Pair<ViewTreeObserver, ViewTreeObserver.OnScrollChangedListener>>()

/**
 * Views of the screen whose segment animation collapses into the top navigation bar stand in for
 * the toolbar's title: the title shows only once none of them is in sight, as the content scrolls.
 */
internal fun ScreenFragment.setupTopNavigationAnimation(toolbar: Toolbar, segmentContainer: ViewGroup?) {
    // The isAlive check matters because removing a listener from a ViewTreeObserver that is no
    // longer alive throws IllegalStateException.
    topNavigationScrollListeners.remove(toolbar)?.let { (observer, listener) ->
        if (observer.isAlive) observer.removeOnScrollChangedListener(listener)
    }
    // With no container, the old listener is removed and no new one is installed.
    val container = segmentContainer ?: return
    // Keeps the keys of segment animations that have at least one collapse animation matching
    // TopNavCollapsePredicate.
    val keys = zpScreen.segmentsList.flatMap { it.segmentAnimationList }
        .filter { it.filterAnimations(appDataProvider, ZPAnimationType.collapse).any(TopNavCollapsePredicate) }
        .map { it.key }
    if (keys.isEmpty()) return
    // One Rect is reused across scroll callbacks instead of being allocated on each call.
    val visibleRect = Rect()
    // The listener holds only weak references, so it does not keep the toolbar or container alive,
    // and it returns early once either is collected.
    val toolbarRef = java.lang.ref.WeakReference(toolbar)
    val containerRef = java.lang.ref.WeakReference(container)
    val listener = ViewTreeObserver.OnScrollChangedListener {
        val bar = toolbarRef.get() ?: return@OnScrollChangedListener
        val root = containerRef.get() ?: return@OnScrollChangedListener
        // getGlobalVisibleRect is true when any part of the view is on screen. For example, with
        // two keys and one view still partly visible, inSight is true and the title stays hidden.
        val inSight = keys.any { key -> ItemViewFactory.findViewByKey(key, root)?.getGlobalVisibleRect(visibleRect) == true }
        // INVISIBLE rather than GONE keeps the title's space, so the toolbar layout does not shift
        // as it toggles.
        bar.children.find { it is TextView }?.visibility = if (inSight) View.INVISIBLE else View.VISIBLE
    }
    container.viewTreeObserver.addOnScrollChangedListener(listener)
    // Recorded so that the next inflation of this toolbar can unregister this listener first.
    topNavigationScrollListeners[toolbar] = container.viewTreeObserver to listener
}
