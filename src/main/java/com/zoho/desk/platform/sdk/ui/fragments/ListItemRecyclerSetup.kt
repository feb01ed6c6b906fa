/*
 * Renders list and grid screens: ListScreenFragment builds the classic screen frame, obtains a
 * ListDataViewModel whose bridge comes from a binder cached per fragment uid, and feeds a
 * RecyclerDataAdapter from that view model's Rx subjects and LiveData. Load results, inserts,
 * updates, removals and scroll requests arrive as events. setupList renders the RecyclerView
 * lazily, and ListItemRecyclerSetup then runs on the new view, storing it on the fragment and
 * attaching scroll and edge effects. resetAction must run before observeViewModel, because the
 * latter reads the lateinit listDataViewModel, and a null recyclerView field is the shared signal
 * that the list has to be rendered again.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.FabScrollListener
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.ScreenLayoutBuilder
import com.zoho.desk.platform.sdk.ui.classic.filterAnimations
import com.zoho.desk.platform.sdk.ui.classic.requestFocusWithCursor
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseRecyclerAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.RecyclerDataAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.renderRecyclerView
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenSegmentInflater
import com.zoho.desk.platform.sdk.ui.classic.screens.createLayoutManager
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreCollapseState
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreLoadMore
import com.zoho.desk.platform.sdk.ui.classic.screens.saveCollapseState
import com.zoho.desk.platform.sdk.ui.util.findAppBarLayout
import com.zoho.desk.platform.sdk.ui.util.hideIf
import com.zoho.desk.platform.sdk.ui.viewmodel.ListDataViewModel
import com.zoho.desk.platform.sdk.util.FragmentProvider
import com.zoho.desk.platform.sdk.util.LoadMoreFailure
import com.zoho.desk.platform.sdk.util.LoadMoreSuccess
import com.zoho.desk.platform.sdk.util.ViewModelStoreProvider
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observeNonNull
import com.zoho.desk.platform.sdk.util.subscribeNonNull
import com.zoho.desk.platform.sdk.view.R

/**
 * Callback handed to renderRecyclerView by setupList; it receives the RecyclerView once it has
 * been created.
 */
class ListItemRecyclerSetup(
    private val owner: ListScreenFragment,
) : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        // Storing the view clears the null marker that makes setupList render again, and gives
        // handleEvent and the view-data subject a list to search.
        owner.recyclerView = rv
        val appDataProvider = owner.appDataProvider
        val segment = owner.listItemSegment
        val overlayContainer = owner.overlayContainer

        // Keys of animation entries with a fadeIn or a fadeOut animation are collected separately;
        // an entry with both lands in both lists, and one with only fadeOut lands in fadeOutKeys
        // alone.
        val fadeInKeys = arrayListOf<String>()
        val fadeOutKeys = arrayListOf<String>()
        segment.segmentAnimationList?.forEach { animationData ->
            if (animationData.filterAnimations(appDataProvider, ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeIn).isNotEmpty()) {
                fadeInKeys.add(animationData.key)
            }
            if (animationData.filterAnimations(appDataProvider, ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeOut).isNotEmpty()) {
                fadeOutKeys.add(animationData.key)
            }
        }
        // The listener receives the fade-out keys before the fade-in keys, plus the overlay
        // container, which onCreateView points at the container wrapper.
        rv.addOnScrollListener(FabScrollListener(fadeOutKeys, fadeInKeys, overlayContainer))

        val segmentStyle = owner.listItemSegment.style
        // The tint key is null when the segment has no style, and it is passed on as null in that
        // case.
        val tintColorKey = segmentStyle?.tintColorId
        rv.setEdgeEffectColor(tintColorKey, owner.requireContext(), appDataProvider.uiManager)
    }
}

/**
 * List and grid screens (NavigationHelper opens them): the classic screen frame with the list item
 * segment rendered as a RecyclerView over the screen binder's ZPlatformListDataBridge, through
 * ListDataViewModel.
 */
class ListScreenFragment : ScreenFragment() {

    /**
     * Set in resetAction; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var listDataViewModel: ListDataViewModel
    /**
     * Public so ListItemRecyclerSetup can assign it; null means no list has been rendered for the
     * current adapter, and setupList renders only in that state.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Kept so onSaveInstanceState can store its state under RECYCLER_VIEW_STATE.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: RecyclerDataAdapter? = null
    /**
     * Built in observeViewModel and reused by setupList to create the layout manager.
     */
    private lateinit var adapterData: RecyclerDataAdapter.AdapterData
    /**
     * Public for ListItemRecyclerSetup, and assigned in onCreate before any view work.
     */
    lateinit var listItemSegment: ZPSegment
    private var floatingHeaderSegment: ZPSegment? = null

    private lateinit var topNavigationWrapper: ViewGroup
    private lateinit var bottomNavigationWrapper: ViewGroup
    private lateinit var listWrapper: ViewGroup
    private var containerWrapper: ViewGroup? = null
    private var collapsingHeaderWrapper: ViewGroup? = null
    private var floatingHeaderWrapper: ViewGroup? = null
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first listItem segment is used; a screen without one gets the default instance, so
        // this lateinit field is always set after onCreate.
        listItemSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.listItem }
            ?: ZPSegment.getDefaultInstance()
        // Stays null when the screen has no floating header, and the refresh path then skips it.
        floatingHeaderSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.floatingHeader }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lookups below may find nothing in the built layout, which is why several wrappers
        // are nullable.
        val view = with(ScreenLayoutBuilder) { createScreenView(inflater, container, zpScreen, savedInstanceState) }
        progressBar = view.findViewById(R.id.z_platform_progress)
        containerWrapper = view.findViewById(R.id.z_platform_container_wrapper)
        // Content and overlay containers both point at the container wrapper, which may be null.
        contentContainer = containerWrapper
        overlayContainer = containerWrapper
        // Grid screens with a header get the content wrapper id instead of the list wrapper id.
        listWrapper = view.findViewById(R.id.z_platform_list_wrapper) ?: view.findViewById(R.id.z_platform_content_wrapper)
        topNavigationWrapper = view.findViewById(R.id.z_platform_top_navigation_wrapper)
        bottomNavigationWrapper = view.findViewById(R.id.z_platform_bottom_navigation_wrapper)
        uiStateFrame = view.findViewById(R.id.z_platform_error_wrapper)
        collapsingHeaderWrapper = view.findViewById(R.id.z_platform_header_wrapper)
        floatingHeaderWrapper = view.findViewById(R.id.z_platform_floating_wrapper)
        navigationHandler = view.findViewById(R.id.z_platform_drawer_layout)
        // The toolbar is hidden unless the top navigation segment is marked native; a missing
        // segment also hides it.
        toolbar = view.findViewById<Toolbar>(R.id.z_platform_toolbar).hideIf {
            topNavigationBarSegment?.configuration?.isNative != true
        }
        return view
    }

    /**
     * Rebuilds the view-model wiring: clears the pending action, restyles the content container,
     * then obtains the ListDataViewModel from this fragment's store, passing a lambda that yields
     * stateHolder.
     */
    override fun resetAction() {
        currentAction = null
        containerSegment?.let { segment ->
            contentContainer?.let { ScreenSegmentInflater.applySegmentStyle(it, segment, zPlatformComponentListener) }
        }
        listDataViewModel = obtainViewModel(ListDataViewModel::class, ViewModelStoreProvider(FragmentProvider(this))) { stateHolder }
        viewModel = listDataViewModel
        // Clearing the field makes the next setupList render a fresh RecyclerView for the new
        // wiring.
        recyclerView = null
        // The bridge lives in the view model; the binder is cached per fragment uid.
        if (listDataViewModel.listDataBridge == null) {
            val binderFactory = appDataProvider.actionHandler
            val binder = binderFactory.binders.getOrPut(fragmentUid) {
                binderFactory.prepareBinder(zpScreen, platformArguments)
            }
            // A binder that is not a ZPlatformListDataBridge leaves the bridge null, so the null
            // check runs again on the next reset.
            listDataViewModel.listDataBridge = binder as? ZPlatformListDataBridge
        }
        // setDataBridge runs on every reset, including when the view model already held the
        // bridge.
        listDataViewModel.setDataBridge(listDataViewModel.listDataBridge)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The offset is read once per observeViewModel call; 0 leaves no load-more listener, while
        // any positive value such as 5 wires one that asks for the next page with the current
        // query.
        val loadMoreOffset = listDataViewModel.getLoadMoreOffset()
        // Load more is offered only when the bridge gives a positive offset.
        val loadMoreCallback: BaseRecyclerAdapter.OnLoadMoreListener<ZPlatformContentPatternData>? =
            if (loadMoreOffset > 0) BaseRecyclerAdapter.OnLoadMoreListener { _, _ ->
                listDataViewModel.loadListData(listDataViewModel.query, true)
            } else null
        // Row callbacks bind list, section and dynamic items through the view model, so row
        // content comes from the bridge.
        adapterData = RecyclerDataAdapter.AdapterData(
            onListItem = { recordId, itemList -> listDataViewModel.bindListItem(recordId, itemList) },
            onSectionItem = { recordId, itemList -> listDataViewModel.bindSectionItem(recordId, itemList) },
            onDynamicItem = { data, itemList -> listDataViewModel.bindItems(data, itemList) },
            onClick = zPlatformComponentListener,
            loadMoreCallBack = loadMoreCallback,
            loadMoreOffset = loadMoreOffset,
            listStyle = listItemSegment.style?.listStyle
        )
        // The adapter is recreated on each observeViewModel call and takes its diff callback from
        // the view model.
        adapter = RecyclerDataAdapter(listHeaderSegment, listItemSegment, sectionHeaderSegment, adapterData)
            .apply { diffUtil = listDataViewModel.getDiffUtil() }

        // An insert into a missing or empty adapter first renders the list by nulling recyclerView
        // for setupList; items then go to the given position, or are added without one.
        listDataViewModel.listInsertSubject.subscribeNonNull(disposable) { (items, position) ->
            if (adapter?.items?.isEmpty() != false) {
                recyclerView = null
                setupList()
            }
            position?.let { adapter?.addItems(items, it) } ?: adapter?.addItems(items)
        }
        // An update uses the given position, else the index of the first item with the same
        // uniqueId; an item not in the list gives -1 and is ignored.
        listDataViewModel.updateSubject.subscribeNonNull(disposable) { (item, position) ->
            (position ?: adapter?.items?.indexOfFirst { it.uniqueId == item.uniqueId }?.takeIf { it >= 0 })
                ?.let { adapter?.setItem(item, it) }
        }
        listDataViewModel.viewDataUpdateSubject.subscribeNonNull(disposable) { (item, viewDataList) ->
            // Posted through the field tags, so the row updates in place without a rebind.
            adapter?.items?.indexOfFirst { it.uniqueId == item.uniqueId }?.takeIf { it >= 0 }?.let { position ->
                val row = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView
                viewDataList.forEach { viewData ->
                    val tag = row?.let { ItemViewFactory.findViewByFieldName(it, viewData.key) }?.tag
                    (tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
                }
            }
        }
        // Each removed item is looked up by uniqueId and removed separately, so only the first
        // match goes per request and absent items are skipped.
        listDataViewModel.removeSubject.subscribeNonNull(disposable) { items ->
            items.forEach { item ->
                adapter?.items?.indexOfFirst { it.uniqueId == item.uniqueId }?.takeIf { it >= 0 }?.let { adapter?.removeItem(it) }
            }
        }
        // clearFlag is LiveData scoped to the view lifecycle, unlike the Rx subjects, whose
        // subscriptions are held in disposable.
        listDataViewModel.clearFlag.observeNonNull(viewLifecycleOwner) { adapter?.clearItems() }
        listDataViewModel.scrollSubject.subscribeNonNull(disposable) { (position, smooth) ->
            if (smooth) recyclerView?.smoothScrollToPosition(position) else recyclerView?.scrollToPosition(position)
        }
        // first is the expanded state and second the animate flag passed to
        // AppBarLayout.setExpanded.
        listDataViewModel.visibilityFlagsEvents.subscribeNonNull(disposable) { flags ->
            view?.findAppBarLayout()?.setExpanded(flags.first, flags.second)
        }
        // Search and refresh both load the list afresh with the given query (the flag asks for the
        // next page only on load more).
        listDataViewModel.titleLiveData.observeNonNull(viewLifecycleOwner) { query ->
            zpScreen.configuration.initialLoaderPattern.takeIf { it.isNotEmpty() }?.let { showLoader(it) }
                ?: showProgress(true)
            // Called without the load-more flag, so its result replaces the adapter items.
            listDataViewModel.loadListData(query)
        }
        // hasMore follows the flag; when there are no more pages, a visible loader row is hidden
        // first.
        listDataViewModel.loadMoreFlag.observeNonNull(viewLifecycleOwner) { loadMore ->
            adapter?.let {
                if (!loadMore && it.loaderVisible) it.setLoaderVisible(false)
                it.hasMore = loadMore
            }
        }
        listDataViewModel.resultEvents.subscribeNonNull(disposable) { result ->
            when (result) {
                is LoadMoreSuccess -> {
                    // setupList runs first, because rendering clears the adapter; new items
                    // applied after it survive, and any error state is hidden.
                    setupList()
                    // A load-more page is appended; a first load or refresh replaces the items.
                    if (result.isLoadMore) adapter?.addItems(result.data) else adapter?.replaceItems(result.data)
                    showProgress(false)
                    listDataViewModel.onListRendered()
                }
                is LoadMoreFailure -> {
                    // A failed page only hides the loader row and keeps the loaded items; a failed
                    // first load or refresh shows the error state instead.
                    if (result.isLoadMore) {
                        adapter?.setLoaderVisible(false)
                    } else {
                        updateUIState(result.errorState)
                        showProgress(false)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupList() {
        // A null recyclerView marks the list for rendering; saved load-more and layout state are
        // applied to the new list.
        if (recyclerView == null) {
            // Without an adapter, as before observeViewModel, nothing is rendered, but the error
            // state is still hidden.
            adapter?.let { adapter ->
                adapter.clearItems()
                // Load-more and layout state are read from viewState, the bundle
                // onSaveInstanceState writes into.
                adapter.restoreLoadMore(viewState)
                val manager = adapterData.createLayoutManager(requireContext(), viewState)
                layoutManager = manager
                listWrapper.renderRecyclerView(containerSegment, listItemSegment, adapter, manager, ListItemRecyclerSetup(this), zpScreen)
                // The collapsing animation is tied to the top navigation wrapper each time a new
                // list is rendered.
                setUpCollapsingAnimation(topNavigationWrapper, containerWrapper)
            }
        }
        hideUIState()
    }

    /**
     * State goes into viewState rather than outState, and before super.onSaveInstanceState;
     * nothing is written while viewState is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        view?.findAppBarLayout()?.saveCollapseState(viewState)
        layoutManager?.let { viewState?.putParcelable("RECYCLER_VIEW_STATE", it.onSaveInstanceState()) }
        adapter?.let { viewState?.putBoolean("Z_PLATFORM_LIST_LOAD_MORE", it.hasMore) }
        super.onSaveInstanceState(outState)
    }

    override fun handleEvent(key: String) {
        // Searches the navigation and header wrappers and the list for the key, and gives focus
        // with a cursor to a view if one is found.
        ItemViewFactory.findViewByKey(key, topNavigationWrapper, bottomNavigationWrapper, collapsingHeaderWrapper, floatingHeaderWrapper, recyclerView)
            ?.requestFocusWithCursor()
    }

    override fun refreshSegment(segmentType: ZPSegmentType) {
        when (segmentType) {
            // A native top bar inflates the toolbar and hides the wrapper; otherwise the wrapper
            // is shown and bound by the view model, and the collapsing animation tracks whichever
            // view is in use.
            ZPSegmentType.topNavigationBar -> topNavigationBarSegment?.let { segment ->
                if (!segment.configuration.isNative) {
                    topNavigationWrapper.visibility = View.VISIBLE
                    ScreenSegmentInflater.inflateTopNavigation(topNavigationWrapper, segment, { listDataViewModel.bindTopNavigation(it) }, zPlatformComponentListener)
                } else {
                    ScreenSegmentInflater.inflateToolbar(this, toolbar, "topNavigation", contentContainer)
                    topNavigationWrapper.visibility = View.GONE
                }
                setUpCollapsingAnimation(toolbar?.takeIf { segment.configuration.isNative } ?: topNavigationWrapper, containerWrapper)
            }
            // Search inflates into the same wrapper as the top navigation bar.
            ZPSegmentType.search -> searchSegment?.let { segment ->
                ScreenSegmentInflater.inflateSearch(topNavigationWrapper, segment, { listDataViewModel.bindSearch(it) }, zPlatformComponentListener)
            }
            ZPSegmentType.bottomNavigationBar -> bottomNavigationBarSegment?.let { segment ->
                ScreenSegmentInflater.inflateBottomNavigation(bottomNavigationWrapper, segment, { listDataViewModel.bindBottomNavigation(it) }, zPlatformComponentListener)
            }
            // Refreshing the list reloads it as a fresh load with the current query.
            ZPSegmentType.listItem -> listDataViewModel.loadListData(listDataViewModel.query)
            ZPSegmentType.collapsingHeader -> collapsingHeaderSegment?.let { segment ->
                collapsingHeaderWrapper?.let {
                    // Header items are bound with pattern data named after the segment type, such
                    // as collapsingHeader.
                    ScreenSegmentInflater.inflateSegmentByType(it, segment, { items -> listDataViewModel.bindItems(ZPlatformContentPatternData(segment.segmentType.name), items) }, zPlatformComponentListener)
                }
                // Collapse state is restored after inflation, even when the header wrapper is
                // missing.
                view?.findAppBarLayout()?.restoreCollapseState(viewState)
            }
            ZPSegmentType.floatingHeader -> floatingHeaderSegment?.let { segment ->
                floatingHeaderWrapper?.let {
                    ScreenSegmentInflater.inflateSegmentByType(it, segment, { items -> listDataViewModel.bindItems(ZPlatformContentPatternData(segment.segmentType.name), items) }, zPlatformComponentListener)
                }
            }
            else -> {}
        }
    }

    /**
     * Routes refreshed view data to the wrapper for its segment type; search shares the top
     * navigation wrapper, and types without a wrapper, such as listItem, are ignored.
     */
    override fun renderSegment(segmentType: ZPSegmentType, items: List<ZPlatformViewData>) {
        val wrapper: ViewGroup? = when (segmentType) {
            ZPSegmentType.topNavigationBar, ZPSegmentType.search -> topNavigationWrapper
            ZPSegmentType.bottomNavigationBar -> bottomNavigationWrapper
            ZPSegmentType.collapsingHeader -> collapsingHeaderWrapper
            ZPSegmentType.floatingHeader -> floatingHeaderWrapper
            ZPSegmentType.container -> containerWrapper
            else -> null
        }
        // Data for a native top bar goes to the toolbar instead of the wrapper.
        if (segmentType == ZPSegmentType.topNavigationBar && topNavigationBarSegment?.configuration?.isNative == true) {
            ScreenSegmentInflater.dispatchToolbarData(this, toolbar, items)
        } else if (wrapper != null) {
            ItemViewFactory.refreshViews(arrayOf(wrapper), items)
        }
    }

    override fun onDestroy() {
        // The fields are cleared before super.onDestroy, so the fragment no longer holds the view
        // or the adapter.
        recyclerView = null
        adapter = null
        super.onDestroy()
    }
}
