/*
 * Shows a platform screen as a bottom sheet, driven by BottomSheetBehavior over a dimming
 * outside-touch layer. The sheet starts hidden after the views are inflated and the segments are
 * styled in resetAction; onResume then moves it to the detent state chosen for the screen, or to
 * the state restored from viewState. List rows, header and navigation bars are filled through
 * BottomSheetViewModel, whose Rx subjects and LiveData push inserts, updates, removals and
 * load-more results into the RecyclerDataAdapter. Every way of closing the sheet sets the behavior
 * to hidden, and reaching STATE_HIDDEN pops the fragment and delivers any pending fragment result.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.applyDetentHeight
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyleDefaults
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.classic.collectViewData
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.addItemView
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.findViewByKey
import com.zoho.desk.platform.sdk.ui.classic.resolveMinHeight
import com.zoho.desk.platform.sdk.ui.classic.requestFocusWithCursor
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.renderRecyclerView
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseRecyclerAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.RecyclerDataAdapter
import com.zoho.desk.platform.sdk.ui.classic.screens.ViewDataByKeyFinder
import com.zoho.desk.platform.sdk.ui.classic.screens.ViewDataByKeyLookup
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.createLayoutManager
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import com.zoho.desk.platform.sdk.ui.classic.screens.inflateBottomNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.inflateHeader
import com.zoho.desk.platform.sdk.ui.classic.screens.inflateSearch
import com.zoho.desk.platform.sdk.ui.classic.screens.inflateTopNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreBottomSheetState
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreLoadMore
import com.zoho.desk.platform.sdk.ui.util.booleanOrFalse
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.util.runOnMainCoroutineScope
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ListSuccessCallback
import com.zoho.desk.platform.sdk.ui.viewmodel.StateFailCallback
import com.zoho.desk.platform.sdk.util.FragmentProvider
import com.zoho.desk.platform.sdk.util.LoadMoreFailure
import com.zoho.desk.platform.sdk.util.LoadMoreSuccess
import com.zoho.desk.platform.sdk.util.ViewModelStoreProvider
import com.zoho.desk.platform.sdk.util.observeNonNull
import com.zoho.desk.platform.sdk.util.subscribeNonNull
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.delay

class ZPlatformBottomSheetFragment : ScreenFragment() {

    /**
     * Set in resetAction and also assigned to the inherited viewModel, so the base class and this
     * fragment observe the same instance.
     */
    internal lateinit var bottomSheetViewModel: BottomSheetViewModel

    /**
     * Stays null until the list is rendered, and is reset to null to force setupList to render it
     * again.
     */
    internal var recyclerView: RecyclerView? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: RecyclerDataAdapter? = null
    /**
     * Initialized in observeViewModel together with adapter, and only when a listItem segment
     * exists. setupList reads it only when adapter is non-null, so it is never read uninitialized.
     */
    private lateinit var adapterData: RecyclerDataAdapter.AdapterData
    internal var listItemSegment: ZPSegment? = null
    /**
     * The result key and bundle held until the sheet reaches STATE_HIDDEN, and only then set on
     * the parent fragment manager.
     */
    private var pendingFragmentResult: Pair<String, Bundle>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null

    // Top navigation layer shown while the sheet is expanded
    private var topNavigationLayout: ViewGroup? = null

    private lateinit var containerLayout: ViewGroup
    private lateinit var topNavigationWrapper: FrameLayout
    private lateinit var bottomNavigationWrapper: FrameLayout
    private lateinit var outsideTouchWrapper: FrameLayout
    private lateinit var headerWrapper: FrameLayout
    private lateinit var listWrapper: FrameLayout
    private lateinit var bottomSheetContainerLayout: ViewGroup

    /**
     * Layer shown while the sheet is collapsed. It is crossfaded against topNavigationLayout and
     * exists only when the top navigation segment has at least two patterns.
     */
    private var peekTopNavigationLayout: ViewGroup? = null

    /**
     * The last settled state (never dragging or settling). It is reapplied by restoreState, by
     * updatePeekHeight and when the detentState action toggles the sheet.
     */
    private var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * Starts at 0. halfExpandable sets it to PEEK_HEIGHT_AUTO, and for autoExpandable
     * updatePeekHeight recomputes it from the content after each layout.
     */
    private var peekHeight = 0
    /**
     * Kept so the global layout listener can be removed from the same observer in onDestroyView.
     */
    private var viewTreeObserver: ViewTreeObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val frame = inflater.inflate(R.layout.zplatform_fragment_bottom_sheet, container, false)
        // Gives the root a view id derived from the screen's rUid, so sheets for different screens
        // get distinct ids.
        frame.id = zpScreen.rUid.hashCode()
        // progressBar and uiStateFrame are inherited fields; this binds them to the views in this
        // layout.
        progressBar = frame.findViewById(R.id.zplatform_progress)
        outsideTouchWrapper = frame.findViewById(R.id.zplatform_outside_touch_wrapper)
        bottomSheetContainerLayout = frame.findViewById(R.id.zplatform_bottom_sheet_container)
        containerLayout = frame.findViewById(R.id.zplatform_content_wrapper)
        listWrapper = frame.findViewById(R.id.list_wrapper)
        headerWrapper = frame.findViewById(R.id.header_wrapper)
        uiStateFrame = frame.findViewById(R.id.error_wrapper)
        topNavigationWrapper = frame.findViewById(R.id.top_navigation_wrapper)
        bottomNavigationWrapper = frame.findViewById(R.id.z_platform_bottom_navigation_wrapper)
        return frame
    }

    /**
     * Searches the wrappers in the order listed for a view matching the key and gives the first
     * match focus with the cursor. Nothing happens if no wrapper holds it.
     */
    override fun handleEvent(key: String) {
        findViewByKey(
            key,
            arrayOf<ViewGroup?>(
                topNavigationWrapper,
                bottomNavigationWrapper,
                headerWrapper,
                recyclerView,
                containerLayout
            )
        )?.requestFocusWithCursor()
    }

    override fun resetAction() {
        currentAction = null
        // Only the first listItem segment is used. If there is none, observeViewModel builds no
        // adapter and the list callbacks do nothing.
        listItemSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.listItem }

        // Apply detent state
        containerSegment?.let { segment ->

            bottomSheetContainerLayout.applyDetentHeight(zpScreen.configuration.detentState)

            containerLayout.applySegmentStyle(segment, zPlatformComponentListener)

            bottomSheetContainerLayout.applyPaddingOnly(segment.segmentSizeAttribute)

            listWrapper.applyDetentHeight(zpScreen.configuration.detentState)

            // A MATCH_PARENT height left by applyDetentHeight is swapped for 0, which
            // ConstraintLayout treats as match-constraints, so the list wrapper fills the space
            // between its constraints instead of the whole parent.
            if (listWrapper.layoutParams.height == ConstraintLayout.LayoutParams.MATCH_PARENT)
                (listWrapper.layoutParams as? ConstraintLayout.LayoutParams)?.height = ZERO

            listWrapper.applyMargins(segment.segmentSizeAttribute)
        }
        // Obtained from this fragment's own ViewModel store, so the instance and its cached bridge
        // survive configuration changes.
        bottomSheetViewModel = obtainViewModel(BottomSheetViewModel::class, ViewModelStoreProvider(FragmentProvider(this))) { stateHolder }
        viewModel = bottomSheetViewModel
        // Dropping the old RecyclerView makes the next setupList render the list again into the
        // new views.
        recyclerView = null

        // Reuse the binder cached for this screen, creating it on first use
        val binderFactory = appDataProvider.actionHandler
        val host = fragmentUid
        // The binder is cached per fragmentUid in the action handler's map and is only prepared on
        // first use. A binder that is not a ZPlatformBottomSheetDataBridge leaves bridge null.
        if (bottomSheetViewModel.bridge == null) {
            val binder = binderFactory.binders.getOrPut(host) {
                binderFactory.prepareBinder(zpScreen, platformArguments)
            }
            bottomSheetViewModel.bridge = binder as? ZPlatformBottomSheetDataBridge
        }
        bottomSheetViewModel.setDataBridge(bottomSheetViewModel.bridge)

        // Only autoExpandable sizes its peek height from the content, so only it listens to layout
        // passes.
        if (zpScreen.configuration.detentState == ZPScreenConfiguration.ZPDetentState.autoExpandable) {
            viewTreeObserver = containerLayout.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        }

        // The behavior starts hidden with the current peekHeight. The target state chosen below is
        // applied later by restoreState, which onResume posts.
        val behavior = BottomSheetBehavior.from(bottomSheetContainerLayout)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        behavior.peekHeight = peekHeight
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior

        // A state saved in viewState wins. Otherwise the default is collapsed for halfExpandable
        // and autoExpandable and expanded for any other detent. halfExpandable also sets an
        // automatic peek height, which takes effect in restoreState because the behavior has
        // already been given the old value.
        bottomSheetState = when (zpScreen.configuration.detentState) {
            ZPScreenConfiguration.ZPDetentState.halfExpandable -> {
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                restoreBottomSheetState() ?: BottomSheetBehavior.STATE_COLLAPSED
            }

            ZPScreenConfiguration.ZPDetentState.autoExpandable ->
                restoreBottomSheetState() ?: BottomSheetBehavior.STATE_COLLAPSED

            else -> restoreBottomSheetState() ?: BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetViewModel.onExpanded()
        // Tapping the dimmed area outside the sheet closes it the same way as a back press.
        outsideTouchWrapper.setOnClickListener { onOutsideTouch(it) }
    }

    override fun observeResultEvents() {
        // Stores the result and starts closing. The result is delivered only after the sheet
        // reaches STATE_HIDDEN and the fragment is popped.
        viewModel?.resultAndFinishEvents?.observeNonNull(viewLifecycleOwner) { result ->
            pendingFragmentResult = result
            handleBackClick()
        }
    }

    /**
     * Fires after every layout pass. updatePeekHeight ignores it unless the detent is
     * autoExpandable.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updatePeekHeight() }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // Transient states are not stored, so bottomSheetState always holds a state the
            // behavior can be set back to.
            if (newState != BottomSheetBehavior.STATE_SETTLING && newState != BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetState = newState
            }

            onBottomSheetStateChanged(newState)

            // Only resting visible states are persisted, under the key that
            // restoreBottomSheetState reads. A hidden sheet is never saved, so a recreated sheet
            // does not come back hidden.
            if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                viewState?.run {
                    remove("Z_PLATFORM_BOTTOM_SHEET_STATE")
                    putInt("Z_PLATFORM_BOTTOM_SHEET_STATE", newState)
                }
            }
            bottomSheetViewModel.bridge?.onStateChanged(newState)
        }

        // slideOffset is negative between hidden and collapsed and positive between collapsed and
        // expanded.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // For autoExpandable and halfExpandable the dim layer is opaque at collapsed and fades
            // toward hidden (offset -0.4 gives alpha 0.6). For other detents it follows
            // slideOffset directly, so it reaches 1 only at full expansion.
            val alpha =  if (zpScreen.configuration.detentState != ZPScreenConfiguration.ZPDetentState.autoExpandable &&
                    zpScreen.configuration.detentState != ZPScreenConfiguration.ZPDetentState.halfExpandable)
                slideOffset else 1 + slideOffset
            outsideTouchWrapper.alpha = alpha

            // An offset of 0 while the expanded layer is fully shown would otherwise blank it, so
            // the crossfade is skipped in that case.
            if (slideOffset == ZERO.toFloat() && topNavigationLayout?.alpha == 1.0f) return

            // Crossfade peekLayout ↔ topNavigationLayout
            peekTopNavigationLayout?.let { peek ->
                topNavigationLayout?.alpha = slideOffset
                // The two layers always add up to full opacity, so at offset 0.3 the expanded
                // layer is at 0.3 and the peek layer at 0.7.
                peek.alpha = 1 - slideOffset
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        listItemSegment?.let { segment ->
            val style = segment.style?.listStyle
            // The listener is attached only for a positive offset. Without it the adapter never
            // asks for more pages.
            val loadMoreOffset = bottomSheetViewModel.getLoadMoreOffset()
            val loadMoreCallback: BaseRecyclerAdapter.OnLoadMoreListener<ZPlatformContentPatternData>? =
                if (bottomSheetViewModel.getLoadMoreOffset() > ZERO) {
                    BaseRecyclerAdapter.OnLoadMoreListener { _, _ ->
                        val vm = bottomSheetViewModel
                        // The true flags mark this as a load-more request, so the result arrives
                        // as a LoadMoreSuccess or LoadMoreFailure with isLoadMore set.
                        vm.getZPlatformListData(ListSuccessCallback(vm, true), StateFailCallback(vm, true), true)
                    }
                } else null

            adapterData = RecyclerDataAdapter.AdapterData(
                onListItem = { recordId, itemList -> bottomSheetViewModel.bindListItem(recordId, itemList) },
                onSectionItem = { recordId, itemList -> bottomSheetViewModel.bindSectionItem(recordId, itemList) },
                onDynamicItem = { data, itemList -> bottomSheetViewModel.bindItems(data, itemList) },
                onClick = zPlatformComponentListener,
                loadMoreCallBack = loadMoreCallback,
                loadMoreOffset = loadMoreOffset,
                listStyle = style
            )

            // The list header is inflated above the list (header_wrapper), not as a row of it.
            adapter = RecyclerDataAdapter(
                null, segment, sectionHeaderSegment, adapterData
            ).apply { diffUtil = bottomSheetViewModel.getDiffUtil() }
        }

        // The first insert into a missing or empty list re-renders the RecyclerView. Items go to
        // the given position, or are appended when the pair carries no position.
        bottomSheetViewModel.insertDataSubject.subscribeNonNull(disposable) { data ->
            val currentAdapter = adapter
            if (currentAdapter == null || currentAdapter.items.isEmpty()) {
                recyclerView = null
                setupList()
            }
            data.second?.let { position -> adapter?.addItems(data.first, position) }
                ?: adapter?.addItems(data.first)
        }

        // With no explicit position the item is located by uniqueId, and an id not in the adapter
        // is ignored.
        bottomSheetViewModel.updateDataSubject.subscribeNonNull(disposable) { data ->
            val item = data.first
            data.second?.let { position -> adapter?.setItem(item, position) }
                ?: adapter?.items?.indexOfFirst { it.uniqueId == item.uniqueId }?.takeIf { it >= ZERO }
                    ?.let { position -> adapter?.setItem(item, position) }
        }

        bottomSheetViewModel.updateDataViewsSubject.subscribeNonNull(disposable) { data ->
            val item = data.first
            val viewDataList = data.second
            // Only rows with a bound view holder are updated. Off-screen rows return null here and
            // are skipped, and each field view's ZPlatformUILiveData tag receives its new data.
            adapter?.items?.indexOfFirst { it.uniqueId == item.uniqueId }?.takeIf { it >= ZERO }?.let { position ->
                viewDataList.forEach { viewData ->
                    val tag = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.findViewByFieldName(viewData.key)?.tag
                    (tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
                }
            }
        }

        // Each removal looks up the index again, so positions that shift after an earlier removal
        // in the same batch are still found by uniqueId.
        bottomSheetViewModel.removeDataSubject.subscribeNonNull(disposable) { items ->
            items.forEach { item ->
                adapter?.items?.indexOfFirst { it.uniqueId == item.uniqueId }?.takeIf { it >= ZERO }?.let { adapter?.removeItem(it) }
            }
        }

        bottomSheetViewModel.clearDataLiveData.observeNonNull(viewLifecycleOwner) { adapter?.clearItems() }

        // The Boolean in the pair picks a smooth scroll (true) or a jump (false) to the given
        // position.
        bottomSheetViewModel.scrollPositionSubject.subscribeNonNull(disposable) { pair ->
            if(pair.second)
                recyclerView?.smoothScrollToPosition(pair.first.toInt())
            else
            recyclerView?.scrollToPosition(pair.first.toInt())
        }

        // A title emission triggers the list load, with the screen's initial loader pattern if it
        // has one and the plain progress bar otherwise.
        bottomSheetViewModel.titleLiveData.observeNonNull(viewLifecycleOwner){
            zpScreen.configuration.initialLoaderPattern?.let { showLoader(it) }
                ?: showProgress(true)
            BottomSheetViewModel.loadListData(bottomSheetViewModel)
        }

        // A true first flag expands the sheet and a false one collapses it. For auto and full
        // detents the collapse then turns into a hide in onBottomSheetStateChanged.
        bottomSheetViewModel.visibilityFlagsEvents.subscribeNonNull(disposable) { flags ->
            if (flags.first) bottomSheetBehavior?.state =  BottomSheetBehavior.STATE_EXPANDED
            else bottomSheetBehavior?.state =  BottomSheetBehavior.STATE_COLLAPSED
        }

        // Same per-field update as updateDataViewsSubject, for a single item id. It returns early
        // when the id is not in the adapter.
        bottomSheetViewModel.listItemUpdates.subscribeNonNull(disposable) { (itemId, viewData) ->
            val idx = adapter?.items?.indexOfFirst { it.uniqueId == itemId }?.takeIf { it >= 0 }
                ?: return@subscribeNonNull
            val viewParent = recyclerView?.findViewHolderForAdapterPosition(idx)?.itemView?.findViewByFieldName(viewData.key)

            (viewParent?.tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
        }

        // When no more pages remain, the loader row is removed and hasMore is cleared, so the
        // adapter stops calling the load-more listener.
        bottomSheetViewModel.loadMoreLiveData.observeNonNull(viewLifecycleOwner) { loadMore ->
            adapter?.let { adapter ->
                if (!loadMore && adapter.loaderVisible)
                    adapter.setLoaderVisible(false)
                adapter.hasMore = loadMore
            }
        }

        bottomSheetViewModel.resultEvents.subscribeNonNull(disposable) { result ->
            when (result) {
                is LoadMoreSuccess -> {
                    // setupList renders the list only when recyclerView is null, so a later page
                    // does not rebuild it. A first load replaces the items and a load-more appends
                    // them.
                    setupList()
                    if (result.isLoadMore)
                        adapter?.addItems(result.data)
                    else
                        adapter?.replaceItems(result.data)
                    showProgress(false)
                }

                is LoadMoreFailure -> {
                    // A failed page only hides the loader row and keeps the loaded items. A failed
                    // first load shows the error state instead.
                    if (result.isLoadMore)
                        adapter?.setLoaderVisible(false)
                    else {
                        updateUIState(result.errorState)
                        showProgress(false)
                    }
                }

                else -> {}
            }
        }
    }

    override fun refreshSegment(segmentType: ZPSegmentType) {
        when (segmentType) {
            ZPSegmentType.listItem -> {
                BottomSheetViewModel.loadListData(bottomSheetViewModel)
            }

            ZPSegmentType.topNavigationBar -> {
                // Clearing both layers makes bindTopNavigation build them again instead of binding
                // into the stale ones.
                topNavigationLayout = null; peekTopNavigationLayout = null // reset overlay layers
                topNavigationBarSegment?.let { segment ->
                    bindTopNavigation(segment, { bottomSheetViewModel.bindTopNavigation(it) }) { group ->
                        group.inflateTopNavigation(segment, TopNavigationBinder(this), zPlatformComponentListener)
                    }
                }
            }

            // Search is bound through bindTopNavigation, so with a two-pattern top navigation it
            // is inflated into the existing expanded layer.
            ZPSegmentType.search -> {
                searchSegment?.let { segment ->
                    bindTopNavigation(segment, { bottomSheetViewModel.bindSearch(it) }) { group ->
                        group.inflateSearch(segment, SearchBinder(this), zPlatformComponentListener)
                    }
                    // The search field gets focus, the caret goes to the end, and the keyboard
                    // opens.
                    findEditText(topNavigationWrapper)?.apply {
                        requestFocus()
                        setSelection(length())
                        showKeyboard()
                    }
                }
            }

            ZPSegmentType.listHeader -> {
                listHeaderSegment?.let { segment ->
                    headerWrapper.inflateHeader(
                        segment,
                        { viewData -> bottomSheetViewModel.bindItems(ZPlatformContentPatternData("header"), viewData) },
                        zPlatformComponentListener
                    )
                }
            }

            ZPSegmentType.bottomNavigationBar -> {
                bottomNavigationBarSegment?.let { segment ->
                    bottomNavigationWrapper.inflateBottomNavigation(
                        segment, { bottomSheetViewModel.bindBottomNavigation(it) }, zPlatformComponentListener
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Unlike refreshSegment, this only pushes new view data into views that are already inflated.
     * Container data is matched against both the header and the container views.
     */
    override fun renderSegment(
        segmentType: ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> {
                ItemViewFactory.refreshViews(arrayOf<ViewGroup?>(topNavigationWrapper), viewDataList)
            }

            ZPSegmentType.listHeader -> {
                ItemViewFactory.refreshViews(arrayOf<ViewGroup?>(headerWrapper), viewDataList)
            }

            ZPSegmentType.bottomNavigationBar -> {
                ItemViewFactory.refreshViews(arrayOf<ViewGroup?>(bottomNavigationWrapper), viewDataList)
            }

            ZPSegmentType.container -> {
                ItemViewFactory.refreshViews(arrayOf<ViewGroup?>(headerWrapper, containerLayout), viewDataList)
            }

            else -> {}
        }
    }

    // When the top navigation segment has more than one pattern, inflates an expanded layer and a peek layer
    // into the top navigation wrapper; otherwise binds the segment into the wrapper directly.
    fun bindTopNavigation(
        segment: ZPSegment,
        provideItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        bindSegment: (ViewGroup) -> Unit
    ) {
        // The pattern count is read from the top navigation segment even when another segment is
        // being bound. A non-top-navigation segment uses the layered path only when the layers
        // already exist.
        val bound = topNavigationBarSegment?.patternsList?.takeIf { it.size > 1 && (segment == topNavigationBarSegment || topNavigationLayout != null) }?.let { patternsList ->
            val existingTopNavigation = topNavigationLayout
            if (existingTopNavigation != null) {
                bindSegment(existingTopNavigation)
            } else {
                topNavigationLayout = FrameLayout(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                peekTopNavigationLayout = FrameLayout(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Makes the peek layer take its own clicks, so they are not handled by views
                    // beneath it.
                    isClickable = true
                    isFocusable = true
                }

                val group: ViewGroup = topNavigationWrapper
                val topNavigation = topNavigationLayout!!
                val peekTopNavigation = peekTopNavigationLayout!!
                val topNavigationItem = patternsList[0]
                val peekTopNavigationItem = patternsList[1]
                val listener = zPlatformComponentListener

                // View data from both patterns is gathered into one list, so a single provideItems
                // call can fill both layers.
                val currentData = ArrayList<ZPlatformViewData>()
                currentData.addAll(topNavigationItem.collectViewData(listener.appDataProvider))
                currentData.addAll(peekTopNavigationItem.collectViewData(listener.appDataProvider))

                // An empty or null answer leaves the wrapper as it was, and neither layer is
                // attached.
                provideItems(currentData)?.takeUnless { it.isEmpty() }?.let { items ->
                    group.removeAllViews()
                    group.layoutParams = group.applyLayoutParams(segment.segmentSizeAttribute, null)
                    // The expanded layer finds its data with ViewDataByKeyFinder and the peek
                    // layer with ViewDataByKeyLookup, both over the same item list.
                    topNavigationItem.addItemView(
                        topNavigation,
                        "topNavigation",
                        ViewDataByKeyFinder(items),
                        listener
                    )
                    peekTopNavigationItem.addItemView(
                        peekTopNavigation,
                        "peekTopNavigation",
                        ViewDataByKeyLookup(items),
                        listener
                    )
                    group.applyGroupItemStyleDefaults(listener, segment.style)
                    group.addView(topNavigation)
                    group.addView(peekTopNavigation)
                }

                // The new layers are set to the sheet's current state at once; otherwise both
                // would stay fully visible until the next state change.
                bottomSheetBehavior?.let { updateOverlay(it.state) }
            }
        }
        if (bound == null) {
            bindSegment(topNavigationWrapper)
        }
    }

    /**
     * Renders the RecyclerView only while recyclerView is null and an adapter exists. Before
     * rendering it clears the items and restores the load-more flag and layout manager state from
     * viewState. The error state is hidden on every call.
     */
    private fun setupList() {
        if (recyclerView == null) {
            adapter?.let { adapter ->
                adapter.clearItems()
                adapter.restoreLoadMore(viewState)
                layoutManager = adapterData.createLayoutManager(requireContext(), viewState)
                listWrapper.renderRecyclerView(
                    containerSegment, listItemSegment, adapter, layoutManager!!, RecyclerBinder(this), zpScreen
                )
            }
        }
        hideUIState()
    }

    /**
     * The scroll position and hasMore go into viewState, where setupList and restoreLoadMore read
     * them back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        layoutManager?.let { layoutManager ->
            viewState?.run {
                remove("RECYCLER_VIEW_STATE")
                putParcelable("RECYCLER_VIEW_STATE", layoutManager.onSaveInstanceState())
            }
        }

        adapter?.let { adapter ->
            viewState?.putBoolean("Z_PLATFORM_LIST_LOAD_MORE", adapter.hasMore)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The sheet is not popped here. Hiding it triggers STATE_HIDDEN in the callback, which pops it
     * and delivers any pending result.
     */
    override fun handleBackClick(backPressed: Boolean) {
        runOnMainCoroutineScope {
            bottomSheetContainerLayout.hideKeyboard()
            // The short pause gives the keyboard a moment to close before the sheet starts
            // animating away.
            delay(30)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun onOutsideTouch(view: View) {
        handleBackClick()
    }

    // ---- Bottom sheet state management ----

    private fun restoreCallback() {
        // Re-attaches the callback removed in onAction, so later user drags are reported again.
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * Example with a 2000 px screen: the cap is 1500 px. With listWrapper.top at 200, the
     * RecyclerView bottom at 600, no error view and no loader, the peek is 800. If the list bottom
     * were 1400, the sum of 1600 is not below 1500, so the peek is 1500.
     */
    private fun updatePeekHeight() {
        if (zpScreen.configuration.detentState == ZPScreenConfiguration.ZPDetentState.autoExpandable) {

            // Minimum container height, counted only while a loader is showing
            val minHeight = context?.resolveMinHeight(containerSegment?.segmentSizeAttribute)
            // The minimum container height counts only while the progress bar or the loader layout
            // is visible, so an empty list still gets room for the loader.
            val isLoading = (progressBar?.isVisible).booleanOrFalse() || (progressLayout?.isVisible).booleanOrFalse()
            val loaderHeight = (if (isLoading) minHeight else null).numberOrZero().toInt()

            // Calculate 75% of screen height
            val half = Resources.getSystem().displayMetrics.heightPixels * 0.75

            // Bottom of the list or of the visible error view
            val topSectionSize = maxOf(
                (recyclerView?.bottom).numberOrZero().toInt(),
                (if (uiStateFrame?.isVisible == true) uiStateFrame?.bottom else null).numberOrZero().toInt()
            ) + loaderHeight

            // Calculate peek height with list offset
            val calculatedPeekHeight =
                (listWrapper.top + topSectionSize).takeIf { it < half }

            val newPeekHeight = calculatedPeekHeight ?: half.toInt()

            // Only update if peekHeight actually changed
            if (peekHeight != newPeekHeight) {
                peekHeight = newPeekHeight
                bottomSheetBehavior?.peekHeight = newPeekHeight
                bottomSheetBehavior?.state = bottomSheetState
            }
        }
    }

    // ---- Bottom sheet behavior ----
    private fun restoreState() {
        bottomSheetBehavior?.peekHeight = peekHeight
        bottomSheetBehavior?.state = bottomSheetState
    }

    /**
     * Updates the two top-navigation layers for the new state, then adds the per-state work:
     * dismissing the keyboard on drag, making the dim layer opaque on expand, and closing the
     * sheet when it is hidden.
     */
    fun onBottomSheetStateChanged(newState: Int) {
        updateOverlay(newState)

        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                bottomSheetContainerLayout.hideKeyboard(false)
                peekTopNavigationLayout?.isVisible = true
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                outsideTouchWrapper.alpha = 1.0f
                peekTopNavigationLayout?.let { peek ->
                    peek.alpha = 0f
                    peek.visibility = View.GONE
                    topNavigationLayout?.alpha = 1.0f
                }
            }

            // auto and full have no collapsed stop, so a collapse there goes straight on to
            // hidden, which then pops the fragment.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                peekTopNavigationLayout?.let { peek ->
                    peek.alpha = 1.0f
                    peek.visibility = View.VISIBLE
                    topNavigationLayout?.alpha = 0f
                }

                // Hide instead of collapsing when the detent has no collapsed stop
                if (zpScreen.configuration.detentState == ZPScreenConfiguration.ZPDetentState.auto ||
                    zpScreen.configuration.detentState == ZPScreenConfiguration.ZPDetentState.full
                )
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            // parentFragmentManager throws IllegalStateException once the fragment is detached.
            // The sheet pops itself from that manager (an activity back press can be held back by
            // the drawer root and would then pop the screen the result opens), so the pending
            // child result can still be set on it afterwards. If the call throws, the hide is
            // ignored.
            BottomSheetBehavior.STATE_HIDDEN -> {

                // The result is set after popBackStack on the same manager, so the screen under
                // the sheet receives it. Without a pending result only the pop happens.
                try {
                    val fragmentManager = parentFragmentManager
                    fragmentManager.popBackStack()
                    pendingFragmentResult?.let {
                        fragmentManager.setFragmentResult(
                            it.first,
                            it.second
                        )
                    }
                } catch (e: IllegalStateException) {

                }
            }
        }
    }

    // Idempotent overlay layer management — call from any state change
    fun updateOverlay(newState: Int) {
        // Only dragging, expanded and collapsed change the layers. Every other state leaves them
        // as they are, and nothing happens while the peek layer is absent.
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                peekTopNavigationLayout?.isVisible = true
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                peekTopNavigationLayout?.let { peek ->
                    peek.alpha = 0f
                    peek.visibility = View.GONE
                    topNavigationLayout?.alpha = 1.0f
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                peekTopNavigationLayout?.let { peek ->
                    peek.alpha = 1.0f
                    peek.visibility = View.VISIBLE
                    topNavigationLayout?.alpha = 0f
                }
            }
        }
    }

    /**
     * The detentState action toggles the sheet: expanded goes to collapsed, and any other stored
     * state goes to expanded. The callback is detached while the state is set and is called once
     * directly with the target, then re-attached 150 ms later.
     */
    override fun onAction(action: ZPAction, data: ZPlatformPatternData?) {
        if (action.definedAction == ZPAction.ZPDefinedAction.detentState) {
            bottomSheetState = if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
            bottomSheetBehavior?.state = bottomSheetState
            bottomSheetCallback.onStateChanged(bottomSheetContainerLayout, bottomSheetState)
            bottomSheetContainerLayout.postDelayed({ restoreCallback() }, 150)
        }
        super.onAction(action, data)
    }

    override fun onDestroy() {
        // Dropping the list and adapter here lets the next resetAction and observeViewModel build
        // them anew.
        recyclerView = null
        adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Calling a ViewTreeObserver that is no longer alive throws an IllegalStateException, so
        // the listener is removed only while the stored observer is alive.
        viewTreeObserver?.run {
            if (this.isAlive) removeOnGlobalLayoutListener(globalLayoutListener)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posted so the peek height and target state are applied after the sheet has been laid
        // out. This is what first brings the sheet out of its initial hidden state.
        bottomSheetContainerLayout.post { restoreState() }
    }

    companion object {
        const val ZERO = 0
    }
}
