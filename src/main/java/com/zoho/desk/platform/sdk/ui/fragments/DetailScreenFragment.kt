/*
 * Builds a detail screen from the screen definition and renders its segments into wrapper views
 * found in the inflated layout. onCreate picks out the collapsing and floating header segments,
 * which decide whether content goes into a separate content wrapper. onCreateView resolves the
 * wrappers, resetAction obtains and binds the DetailViewModel, and observeViewModel subscribes to
 * its streams, rendering the container segment on a Success result and showing an error state on a
 * Failure. refreshSegment inflates one segment type, and renderSegment pushes new view data into
 * views that segment type has already inflated. The app bar's collapse state is written to
 * viewState on save and restored after content or the collapsing header is rendered.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.ScreenLayoutBuilder
import com.zoho.desk.platform.sdk.ui.classic.customviews.ClassicScrollView
import com.zoho.desk.platform.sdk.ui.classic.requestFocusWithCursor
import com.zoho.desk.platform.sdk.ui.classic.screens.DetailAdapterData
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenSegmentInflater
import com.zoho.desk.platform.sdk.ui.classic.screens.renderDetailSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreCollapseState
import com.zoho.desk.platform.sdk.ui.classic.screens.saveCollapseState
import com.zoho.desk.platform.sdk.ui.util.findAppBarLayout
import com.zoho.desk.platform.sdk.ui.util.hideIf
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailViewModel
import com.zoho.desk.platform.sdk.util.Failure
import com.zoho.desk.platform.sdk.util.FragmentProvider
import com.zoho.desk.platform.sdk.util.Success
import com.zoho.desk.platform.sdk.util.ViewModelStoreProvider
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observeNonNull
import com.zoho.desk.platform.sdk.util.subscribeNonNull
import com.zoho.desk.platform.sdk.view.R

class DetailScreenFragment: ScreenFragment() {

    private lateinit var topNavigationWrapper: ViewGroup
    private lateinit var bottomNavigationWrapper: FrameLayout
    private var toolbar: Toolbar? = null
    private var collapsingHeaderWrapper: FrameLayout? = null
    private var floatingHeaderWrapper: FrameLayout? = null
    private var floatingHeaderSegment: ZPSegment? = null
    /**
     * True when the screen has a collapsing header or a floating header. It selects which view id
     * becomes contentContainer and is passed on to renderDetailSegment.
     */
    private var useContentWrapper = false
    var containerWrapper: ViewGroup? = null
    /**
     * The view group reported through onLayoutRendered once the detail segment is rendered. Event
     * focus, header item updates and container refreshes look here before contentContainer.
     */
    private var dynamicWrapper: ViewGroup? = null
    private lateinit var detailViewModel: DetailViewModel
    /**
     * Built in observeViewModel and handed to renderDetailSegment, so it must exist before any
     * Success result arrives.
     */
    private lateinit var detailAdapterData: DetailAdapterData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first segment of each header type is used; if there is none, the field stays
        // null.
        collapsingHeaderSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.collapsingHeader }
        floatingHeaderSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.floatingHeader }
        useContentWrapper = collapsingHeaderSegment != null || floatingHeaderSegment != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = with(ScreenLayoutBuilder) { createScreenView(inflater, container, zpScreen, savedInstanceState) }
        progressBar = view.findViewById(R.id.z_platform_progress)
        containerWrapper = view.findViewById(R.id.z_platform_container_wrapper)
        // Example: with only a floating header, useContentWrapper is true, so contentContainer is
        // the content wrapper while containerWrapper still points at the container wrapper used
        // for the collapsing animation.
        contentContainer = view.findViewById(if (useContentWrapper) R.id.z_platform_content_wrapper else R.id.z_platform_container_wrapper)
        topNavigationWrapper = view.findViewById(R.id.z_platform_top_navigation_wrapper)
        bottomNavigationWrapper = view.findViewById(R.id.z_platform_bottom_navigation_wrapper)
        uiStateFrame = view.findViewById(R.id.z_platform_error_wrapper)
        collapsingHeaderWrapper = view.findViewById(R.id.z_platform_header_wrapper)
        floatingHeaderWrapper = view.findViewById(R.id.z_platform_floating_wrapper)
        navigationHandler = view.findViewById(R.id.z_platform_drawer_layout)
        // The toolbar is hidden unless the top navigation bar is native
        toolbar = view.findViewById<Toolbar>(R.id.z_platform_toolbar).hideIf {
            // The local copy allows a smart cast. The toolbar is hidden when there is no top
            // segment or when isNative is false or missing.
            val topSegment = topNavigationBarSegment
            topSegment == null || topSegment.configuration?.isNative != true
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save the app bar's collapse state
        view?.findAppBarLayout()?.saveCollapseState(viewState)
        super.onSaveInstanceState(outState)
    }

    override fun resetAction() {
        currentAction = null
        // Apply the container segment's style
        containerSegment?.let { s ->
            contentContainer?.let { ScreenSegmentInflater.applySegmentStyle(it, s, zPlatformComponentListener) }
        }
        val fragmentProvider = FragmentProvider(this)
        // detailViewModel is lateinit, so observeViewModel, refreshSegment and renderSegment throw
        // if they run before this assignment.
        detailViewModel = obtainViewModel(
            viewModelClass = DetailViewModel::class,
            storeProducer = ViewModelStoreProvider(fragmentProvider),
            factoryProducer = { stateHolder }
        )
        // The base-class viewModel and detailViewModel are the same instance, so shared screen logic
        // and the detail-specific calls here act on one object.
        viewModel = detailViewModel
        // Binds the model to this fragment through fragmentUid and gives it platformArguments as
        // initial data.
        detailViewModel.bindDetailBridge(
            binderFactory = appDataProvider.actionHandler,
            host = fragmentUid,
            zpScreen = zpScreen,
            initialData = platformArguments
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Components rendered inside the detail segment get this fragment's child fragment manager
        // and lifecycle instead of the ones held by zPlatformComponentListener.
        val screenCallbacks = zPlatformComponentListener.copy(
            fragmentManager = childFragmentManager,
            lifecycleOwner = lifecycle
        )

        // Item requests from the rendered segment go to bindItems, and the rendered layout root is
        // kept in dynamicWrapper.
        detailAdapterData = DetailAdapterData(
            getDetailItems = { segmentKey, viewDataList ->
                detailViewModel.bindItems(segmentKey, viewDataList)
            },
            onLayoutRendered = { vg -> dynamicWrapper = vg },
            componentListener = screenCallbacks
        )

        detailViewModel.titleLiveData.observeNonNull(viewLifecycleOwner) {
            val initialPattern = zpScreen.configuration.initialLoaderPattern
            // A configured initial loader pattern takes precedence over the plain progress
            // indicator. This runs again for every non-null title value, and each time it also
            // rebinds the header callbacks.
            if (initialPattern != null) showLoader(initialPattern) else showProgress(true)
            detailViewModel.bindHeaderCallbacks()
        }
        detailViewModel.visibilityFlagsEvents.subscribeNonNull(disposable) { flags ->
            view?.findAppBarLayout()?.setExpanded(flags.first, flags.second)
        }

        detailViewModel.segmentOffsetRequests.subscribeNonNull(disposable) { (segmentType, viewKey, callback) ->
            when (segmentType) {
                ZPSegmentType.container -> {
                    // Only contentContainer is searched. The result is the window y coordinate of
                    // the view matching the key, with an empty key used when viewKey is null, and
                    // 0 when the container or the view is missing.
                    val y = sequenceOf(contentContainer).firstNotNullOfOrNull { root ->
                        root?.let { ItemViewFactory.findViewByFieldName(it, viewKey?.key.orEmpty()) }?.let { v ->
                            val loc = IntArray(2); v.getLocationInWindow(loc); loc[1]
                        }
                    } ?: 0
                    // The callback is invoked only for container requests; other segment types are
                    // ignored.
                    callback(y)
                }
                else -> {}
            }
        }

        detailViewModel.scrollRequests.subscribeNonNull(disposable) { (data, key) ->
            val target = ItemViewFactory.findViewByKey(key, contentContainer) as ClassicScrollView?
            val (x, y, scrollBy) = data
            // Coordinates are truncated to Int. When scrollBy is true the scroll is animated;
            // otherwise it jumps. Nothing happens if no view matches the key.
            if (scrollBy) target?.smoothScrollTo(x.toInt(), y.toInt()) else target?.scrollTo(x.toInt(), y.toInt())
        }

        detailViewModel.headerItems.subscribeNonNull(disposable) { viewDataList ->
            viewDataList.forEach { vd ->
                val target = dynamicWrapper ?: contentContainer
                // Only views whose tag is a ZPlatformUILiveData receive the data; other items are
                // skipped.
                val liveData = target?.let { ItemViewFactory.findViewByFieldName(it, vd.key) }?.tag as? ZPlatformUILiveData
                liveData?.postValue?.invoke(vd)
            }
        }

        detailViewModel.resultEvents.subscribeNonNull(disposable) { result ->
            if (result is Success) {
                containerSegment?.let { segment ->
                    contentContainer?.let { container ->
                        container.renderDetailSegment(segment, result.data, detailAdapterData, useContentWrapper)
                    }
                    // The toolbar is the animation target only when it exists and the top bar is
                    // native; otherwise the top navigation wrapper is used.
                    val animTarget = if (toolbar != null && topNavigationBarSegment?.configuration?.isNative == true) toolbar else topNavigationWrapper
                    animTarget?.let { setUpCollapsingAnimation(it, containerWrapper) }
                }
                hideUIState()
                showProgress(false)
                // Restoring after rendering applies the saved collapse state to the newly laid-out
                // content.
                view?.findAppBarLayout()?.restoreCollapseState(viewState)
            } else if (result is Failure) {
                // On failure nothing is rendered; the error state replaces the content and the
                // progress indicator is hidden.
                updateUIState(result.errorState)
                showProgress(false)
            }
        }
    }

    override fun onDestroyView() {
        // The dynamic view group belongs to the view hierarchy being destroyed.
        dynamicWrapper = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cleared again here in case the view was never created or torn down.
        dynamicWrapper = null
        super.onDestroy()
    }

    override fun handleEvent(key: String) {
        // The wrappers are searched in this order, and the first matching view gets focus with a
        // cursor; if none matches, nothing happens.
        val view = ItemViewFactory.findViewByKey(key, topNavigationWrapper, bottomNavigationWrapper, dynamicWrapper, contentContainer)
        view?.let { it.requestFocusWithCursor() }
    }

    override fun refreshSegment(segmentType: ZPSegmentType) {
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> topNavigationBarSegment?.let { segment ->
                val animTarget = if (!segment.configuration.isNative) {
                    topNavigationWrapper.visibility = View.VISIBLE
                    ScreenSegmentInflater.inflateTopNavigation(topNavigationWrapper, segment, { viewDataList -> detailViewModel.bindTopNavigation(viewDataList) }, zPlatformComponentListener)
                    topNavigationWrapper
                } else {
                    ScreenSegmentInflater.inflateToolbar(this, toolbar, "topNavigation", contentContainer)
                    topNavigationWrapper.visibility = View.GONE
                    toolbar ?: topNavigationWrapper
                }
                setUpCollapsingAnimation(animTarget, containerWrapper)
            }
            ZPSegmentType.bottomNavigationBar -> bottomNavigationBarSegment?.let { segment ->
                ScreenSegmentInflater.inflateBottomNavigation(bottomNavigationWrapper, segment, { viewDataList -> detailViewModel.bindBottomNavigation(viewDataList) }, zPlatformComponentListener)
            }
            // The container is not re-inflated here; its header callbacks are bound again.
            ZPSegmentType.container -> detailViewModel.bindHeaderCallbacks()
            ZPSegmentType.collapsingHeader -> collapsingHeaderSegment?.let { segment ->
                val segmentKey = ZPlatformContentPatternData(segment.segmentType.name)
                collapsingHeaderWrapper?.let {
                    ScreenSegmentInflater.inflateSegmentByType(it, segment, { detailViewModel.bindItems(segmentKey, with(ItemViewFactory) { segment.collectPatternViewData(appDataProvider) }) }, zPlatformComponentListener)
                }
                // Restored after the header is inflated so the saved expanded or collapsed state
                // applies to it.
                view?.findAppBarLayout()?.restoreCollapseState(viewState)
            }
            ZPSegmentType.floatingHeader -> floatingHeaderSegment?.let { segment ->
                val segmentKey = ZPlatformContentPatternData(segment.segmentType.name)
                floatingHeaderWrapper?.let {
                    ScreenSegmentInflater.inflateSegmentByType(it, segment, { detailViewModel.bindItems(segmentKey, with(ItemViewFactory) { segment.collectPatternViewData(appDataProvider) }) }, zPlatformComponentListener)
                }
            }
            else -> {}
        }
    }

    override fun renderSegment(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        when (segmentType) {
            // Native bars get their data through the toolbar; otherwise the views inside the
            // wrapper are refreshed.
            ZPSegmentType.topNavigationBar -> if (topNavigationBarSegment?.let { it.configuration.isNative } == true) {
                ScreenSegmentInflater.dispatchToolbarData(this, toolbar, viewDataList)
            } else {
                ItemViewFactory.refreshViews(arrayOf(topNavigationWrapper), viewDataList)
            }
            ZPSegmentType.bottomNavigationBar -> ItemViewFactory.refreshViews(arrayOf(bottomNavigationWrapper), viewDataList)
            // Both the rendered layout root, which may still be null, and contentContainer are
            // refreshed.
            ZPSegmentType.container -> ItemViewFactory.refreshViews(arrayOf(dynamicWrapper, contentContainer), viewDataList)
            ZPSegmentType.collapsingHeader -> ItemViewFactory.refreshViews(arrayOf(collapsingHeaderWrapper), viewDataList)
            ZPSegmentType.floatingHeader -> ItemViewFactory.refreshViews(arrayOf(floatingHeaderWrapper), viewDataList)
            else -> {}
        }
    }


}
