/*
 * Drives an editable list screen from an EditListViewModel and a data bridge. onCreateView
 * inflates fixed wrapper frames for top navigation, header, list, bottom navigation, progress and
 * error state. resetAction picks the list-item segment, styles the wrappers and attaches the
 * bridge. observeViewModel builds a DetailAdapter and subscribes to the view model's streams. Each
 * title emission triggers a list fetch, and each LoadMoreSuccess rebuilds the rows inside
 * listWrapper. Row updates, focus and scroll requests find a row by matching uniqueId in the
 * adapter's dataList and use that index as a child of listContainer. resetAction has to run before
 * observeViewModel, because observeViewModel reads lateinit fields that resetAction sets.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.classic.applyViewItemStyle
import com.zoho.desk.platform.sdk.ui.classic.requestFocusWithCursor
import com.zoho.desk.platform.sdk.ui.classic.setEdgeGlowColor
import com.zoho.desk.platform.sdk.ui.classic.customviews.ClassicScrollView
import com.zoho.desk.platform.sdk.ui.classic.screens.ChildViewsBinder
import com.zoho.desk.platform.sdk.ui.classic.screens.DetailAdapter
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenSegmentInflater
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreSavedScrollPosition
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.extractViewState
import com.zoho.desk.platform.sdk.ui.util.hideIf
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.viewmodel.EditListViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ViewModelListLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.ViewModelPatternLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.ViewModelStateForwardLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.ViewModelStateLambda
import com.zoho.desk.platform.sdk.util.LoadMoreFailure
import com.zoho.desk.platform.sdk.util.LoadMoreSuccess
import com.zoho.desk.platform.sdk.util.FragmentProvider
import com.zoho.desk.platform.sdk.util.Success
import com.zoho.desk.platform.sdk.util.ViewModelStoreProvider
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observeNonNull
import com.zoho.desk.platform.sdk.util.subscribeNonNull
import com.zoho.desk.platform.sdk.view.R

class EditListFragment : ScreenFragment() {

    /**
     * Set in resetAction and also stored as the base class's viewModel, so the base class and this
     * class share one instance.
     */
    internal lateinit var editListViewModel: EditListViewModel

    private lateinit var listWrapper: FrameLayout
    private lateinit var topNavigationWrapper: FrameLayout
    private lateinit var headerWrapper: FrameLayout
    private lateinit var bottomNavigationWrapper: FrameLayout

    private lateinit var progressWrapper: FrameLayout

    private var topNavigationToolbar: Toolbar? = null

    /**
     * Set in resetAction from the first segment of type listItem, and passed to the DetailAdapter
     * as the item template.
     */
    private lateinit var listItemSegment: ZPlatformUIProto.ZPSegment
    /**
     * Created in observeViewModel. Every subscriber reaches it through ?.let, so an event that
     * arrives while it is null does nothing.
     */
    private var listAdapter: DetailAdapter? = null
    private lateinit var adapterData: DetailAdapter.AdapterData
    /**
     * The vertical LinearLayout that holds the rendered rows, captured through onLayoutRendered.
     * Position-based updates treat its child index as equal to the row's index in dataList.
     */
    private var listContainer: ViewGroup? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentView = inflater.inflate(
            R.layout.zplatform_fragment_edit_list,
            container,
            false
        ).apply {
            // The root id comes from the hash of the screen's rUid, so the id depends only on that
            // uid.
            id = zpScreen.rUid.hashCode()
        }

        progressBar = currentView.findViewById(R.id.zplatform_progress)
        contentContainer = currentView.findViewById(R.id.container_wrapper)
        listWrapper = currentView.findViewById(R.id.list_wrapper)
        topNavigationWrapper = currentView.findViewById(R.id.top_navigation_wrapper)
        // The predicate is true unless a top navigation segment exists and its configuration is
        // marked native, so a missing segment or configuration counts as non-native.
        topNavigationToolbar = currentView.findViewById<Toolbar>(R.id.top_navigation_toolbar_wrapper).hideIf {
            topNavigationBarSegment?.configuration?.isNative != true
        }
        headerWrapper = currentView.findViewById(R.id.header_wrapper)
        bottomNavigationWrapper = currentView.findViewById(R.id.bottom_navigation_wrapper)
        progressWrapper = currentView.findViewById(R.id.z_platform_progress_wrapper)
        uiStateFrame = currentView.findViewById(R.id.error_wrapper)
        return currentView
    }

    override fun resetAction() {
        currentAction = null
        // Only the first listItem segment is used. When there is none, listItemSegment and the
        // list style are left untouched.
        val listSegment = zpScreen.segmentsList.firstOrNull { segment ->
            segment.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.listItem
        }
        if (listSegment != null) {
            listItemSegment = listSegment
            listWrapper.applyViewItemStyle(zPlatformComponentListener,listSegment.style)
        }

        // The container segment styles three views: its style goes to contentContainer, its
        // background colour to the progress overlay, and its size attribute becomes margins on
        // listWrapper.
        containerSegment?.let { containerSegment ->
            contentContainer?.let { container ->
                ScreenSegmentInflater.applySegmentStyle(
                    container,
                    containerSegment,
                    zPlatformComponentListener
                )
            }
            resolveColor(containerSegment.style.bgColorId, appDataProvider.uiManager)?.let { bgColor ->
                progressWrapper.setBackgroundColor(bgColor)
            }
            listWrapper.applyMargins(containerSegment.segmentSizeAttribute)
        }

        editListViewModel = obtainViewModel(EditListViewModel::class, ViewModelStoreProvider(FragmentProvider(this))) { stateHolder }
        viewModel = editListViewModel

        // Reuse the binder cached for this host, creating it on first use
        val binderFactory = appDataProvider.actionHandler
        // The binder is looked up only while the view model has no bridge, so a later reset keeps
        // the bridge it already has.
        if (editListViewModel.bridge == null) {
            // Keyed by fragmentUid, so prepareBinder runs only when no binder is cached for this
            // uid yet.
            val binder = binderFactory.binders.getOrPut(fragmentUid) {
                binderFactory.prepareBinder(zpScreen, platformArguments)
            }
            // If the cached binder is not an edit-list bridge, the safe cast leaves bridge null. A
            // later reset then repeats the lookup and gets the same cached binder back.
            editListViewModel.bridge = binder as? ZPlatformEditListDataBridge
        }
        // Called on every reset, including when the bridge was already set.
        editListViewModel.setDataBridge(editListViewModel.bridge)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Both item lambdas return null for a null pattern without calling the view model.
        // onLayoutRendered stores the row container before telling the view model that the list
        // was rendered.
        adapterData = DetailAdapter.AdapterData(
            getItems = { pattern, viewId -> pattern?.let { editListViewModel.bindListItem(it, viewId) } },
            getSectionItems = { pattern, viewId -> pattern?.let { editListViewModel.bindSectionItem(it, viewId) } },
            onLayoutRendered = { viewGroup ->
                listContainer = viewGroup

                editListViewModel.onListRendered()
            },

            componentListener = zPlatformComponentListener
        )

        // listWrapper becomes the adapter's parent, and the LoadMoreSuccess handler clears that
        // view and rebuilds into it.
        listAdapter = DetailAdapter(
            parent = listWrapper,
            segment = containerSegment,
            itemSegmentData = listItemSegment,
            patternSegment = sectionHeaderSegment,
            adapterData = adapterData
        )

        // Every non-null title emission shows the configured initial loader pattern, or the plain
        // progress overlay when there is none, and then requests the list data again.
        editListViewModel.titleLiveData.observeNonNull(viewLifecycleOwner) {
            val loader = zpScreen.configuration.initialLoaderPattern
            if (loader != null) {
                showLoader(loader)
            } else {
                showProgress(true)
            }

            editListViewModel.getZPlatformEditListData(ViewModelListLambda(editListViewModel), ViewModelStateLambda(editListViewModel))
        }

        editListViewModel.contentPatternUpdates.subscribeNonNull(disposable) { patternPair ->
            val contentPatternData = patternPair.first
            val index = patternPair.second
            // A supplied index is used as is. Otherwise the row is found by uniqueId. For example,
            // a match at position 3 binds to 3, and no match (-1) binds nothing.
            if (index != null && listAdapter != null) {
                listAdapter?.bind(contentPatternData, index)
            } else {
                listAdapter?.dataList?.indexOfFirst { it.uniqueId == contentPatternData.uniqueId }?.let { idx ->
                    if (idx >= 0) {
                        listAdapter?.bind(contentPatternData, idx)
                    }
                }
            }
        }

        // The first element holds the items to change and the second is the hidden flag. The
        // parent view of each item's holder switches between GONE and VISIBLE, and items with no
        // holder are skipped.
        editListViewModel.listItemVisibilityUpdates.subscribeNonNull(disposable) { pairData ->
            pairData.first.forEach { data ->
                listAdapter?.let { adapter ->
                    val isHidden = pairData.second
                    adapter.holders[data.uniqueId]?.parent?.visibility =
                        if (isHidden) View.GONE else View.VISIBLE
                }
            }
        }

        editListViewModel.listItemUpdates.subscribeNonNull(disposable) { updateData ->
            listAdapter?.let { adapter ->
                adapter.dataList?.indexOfFirst { it.uniqueId == updateData.first }?.let { pos ->
                    val childCount = listContainer?.childCount.numberOrZero().toInt()
                    // The position must be a real child index of listContainer. A null container
                    // counts as zero children, and a missing uniqueId (-1) falls outside the
                    // range. For example, index 4 with three rendered children gives null and the
                    // update is dropped.
                    if (pos in 0 until childCount) pos else null
                }?.let { pos ->
                    listContainer?.let { ctr ->
                        ctr.getChildAt(pos)?.let { child ->
                            val view = ItemViewFactory.findViewByFieldName(child, updateData.second.key)
                            val data = view?.tag as? ZPlatformUILiveData
                            data
                        }
                    }?.postValue?.invoke(updateData.second)
                }
            }
        }

        editListViewModel.focusListItemRequests.subscribeNonNull(disposable) { pair ->
            listAdapter?.let { adapter ->
                adapter.dataList?.indexOfFirst { it.uniqueId == pair.first }?.let { pos ->
                    val childCount = listContainer?.childCount.numberOrZero().toInt()
                    // This uses the same bounds check as item updates. The field named by the
                    // second element then receives focus with the cursor.
                    if (pos in 0 until childCount) pos else null
                }?.let { pos ->
                    listContainer?.getChildAt(pos)?.let { child ->
                        ItemViewFactory.findViewByFieldName(child, pair.second)?.requestFocusWithCursor()
                    }
                }
            }
        }

        editListViewModel.scrollPositionRequests.subscribeNonNull(disposable) { requestPair ->
            val smoothScroll = requestPair.second
            // The scroll view is found by the fixed id that the LoadMoreSuccess handler assigns,
            // so nothing happens before the first successful load.
            view?.findViewById<ClassicScrollView>(R.id.z_platform_edit_list_scroll_view)?.let { scrollView ->
                listAdapter?.let { adapter ->
                    (requestPair.first - 1).let { position ->
                        val uniqueId = adapter.dataList.getOrNull(position)?.uniqueId
                        adapter.holders[uniqueId]?.parent
                    }?.let { targetView ->
                        scrollView.let { scrollView ->
                            val scrollY = targetView.y.toInt()
                            if (smoothScroll) {
                                scrollView.smoothScrollTo(0, scrollY)
                            } else {
                                scrollView.scrollTo(0, scrollY)
                            }
                            scrollView.hideKeyboard(false)
                        }
                    }
                }
            }
        }

        editListViewModel.resultEvents.subscribeNonNull(disposable) { result ->
            when (result) {
                is Success -> renderHeader(result.data)
                is LoadMoreSuccess -> {
                    listAdapter?.let { adapter ->
                        val contentPatterns = result.data
                        with(adapter) {
                            // The data list is replaced rather than appended to, and every old
                            // view under the parent is removed, so each success rebuilds the whole
                            // list.
                            dataList.clear()
                            dataList.addAll(contentPatterns)
                            with(parent) {
                                removeAllViews()

                                // These are qualified with the fragment because the code runs
                                // inside nested with receivers. The explicit lookups make sure
                                // they read the fragment's own values.
                                val containerSegment = this@EditListFragment.containerSegment
                                val onLayoutRendered = this@EditListFragment.adapterData.onLayoutRendered
                                val zPlatformComponentListener = this@EditListFragment.adapterData.componentListener

                                // The binder is invoked on the new LinearLayout further down, and
                                // that call fills it with the adapter's rows.
                                val container = ChildViewsBinder(adapter)
                                val childContext = context
                                // The scroll view gets saved view state from the component
                                // listener under a fixed state key, and restoreSavedScrollPosition
                                // later applies it.
                                ClassicScrollView(
                                    context = childContext,
                                    savedInstanceState = zPlatformComponentListener.extractViewState(),
                                    stateKey = "Z_PLATFORM_EDIT_LIST_SCROLL_STATE"
                                ).apply scrollView@{
                                    // This id is what scrollPositionRequests looks up, so it has
                                    // to stay the same.
                                    id = R.id.z_platform_edit_list_scroll_view
                                    layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )

                                    containerSegment?.let { this@scrollView.applyPaddingOnly(it.segmentSizeAttribute) }

                                    // This stretches the row content to at least the viewport
                                    // height.
                                    isFillViewport = true
                                    setHideKeyBoard(true)

                                }.apply scrollView@{
                                    LinearLayout(childContext).apply linearLayout@{
                                        orientation = LinearLayout.VERTICAL
                                        layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )

                                        // The order matters. The rows are bound first, then the
                                        // layout is attached, and only then is onLayoutRendered
                                        // called. So by the time the view model hears that the
                                        // list rendered, listContainer already holds the children.
                                        container(this)
                                        this@scrollView.addView(this)
                                        onLayoutRendered(this)
                                    }

                                    // The edge glow colour is set only when the container segment
                                    // has a tint colour id that resolves.
                                    containerSegment?.style?.tintColorId
                                        ?.let { resolveColor(it, zPlatformComponentListener.appDataProvider.uiManager, null) }
                                        ?.let { this@scrollView.setEdgeGlowColor(it) }

                                    // The saved scroll position is restored after the content has
                                    // been added, so the target offset exists.
                                    this@scrollView.restoreSavedScrollPosition()
                                }.apply scrollView@{
                                    // The finished scroll view is finally attached to the
                                    // adapter's parent, which is listWrapper.
                                    this@with.addView(this)
                                }
                            }

                        }

                    }

                    // A successful load clears any earlier error state and hides the progress
                    // overlay.
                    hideUIState()
                    showProgress(false)
                }

                is LoadMoreFailure -> {
                    // A failure shows its error state and hides the progress overlay, and the
                    // existing rows stay as they are.
                    updateUIState(result.errorState)
                    showProgress(false)
                }
                else -> Unit
            }
        }
    }

    /**
     * Does nothing without a list header segment. Header items are bound through the view model
     * with the given content data.
     */
    private fun renderHeader(data: ZPlatformContentPatternData) {
        listHeaderSegment?.let {
            ScreenSegmentInflater.inflateHeader(
                headerWrapper = headerWrapper,
                segment = it,
                bindTopNavigation = { uiProperties ->
                    editListViewModel.bindItems(data, uiProperties)
                },
                componentListener = zPlatformComponentListener
            )
        }
    }

    /**
     * The key is searched across the four wrapper frames, and only the matched view receives
     * focus.
     */
    override fun handleEvent(key: String) {
        arrayOf(topNavigationWrapper,
            bottomNavigationWrapper,
            headerWrapper,
            contentContainer).let {
            ItemViewFactory.findViewByKey(key, *it)
        }?.run { requestFocusWithCursor() }
    }

    override fun refreshSegment(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
        when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.listItem -> {
                // This makes the same list request as a title emission but shows no loader, and
                // the result again arrives through resultEvents.
                editListViewModel.getZPlatformEditListData(ViewModelListLambda(editListViewModel), ViewModelStateLambda(editListViewModel))
            }
            ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar -> {
                topNavigationBarSegment?.let {
                    // The native and classic paths are exclusive. Native uses the toolbar and
                    // hides the classic wrapper, while classic shows the wrapper and hides the
                    // toolbar.
                    if (it.configuration.isNative) {
                        ScreenSegmentInflater.inflateToolbar(
                            fragment = this,
                            toolbar = topNavigationToolbar,
                            recordId = "topNavigation",
                            segmentContainer = contentContainer,
                        )


                        topNavigationWrapper.visibility = View.GONE
                    } else {

                        topNavigationWrapper.visibility = View.VISIBLE
                        topNavigationToolbar?.visibility = View.GONE
                        // Classic view
                        ScreenSegmentInflater.inflateTopNavigation(
                            container = topNavigationWrapper,
                            segment = it,
                            getItems = { uiProperties ->
                                editListViewModel.bindTopNavigation(uiProperties)
                            },
                            componentListener = zPlatformComponentListener
                        )

                    }
                }


            }

            ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar -> {
                bottomNavigationBarSegment?.let {
                    ScreenSegmentInflater.inflateBottomNavigation(
                        container = bottomNavigationWrapper,
                        segment = it,
                        getItems = { uiProperties ->
                            editListViewModel.bindBottomNavigation(uiProperties)
                        },
                        componentListener = zPlatformComponentListener
                    )
                }

            }

            ZPlatformUIProtoConstants.ZPSegmentType.listHeader -> {
                // The view model returns a flag. The header is redrawn right away only when that
                // flag is false, using header data built from a fixed identifier string.
                val noRefresh = editListViewModel.getZPlatformListHeaderData(
                    ViewModelPatternLambda(editListViewModel),
                    ViewModelStateForwardLambda(editListViewModel)
                )

                if (!noRefresh) {
                    renderHeader(ZPlatformContentPatternData("zPlatformListHeader"))
                }
            }

            else -> Unit
        }
    }


    /**
     * This routes already-prepared view data to the frames that display the given segment type,
     * and other types are ignored.
     */
    override fun renderSegment(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar -> {
                // This follows the native flag just as refreshSegment does, so data reaches
                // whichever top navigation form was inflated.
                if (topNavigationBarSegment?.configuration?.isNative == true ) {
                    ScreenSegmentInflater.dispatchToolbarData(this, topNavigationToolbar, viewDataList)
                }else{
                    ItemViewFactory.refreshViews(arrayOf<ViewGroup?>(topNavigationWrapper), viewDataList)
                }
            }

            ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar -> {
                ItemViewFactory.refreshViews(arrayOf<ViewGroup?>(bottomNavigationWrapper), viewDataList)
            }

            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                // Container data refreshes both the content container and the header frame, so
                // header fields get updates through this path as well.
                val views = arrayOf(contentContainer, headerWrapper)
                ItemViewFactory.refreshViews(views, viewDataList)
            }

            else -> Unit
        }
    }



    override fun showProgress(visible: Boolean) {
        super.showProgress(visible)
        // This adds the screen's own progress overlay on top of the base class's progress
        // handling.
        progressWrapper.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // The rendered row container belongs to the view hierarchy being destroyed.
        listContainer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The container is cleared here as well, so no row view reference outlives the fragment.
        listContainer = null
        super.onDestroy()
    }
}
