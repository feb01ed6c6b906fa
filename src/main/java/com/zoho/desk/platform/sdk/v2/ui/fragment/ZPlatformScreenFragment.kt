/*
 * Builds a platform screen's view tree in code and connects it to a ScreenViewModel and its screen
 * binder. onCreateView lays out one of two trees: a bottom sheet inside a CoordinatorLayout for
 * action-sheet screens, or a ConstraintLayout with an optional toolbar or top navigation, bottom
 * navigation, keyboard accessory, collapsing header and drawer. It then caches the wrapper views
 * by id in fields. onViewCreated restores view state, starts the observer job, binds or reuses a
 * cached binder and shows any initial loader. For sheets it also sets up the BottomSheetBehavior
 * and a target state, which onResume applies after layout. Lifecycle callbacks are forwarded to
 * the view model as system actions, and onDestroyView and onDestroy release listeners, the job,
 * view references and this fragment's entries in targetStates and calculatedHeights.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.data.BackPressHandler
import com.zoho.desk.platform.sdk.ui.classic.applyDetentHeight
import com.zoho.desk.platform.sdk.ui.classic.FrameLayoutHelper.setIdAndLayoutParams
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformCoreFragment
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.util.runOnMainCoroutineScope
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.ZPlatformRecyclerViewAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.adapter.ScrollContentAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetStateCallback
import com.zoho.desk.platform.sdk.v2.ui.util.bottomSheetPeekHeight
import com.zoho.desk.platform.sdk.v2.ui.util.targetState
import com.zoho.desk.platform.sdk.v2.ui.util.calculatedHeights
import com.zoho.desk.platform.sdk.v2.ui.util.initialState
import com.zoho.desk.platform.sdk.v2.ui.util.targetStates
import com.zoho.desk.platform.sdk.v2.ui.util.registerResultListener
import com.zoho.desk.platform.sdk.v2.ui.util.renderUiState
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The wrapper fields and bottomSheetBehavior are valid only between onCreateView and
 * onDestroyView. viewState, the lazy values and viewModel belong to the fragment instance and
 * outlive view recreation. A screen rebuilt from the back stack therefore gets fresh views but
 * keeps its restored state and, because viewModel.screen is already set, its bound binder.
 */
internal class ZPlatformScreenFragment : ZPlatformCoreFragment() {
    /**
     * Assigned in onViewCreated from the bottom sheet container for action-sheet screens and
     * cleared in onDestroyView. On regular screens it stays null, so every safe call on it in this
     * class does nothing.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Filled once in onViewCreated, and kept across view recreation because the check there only
     * runs while it is null. It always ends up holding a "Z_PLATFORM_VIEW_STATE" sub-bundle.
     * onSaveInstanceState merges it into the outgoing state.
     */
    var viewState: Bundle? = null

    // Arguments handed to the screen binder
    private val argumentsLazy = lazy {
        // A fresh Bundle receives every entry of the nested "Z_PLATFORM_ARGUMENTS" bundle. When
        // that argument is missing, the result is an empty Bundle rather than null, so the binder
        // always gets a non-null argument bundle.
        Bundle().apply {
            arguments?.getBundle("Z_PLATFORM_ARGUMENTS")?.let {
                putAll(it)
            }
        }
    }
    /**
     * Evaluated on first read, which in this class happens in onViewCreated, when arguments are
     * already attached.
     */
    private val screenArguments by argumentsLazy

    internal var listViewAdapter : ZPlatformRecyclerViewAdapter? = null
    internal var scrollViewAdapter: ScrollContentAdapter? = null
    /**
     * Built on the first access of componentUtil, not at construction. savedState is read from
     * viewState at that moment, so if componentUtil is first touched before onViewCreated fills
     * viewState, savedState is taken as null. The listener also captures lifecycleScope, lifecycle
     * and childFragmentManager, so it must not be created before the fragment is attached.
     */
    private val componentUtilLazy = lazy {
        ComponentListener(
            appDataProvider = appDataProvider,
            screen = screenInfo.zpScreen,
            lifecycleScope = lifecycleScope,
            getViewData = ItemViewDataMapper(viewModel),
            proceedDoPerform = DoPerformActionFunction(this),
            setOnPerformAction = SetOnPerformActionFunction(viewModel),
            savedState = viewState?.getBundle("Z_PLATFORM_VIEW_STATE"),
            dataFactory = GetListViewDataFunction(viewModel),
            eventFactory = GetWebViewDataFunction(viewModel),
            fragmentManager = childFragmentManager,
            lifecycleOwner = lifecycle
        )
    }
    val componentUtil by componentUtilLazy

    /**
     * These wrapper references are set by findViewById at the end of onCreateView. Any of them may
     * be null, depending on which layout was built. For example, a regular screen without a bottom
     * bar has no bottom navigation wrapper. appBarLayout and the header wrapper exist on regular
     * screens only with a collapsible header. The sheet container and outside touch wrapper exist
     * only for action sheets.
     */
    internal var appBarLayout: AppBarLayout? = null
    internal var containerWrapper: ViewGroup? = null
    internal var topNavigationWrapper: ViewGroup? = null
    internal var bottomNavigationWrapper: FrameLayout? = null
    internal var keyboardAccessoryWrapper: FrameLayout? = null
    internal var floatingWrapper: FrameLayout? = null
    internal var uiStateWrapper: FrameLayout? = null
    internal var headerWrapper: FrameLayout? = null
    internal var bottomSheetContainer: ConstraintLayout? = null
    internal var outsideTouchWrapper: FrameLayout? = null

    /**
     * Scoped to this fragment, so it survives configuration changes and view recreation;
     * onViewCreated relies on that to skip rebinding when viewModel.screen is already set.
     */
    val viewModel: ScreenViewModel by viewModels()


    /**
     * Builds the entire hierarchy in code, with no XML. Every wrapper gets a fixed resource id so
     * the findViewById block after the branches can locate it whichever layout was chosen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The action-sheet branch always creates every wrapper, whatever navigation data the
        // screen has, and stacks them with one ConstraintSet.
        val view = if (screenInfo.isActionSheet) {
            // Bottom sheet layout for detent presentation
            val context = container?.context ?: inflater.context
            val rootContainer = CoordinatorLayout(context).apply {
                // The root id comes from the hash of the screen's rUid, the same hashing scheme
                // used later to find the screen's RecyclerView by id.
                id = screenInfo.zpScreen.rUid.hashCode()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.TRANSPARENT)
                // A clickable root consumes touches that land on empty areas, so they do not reach
                // the views of whatever screen lies underneath.
                isClickable = true
                isFocusable = true
            }

            // Add outside touch wrapper
            FrameLayout(rootContainer.context).apply {
                // A full-screen layer that starts fully transparent and sits beneath the sheet;
                // its click listener, set in onViewCreated, closes the sheet.
                id = R.id.z_platform_outside_touch_wrapper
                alpha = 0f
                setBackgroundColor(ContextCompat.getColor(rootContainer.context, R.color.bottomSheetBg))
                layoutParams = CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { behavior = AppBarLayout.ScrollingViewBehavior() }
            }.also { rootContainer.addView(it) }

            // Bottom Sheet Container
            val constraintLayout = ConstraintLayout(rootContainer.context).apply {
                id = R.id.z_platform_bottom_sheet_container
            }
            // The view is added first and its CoordinatorLayout params are set afterwards. Those
            // params carry the BottomSheetBehavior that BottomSheetBehavior.from looks up in
            // onViewCreated; from throws if the params hold no such behavior.
            rootContainer.addView(constraintLayout)
            constraintLayout.layoutParams = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                behavior = BottomSheetBehavior<ConstraintLayout>()
            }

            constraintLayout.apply {
                // Because the sheet is clickable, taps on its empty areas stop here instead of
                // falling through to the outside touch wrapper behind it, which would close the
                // screen.
                isClickable = true
                isFocusable = true
            }

            // Add top navigation wrapper
            FrameLayout(constraintLayout.context).also { wrapper ->
                setIdAndLayoutParams(
                    wrapper, R.id.z_platform_top_navigation_wrapper,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also { constraintLayout.addView(it) }

            // Add bottom navigation wrapper
            FrameLayout(constraintLayout.context).also { wrapper ->
                setIdAndLayoutParams(
                    wrapper, R.id.z_platform_bottom_navigation_wrapper,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also { constraintLayout.addView(it) }

            // Add keyboard accessory wrapper
            FrameLayout(constraintLayout.context).also { wrapper ->
                setIdAndLayoutParams(
                    wrapper, R.id.z_platform_keyboard_accessory_wrapper,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also { constraintLayout.addView(it) }

            // Add header wrapper
            FrameLayout(constraintLayout.context).also { wrapper ->
                setIdAndLayoutParams(
                    wrapper, R.id.z_platform_header_wrapper,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also { constraintLayout.addView(it) }

            // Add floating wrapper
            FrameLayout(constraintLayout.context).also { wrapper ->
                setIdAndLayoutParams(
                    wrapper, R.id.z_platform_floating_wrapper,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also { constraintLayout.addView(it) }

            // Add container wrapper
            FrameLayout(constraintLayout.context).also { wrapper ->
                setIdAndLayoutParams(
                    wrapper, R.id.z_platform_container_wrapper,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0
                )
            }.also { constraintLayout.addView(it) }

            //Add UiState Wrapper
            FrameLayout(constraintLayout.context).also { wrapper ->
                wrapper.id = R.id.z_platform_ui_state_wrapper
                // Hidden at first. Its bounds match the container wrapper's, top at the floating
                // wrapper's bottom and bottom at the keyboard accessory's top, so when shown it
                // overlays the content rather than pushing it aside.
                wrapper.visibility = View.GONE
                wrapper.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, 0
                )
            }.also { constraintLayout.addView(it) }

            // ConstraintLayout constraints for bottom sheet and navigation wrappers
            ConstraintSet().apply {
                // clone copies the params of the children already added. Every addView above must
                // therefore come before this point, or the missing views would get no constraints.
                clone(constraintLayout)

                // Top Navigation Wrapper constraints
                connect(
                    R.id.z_platform_top_navigation_wrapper,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                // The header wrapper below is also pinned to the parent top, so it shares the top
                // navigation wrapper's position instead of stacking under it.
                connect(
                    R.id.z_platform_top_navigation_wrapper,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                // Header Wrapper constraints
                connect(
                    R.id.z_platform_header_wrapper,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    R.id.z_platform_header_wrapper,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                // Floating Wrapper constraints
                connect(
                    R.id.z_platform_floating_wrapper,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                // The floating wrapper sits directly under the top navigation wrapper, and the
                // content stacks below it.
                connect(
                    R.id.z_platform_floating_wrapper,
                    ConstraintSet.TOP,
                    R.id.z_platform_top_navigation_wrapper,
                    ConstraintSet.BOTTOM
                )

                // Container Wrapper constraints
                connect(
                    R.id.z_platform_container_wrapper,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                // The container's height was set to 0, so these top and bottom connections decide
                // its height. It fills the space between the floating wrapper and the keyboard
                // accessory.
                connect(
                    R.id.z_platform_container_wrapper,
                    ConstraintSet.TOP,
                    R.id.z_platform_floating_wrapper,
                    ConstraintSet.BOTTOM
                )
                connect(
                    /* startID = */ R.id.z_platform_container_wrapper,
                    /* startSide = */ ConstraintSet.BOTTOM,
                    /* endID = */ R.id.z_platform_keyboard_accessory_wrapper,
                    /* endSide = */ ConstraintSet.TOP
                )
                // Ui State wrapper constraints
                connect(
                    R.id.z_platform_ui_state_wrapper,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )

                connect(
                    R.id.z_platform_ui_state_wrapper,
                    ConstraintSet.TOP,
                    R.id.z_platform_floating_wrapper,
                    ConstraintSet.BOTTOM
                )
                connect(
                    R.id.z_platform_ui_state_wrapper,
                    ConstraintSet.BOTTOM,
                    R.id.z_platform_keyboard_accessory_wrapper,
                    ConstraintSet.TOP
                )

                // Keyboard Accessory Wrapper constraints
                connect(
                    R.id.z_platform_keyboard_accessory_wrapper,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                // The vertical chain is closed at the bottom: the accessory rests on the bottom
                // navigation wrapper, which is pinned to the parent bottom. Each wrapper connects
                // only its START side, which is enough because all of them are MATCH_PARENT wide.
                connect(
                    R.id.z_platform_keyboard_accessory_wrapper,
                    ConstraintSet.BOTTOM,
                    R.id.z_platform_bottom_navigation_wrapper,
                    ConstraintSet.TOP
                )

                // Bottom Navigation Wrapper constraints
                connect(
                    R.id.z_platform_bottom_navigation_wrapper,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    R.id.z_platform_bottom_navigation_wrapper,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                // Apply the constraints
                applyTo(constraintLayout)
            }

            // The CoordinatorLayout, not the sheet itself, becomes the fragment's view.
            rootContainer

        } else {
            // Layout for regular presentation
            ConstraintLayout(container?.context ?: inflater.context).run layout@{
                // Unlike the sheet branch, the regular layout adds a wrapper only when the
                // matching navigation data is present. Each block clones the layout after its own
                // addView and applies its own ConstraintSet.
                id = screenInfo.zpScreen.rUid.hashCode()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Takes the activity window's background so the screen is opaque like the window;
                // it stays null if the fragment has no activity.
                background = activity?.window?.decorView?.background
                isClickable = true
                isFocusable = true

                // Add top navigation wrapper
                screenInfo.topNavigationBar?.let { navigationData ->
                    when {
                        // Only the topNavigationBar segment type produces a view; any other
                        // segment type adds nothing.
                        navigationData.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar -> {
                            val constraintSet = ConstraintSet()
                            // With a native configuration, a Toolbar is added whose height is the
                            // theme's actionBarSize in pixels. For example, a 56dp attribute at
                            // density 3 gives 168 px. If the theme lacks the attribute,
                            // WRAP_CONTENT is used.
                            if (navigationData.configuration.isNative) {
                                // Native toolbar with the theme's action bar height
                                val typedValue = TypedValue()
                                val height =
                                    if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                                        TypedValue.complexToDimensionPixelSize(
                                            typedValue.data, resources.displayMetrics
                                        )
                                    } else {
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    }
                                val toolbar = Toolbar(context)
                                toolbar.id = R.id.z_platform_toolbar
                                toolbar.layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT, height
                                )
                                // Index 0 puts the toolbar first among the layout's children, so
                                // views added later draw above it.
                                addView(toolbar, 0)

                                // Cloned only after addView, so the new toolbar's params are part
                                // of the set before it is connected.
                                constraintSet.clone(this@layout)
                                constraintSet.connect(
                                    R.id.z_platform_toolbar, ConstraintSet.TOP,
                                    ConstraintSet.PARENT_ID, ConstraintSet.TOP
                                )
                                constraintSet.connect(
                                    R.id.z_platform_toolbar, ConstraintSet.START,
                                    ConstraintSet.PARENT_ID, ConstraintSet.START
                                )
                            } else {
                                // The non-native case adds an empty wrapper with the top
                                // navigation id instead, so later constraints and the field lookup
                                // use that id rather than the toolbar's.
                                val topNavigationWrapper = FrameLayout(context)
                                setIdAndLayoutParams(
                                    topNavigationWrapper,
                                    R.id.z_platform_top_navigation_wrapper,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                addView(topNavigationWrapper)

                                constraintSet.clone(this@layout)
                                constraintSet.connect(
                                    R.id.z_platform_top_navigation_wrapper, ConstraintSet.TOP,
                                    ConstraintSet.PARENT_ID, ConstraintSet.TOP
                                )
                                constraintSet.connect(
                                    R.id.z_platform_top_navigation_wrapper, ConstraintSet.START,
                                    ConstraintSet.PARENT_ID, ConstraintSet.START
                                )
                            }
                            // Applying the set here commits the top bar's position before the
                            // bottom bar and accessory blocks clone the layout again.
                            constraintSet.applyTo(this@layout)
                        }

                        else -> {}
                    }
                }

                // Add bottom navigation wrapper
                screenInfo.bottomNavigationBar?.let { navigationData ->
                    if (navigationData.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar) {
                        // Added only when the bottom bar data has the bottomNavigationBar segment
                        // type, and pinned to the parent's bottom.
                        val bottomNavigationWrapper = FrameLayout(context)
                        setIdAndLayoutParams(
                            bottomNavigationWrapper, R.id.z_platform_bottom_navigation_wrapper,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(bottomNavigationWrapper)

                        ConstraintSet().apply {
                            clone(this@layout)
                            connect(
                                R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                            )
                            connect(
                                R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.START,
                                ConstraintSet.PARENT_ID, ConstraintSet.START
                            )
                            applyTo(this@layout)
                        }
                    }
                }
                // Add keyboard accessory wrapper
                screenInfo.keyboardAccessoryView?.let { navigationData ->
                    val bottomNavigationData = screenInfo.bottomNavigationBar
                    if (navigationData.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.keyboardAccessoryView) {
                        val keyboardAccessoryWrapper = FrameLayout(context)
                        setIdAndLayoutParams(
                            keyboardAccessoryWrapper,
                            R.id.z_platform_keyboard_accessory_wrapper,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(keyboardAccessoryWrapper)

                        ConstraintSet().apply {
                            clone(this@layout)
                            connect(
                                R.id.z_platform_keyboard_accessory_wrapper, ConstraintSet.START,
                                ConstraintSet.PARENT_ID, ConstraintSet.START
                            )
                            // Stacks the accessory directly above the bottom bar; without one, it
                            // drops to the parent's bottom.
                            if (bottomNavigationData != null) {
                                connect(
                                    R.id.z_platform_keyboard_accessory_wrapper,
                                    ConstraintSet.BOTTOM,
                                    R.id.z_platform_bottom_navigation_wrapper,
                                    ConstraintSet.TOP
                                )
                            } else {
                                connect(
                                    R.id.z_platform_keyboard_accessory_wrapper, ConstraintSet.BOTTOM,
                                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                                )
                            }
                            applyTo(this@layout)
                        }
                    }
                }
                // Container wrapper with collapsing support
                if (screenInfo.hasCollapsibleHeader) {
                    // Create CoordinatorLayout for collapsing behavior
                    val coordinatorLayout = CoordinatorLayout(context).apply {
                        id = R.id.z_platform_coordinator_layout
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT, 0
                        )
                    }
                    // Inserted at index 0 so the navigation bars, added earlier, draw above it.
                    addView(coordinatorLayout, 0)

                    // Constrain CoordinatorLayout between top and bottom navigation
                    ConstraintSet().apply {
                        clone(this@layout)

                        // Constrain top below the top bar, or to the parent without one
                        connect(
                            R.id.z_platform_coordinator_layout,
                            ConstraintSet.TOP,
                            when {
                                // The anchor and its side are chosen together. With no top bar,
                                // TOP connects to the parent's TOP. Otherwise TOP connects to the
                                // BOTTOM of either the native toolbar or the top navigation
                                // wrapper.
                                screenInfo.topNavigationBar == null -> ConstraintSet.PARENT_ID
                                screenInfo.topNavigationBar?.configuration?.isNative == true -> R.id.z_platform_toolbar
                                else -> R.id.z_platform_top_navigation_wrapper
                            },
                            if (screenInfo.topNavigationBar == null) ConstraintSet.TOP else ConstraintSet.BOTTOM
                        )
                        // Constrain bottom above the keyboard accessory, the bottom navigation or the parent
                        connect(
                            R.id.z_platform_coordinator_layout,
                            ConstraintSet.BOTTOM,
                            when {
                                // The keyboard accessory takes precedence over the bottom bar,
                                // since the accessory already sits on top of the bottom bar when
                                // both exist. With neither present, BOTTOM connects to the
                                // parent's BOTTOM.
                                screenInfo.keyboardAccessoryView != null -> R.id.z_platform_keyboard_accessory_wrapper
                                screenInfo.bottomNavigationBar != null -> R.id.z_platform_bottom_navigation_wrapper
                                else -> ConstraintSet.PARENT_ID
                            },
                            if (screenInfo.keyboardAccessoryView != null || screenInfo.bottomNavigationBar != null) ConstraintSet.TOP else ConstraintSet.BOTTOM
                        )

                        applyTo(this@layout)
                    }

                    // AppBarLayout with collapsing behavior
                    val appBarLayout = AppBarLayout(context).apply appBar@{
                        id = R.id.z_platform_appbar_layout
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // Remove elevation animation and shadow
                        val stateListAnimator =
                            StateListAnimator().apply {
                                addState(
                                    intArrayOf(),
                                    ObjectAnimator.ofFloat(
                                        this@appBar, "elevation", 0f
                                    ).setDuration(0)
                                )
                            }
                        elevation = 0f
                        this.stateListAnimator = stateListAnimator
                    }
                    coordinatorLayout.addView(appBarLayout)

                    // CollapsingToolbarLayout
                    val collapsingToolbarLayout = CollapsingToolbarLayout(context).apply {
                        id = R.id.z_platform_collapsing_toolbar
                        layoutParams = AppBarLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { setScrollFlags(19) }
                        // A zero duration and a zero visible-height trigger stop the collapsing
                        // layout from animating a scrim as the header collapses.
                        setScrimAnimationDuration(0L)
                        scrimVisibleHeightTrigger = 0
                        setBackgroundColor(Color.TRANSPARENT)
                        ViewCompat.setElevation(this, 0f)
                        // Disabled so the collapsing layout draws no title of its own; the header
                        // wrapper supplies all visible content.
                        isTitleEnabled = false
                    }
                    appBarLayout.addView(collapsingToolbarLayout)

                    // Header wrapper inside CollapsingToolbar
                    FrameLayout(context).apply {
                        // The header wrapper lives inside the collapsing toolbar, so it scrolls
                        // out of view together with the app bar.
                        id = R.id.z_platform_header_wrapper
                        layoutParams = CollapsingToolbarLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }.also { collapsingToolbarLayout.addView(it) }

                    // Vertical LinearLayout scrolling below the app bar
                    val nestedScrollView = LinearLayout(context).apply {
                        // ScrollingViewBehavior places this vertical LinearLayout below the app
                        // bar and moves it as the bar collapses. It holds the floating wrapper
                        // followed by the container wrapper.
                        layoutParams = CoordinatorLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply { behavior = AppBarLayout.ScrollingViewBehavior() }
                        orientation = LinearLayout.VERTICAL
                    }
                    coordinatorLayout.addView(nestedScrollView)

                    // Add ui state wrapper inside CoordinatorLayout
                    FrameLayout(context).apply {
                        // This UI state wrapper fills the whole CoordinatorLayout, app bar area
                        // included, and starts hidden. Being clickable, it blocks touches to the
                        // content while visible.
                        id = R.id.z_platform_ui_state_wrapper
                        layoutParams = CoordinatorLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            gravity = 80
                        }
                        visibility = View.GONE
                        isFocusable = true
                        isClickable = true
                    }.also { coordinatorLayout.addView(it) }

                    // Add floating wrapper inside linear layout
                    FrameLayout(context).apply {
                        id = R.id.z_platform_floating_wrapper
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }.also { nestedScrollView.addView(it) }

                    // Add container wrapper inside linear layout
                    FrameLayout(context).apply {
                        id = R.id.z_platform_container_wrapper
                        // MATCH_PARENT height in a vertical LinearLayout means the container takes
                        // whatever space remains below the floating wrapper.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }.also { nestedScrollView.addView(it) }
                    // Restores whether the header was expanded, without animation. The value comes
                    // from the raw savedInstanceState, not viewState, and defaults to expanded
                    // when the key is missing.
                    savedInstanceState?.getBundle("Z_PLATFORM_VIEW_STATE")?.apply {
                        appBarLayout.setExpanded(
                            getBoolean(
                                "Z_PLATFORM_COLLAPSE_STATE", true
                            ), false
                        )
                    }
                } else {
                    // Without a collapsible header, the container has height 0 and is stretched
                    // between the same top anchor (parent, toolbar or top wrapper) and bottom
                    // anchor (accessory, bottom bar or parent) used for the CoordinatorLayout.
                    val constraintSet = ConstraintSet()
                    // Add container wrapper
                    val containerWrapper = FrameLayout(context)
                    setIdAndLayoutParams(
                        containerWrapper, R.id.z_platform_container_wrapper,
                        ViewGroup.LayoutParams.MATCH_PARENT, 0
                    )
                    addView(containerWrapper)
                    constraintSet.apply {
                        clone(this@layout)

                        if (screenInfo.topNavigationBar != null) {
                            val isNative =
                                screenInfo.topNavigationBar?.configuration?.isNative
                                    ?: false
                            connect(
                                R.id.z_platform_container_wrapper,
                                ConstraintSet.TOP,
                                if (isNative) {
                                    R.id.z_platform_toolbar
                                } else {
                                    R.id.z_platform_top_navigation_wrapper
                                },
                                ConstraintSet.BOTTOM
                            )
                        } else {
                            connect(
                                R.id.z_platform_container_wrapper, ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID, ConstraintSet.TOP
                            )
                        }
                        if (screenInfo.keyboardAccessoryView != null) {
                            connect(
                                R.id.z_platform_container_wrapper,
                                ConstraintSet.BOTTOM,
                                R.id.z_platform_keyboard_accessory_wrapper,
                                ConstraintSet.TOP
                            )
                        } else if (screenInfo.bottomNavigationBar != null) {
                            connect(
                                R.id.z_platform_container_wrapper,
                                ConstraintSet.BOTTOM,
                                R.id.z_platform_bottom_navigation_wrapper,
                                ConstraintSet.TOP
                            )
                        } else {
                            connect(
                                R.id.z_platform_container_wrapper, ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                            )
                        }
                        applyTo(this@layout)
                    }
                }
                // Add ui state container
                val containerWrapper = FrameLayout(context)
                containerWrapper.id = R.id.z_platform_ui_state_wrapper
                containerWrapper.visibility = View.GONE
                containerWrapper.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, 0
                )
                addView(containerWrapper)
                ConstraintSet().apply {
                    clone(this@layout)

                    if (screenInfo.topNavigationBar != null) {
                        val isNative =
                            screenInfo.topNavigationBar?.configuration?.isNative
                                ?: false
                        connect(
                            R.id.z_platform_ui_state_wrapper,
                            ConstraintSet.TOP,
                            if (isNative) {
                                R.id.z_platform_toolbar
                            } else {
                                R.id.z_platform_top_navigation_wrapper
                            },
                            ConstraintSet.BOTTOM
                        )
                    } else {
                        connect(
                            R.id.z_platform_ui_state_wrapper, ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID, ConstraintSet.TOP
                        )
                    }
                    if (screenInfo.keyboardAccessoryView != null) {
                        connect(
                            R.id.z_platform_ui_state_wrapper,
                            ConstraintSet.BOTTOM,
                            R.id.z_platform_keyboard_accessory_wrapper,
                            ConstraintSet.TOP
                        )
                    } else if (screenInfo.bottomNavigationBar != null) {
                        connect(
                            R.id.z_platform_ui_state_wrapper,
                            ConstraintSet.BOTTOM,
                            R.id.z_platform_bottom_navigation_wrapper,
                            ConstraintSet.TOP
                        )
                    } else {
                        connect(
                            R.id.z_platform_ui_state_wrapper, ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                        )
                    }
                    applyTo(this@layout)
                }


                // Drawer wrapper
                val zpScreen = screenInfo.zpScreen
                // A drawer is built only when the drawer destinationId is non-empty. The whole
                // ConstraintLayout becomes the drawer's content as its first child, and a
                // NavigationView is added as the second child. The NavigationView opens from the
                // END edge for right alignment and from the START edge otherwise.
                val drawerLayout = zpScreen.configuration.drawer.takeIf {
                    it.destinationId.isNotEmpty()
                }?.let {
                    DrawerLayout(context).apply {
                        id = R.id.z_platform_drawer_layout
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        isClickable = true
                        isFocusable = true
                        val navigationContainer = com.google.android.material.navigation.NavigationView(this@layout.context).apply {
                            layoutParams = DrawerLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                if (zpScreen.configuration.gravity == ZPlatformUIProto.ZPAlignment.right) Gravity.END else Gravity.START
                            )
                        }
                        addView(this@layout)
                        addView(navigationContainer)
                        FrameLayout(this@layout.context).apply {
                            // An empty wrapper inside the NavigationView that gives drawer content
                            // a known id to be placed under.
                            id = R.id.z_platform_navigation_view_wrapper
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }.also { navigationContainer.addView(it) }
                    }
                }

                // The drawer, when present, becomes the fragment's root view; otherwise the
                // ConstraintLayout does.
                drawerLayout ?: this@layout
            }
        }

        val coordinatorLayout = view.findViewById<ViewGroup>(R.id.z_platform_coordinator_layout)
        // findViewById searches the whole returned tree, including inside a drawer. Ids that the
        // chosen layout never created leave the matching field null.
        appBarLayout = view.findViewById(R.id.z_platform_appbar_layout)
        containerWrapper = view.findViewById(R.id.z_platform_container_wrapper)
        topNavigationWrapper = view.findViewById(R.id.z_platform_top_navigation_wrapper)
        bottomNavigationWrapper = view.findViewById(R.id.z_platform_bottom_navigation_wrapper)
        keyboardAccessoryWrapper = view.findViewById(R.id.z_platform_keyboard_accessory_wrapper)
        uiStateWrapper = view.findViewById(R.id.z_platform_ui_state_wrapper)
        headerWrapper = view.findViewById(R.id.z_platform_header_wrapper)
        floatingWrapper = view.findViewById(R.id.z_platform_floating_wrapper)

        bottomSheetContainer = view.findViewById(R.id.z_platform_bottom_sheet_container)
        outsideTouchWrapper = view.findViewById(R.id.z_platform_outside_touch_wrapper)

        return view
    }

    /**
     * Removes this fragment as a back-stack listener from its parent's fragment manager, and from
     * its child manager when the screen has a drawer. It also drops this fragment's entries from
     * the per-fragment maps before the framework destroys it, so neither map keeps a reference to
     * the destroyed fragment.
     */
    override fun onDestroy() {
        parentFragmentManager.removeOnBackStackChangedListener(this)
        if (screenInfo.hasDrawer) {
            childFragmentManager.removeOnBackStackChangedListener(this)
        }
        targetStates.remove(this)
        calculatedHeights.remove(this)
        super.onDestroy()
    }

    /**
     * The layout listener is removed only if the stored observer is still alive; a dead
     * ViewTreeObserver throws on removal.
     */
    override fun onDestroyView() {
        globalLayoutObserver?.let {
            if (it.isAlive) {
                it.removeOnGlobalLayoutListener(globalLayoutListenerLazy.value)
            }
        }
        super.onDestroyView()
        // Cancels the SupervisorJob started in onViewCreated, ending the observers launched for
        // the old view. The field is then cleared so the next onViewCreated installs a fresh job.
        viewModel.job?.cancel()
        viewModel.job = null

        appBarLayout = null
        containerWrapper = null
        topNavigationWrapper = null
        bottomNavigationWrapper = null
        keyboardAccessoryWrapper = null
        headerWrapper = null
        floatingWrapper = null
        uiStateWrapper = null
        bottomSheetContainer = null
        outsideTouchWrapper = null
        // View references are cleared so a fragment kept on the back stack does not hold its
        // destroyed views. The behavior is released too, since it belonged to the old sheet
        // container.
        bottomSheetBehavior?.removeBottomSheetCallback(BottomSheetStateCallback(this))
        bottomSheetBehavior = null
    }

    // Global layout listener for detent height changes
    private var globalLayoutObserver: ViewTreeObserver? = null
    /**
     * Created once per fragment and reused, so the same instance that was added to the
     * ViewTreeObserver is the one removed in onDestroyView.
     */
    private val globalLayoutListenerLazy = lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // The observer is refreshed on every layout pass, so onDestroyView removes the
            // listener from the container's current observer.
            globalLayoutObserver = containerWrapper?.viewTreeObserver
            // Only autoExpandable sheets resize. The peek height becomes the sum of the visible UI
            // state, header and floating wrappers plus the screen's RecyclerView, capped at 75% of
            // the display height.
            if (screenInfo.zpScreen.configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable) {
                val maxScreenHeight =
                    Resources.getSystem().displayMetrics.heightPixels * 0.75
                // A missing or hidden wrapper yields null here, before numberOrZero converts it,
                // so views that are not VISIBLE add nothing to the sum.
                val uiStateWrapperHeight = uiStateWrapper?.takeIf {
                    it.visibility == View.VISIBLE
                }?.measuredHeight.numberOrZero().toInt()
                val headerWrapperHeight = headerWrapper?.takeIf {
                    it.visibility == View.VISIBLE
                }?.measuredHeight.numberOrZero().toInt()
                val floatingWrapperHeight = floatingWrapper?.takeIf {
                    it.visibility == View.VISIBLE
                }?.measuredHeight.numberOrZero().toInt()
                // The RecyclerView is found by the hash of the rUid plus a fixed suffix. Unlike
                // the wrappers, its measured height counts regardless of its visibility.
                val listViewHeight =
                    view?.findViewById<RecyclerView>(
                        "${screenInfo.zpScreen.rUid}Z_PLATFORM_RECYCLER_VIEW".hashCode()
                    )?.measuredHeight
                        .numberOrZero().toInt()

                val heightSum =
                    uiStateWrapperHeight + headerWrapperHeight + floatingWrapperHeight + listViewHeight
                // With heights 200 + 300 + 0 + 800 = 1300, below a cap of 1500.0, the peek height
                // becomes 1300. If the list measured 1400, the sum 1900 would exceed the cap and
                // the sentinel -1 would be used, the same value the halfExpandable case stores.
                val newHeight = if (heightSum < maxScreenHeight) heightSum else -1

                // The height is updated only when it differs from the current
                // bottomSheetPeekHeight. Repeated layout passes with unchanged content therefore
                // do not reset the sheet's state each time.
                if (bottomSheetPeekHeight != newHeight) {
                    calculatedHeights[this@ZPlatformScreenFragment] = newHeight
                    bottomSheetBehavior?.setPeekHeight(newHeight)
                    bottomSheetBehavior?.setState(targetState)
                }
            }
        }

    }

    /**
     * The work is posted so it runs after the sheet container has been laid out. It moves the
     * sheet from the hidden state set in onViewCreated to the target state, using the current peek
     * height. For every screen, the Resume system action is then forwarded.
     */
    override fun onResume() {
        super.onResume()
        if (screenInfo.isActionSheet) {
            bottomSheetContainer?.post {
                bottomSheetBehavior?.setPeekHeight(bottomSheetPeekHeight)
                bottomSheetBehavior?.setState(targetState)
            }
        }
        viewModel.onSystemAction(ZPSystemActionNotifier.Resume)
    }

    /**
     * The view model writes into outState first. viewState is merged afterwards and overwrites any
     * shared keys. The request keys and both back-stack counts saved here are read back in
     * onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSystemAction(ZPSystemActionNotifier.SaveInstanceState(outState))
        viewState?.let { outState.putAll(it) }
        outState.putStringArrayList(
            "Z_PLATFORM_FRAGMENT_RESULT_LISTENERS", viewModel.requestKeys
        )
        outState.remove("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY")
        outState.putInt(
            "Z_PLATFORM_CURRENT_BACKSTACK_ENTRY", backStackCount
        )
        outState.putInt(
            "Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY", childBackStackCount
        )
    }

    /**
     * A SupervisorJob keeps a failure in one child coroutine from cancelling the others. The job
     * is stored on the view model so onDestroyView can cancel the observers for this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val job = SupervisorJob()
        lifecycleScope.launch(job) {
            setObservers(this@ZPlatformScreenFragment)
        }
        viewModel.job = job
        // On the first view creation, the saved state is adopted only when the
        // "Z_PLATFORM_RESTORE_STATE" argument is true or absent. Otherwise, and when nothing was
        // saved, a new bundle with an empty view-state sub-bundle is used.
        if (viewState == null) {
            viewState = savedInstanceState?.takeIf {
                arguments?.getBoolean("Z_PLATFORM_RESTORE_STATE", true) ?: true
            } ?: Bundle().apply {
                putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
            }
        }
        // Guarantees the sub-bundle exists even when a restored bundle lacked it, so later code
        // reading "Z_PLATFORM_VIEW_STATE" never finds it missing.
        if (viewState?.getBundle("Z_PLATFORM_VIEW_STATE") == null) {
            viewState?.putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
        }
        // The restore flag is removed after use, so later view recreations fall back to the
        // default of true.
        arguments?.remove("Z_PLATFORM_RESTORE_STATE")
        // Without saved state, a pending result bundle held by the view model is used instead.
        viewModel.savedInstanceState = savedInstanceState ?: viewModel.pendingResultBundle
        // Reads back the counts written in onSaveInstanceState. A missing key gives Bundle's
        // default of 0, and a null bundle is handled by numberOrZero.
        backStackCount = viewModel.savedInstanceState?.getInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY").numberOrZero().toInt()
        childBackStackCount = viewModel.savedInstanceState?.getInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY").numberOrZero().toInt()

        // Request keys saved before process death are added back to the view model. Listeners are
        // then registered for every key it holds, including keys kept in a retained view model.
        savedInstanceState?.getStringArrayList(
            "Z_PLATFORM_FRAGMENT_RESULT_LISTENERS"
        )?.forEach { requestKey ->
            viewModel.addRequestKey(requestKey)
        }
        viewModel.requestKeys.forEach { requestKey ->
            registerResultListener(requestKey)
        }

        // Bind the screen binder, reusing the one cached for this host
        val binderFactory = appDataProvider.actionHandler
        // Binders are cached in the factory's map per fragmentUid, so prepareBinder runs only the
        // first time a host is seen. A recreated fragment with the same uid receives the cached
        // binder.
        val host = fragmentUid
        val zpScreen = screenInfo.zpScreen
        val screenArgs = screenArguments
        // Skipped when a retained view model already has a screen. If the binder is not a
        // ZPScreen, screen stays null, and this block runs again next time, getting the same
        // cached binder.
        if (viewModel.screen == null) {
            val binder = binderFactory.binders.getOrPut(host) {
                binderFactory.prepareBinder(zpScreen, screenArgs)
            }
            // Safe casts leave a view-model field null for each interface the binder does not
            // implement.
            val coreBinder = binder as? ZPCoreBinder
            viewModel.coreBinder = coreBinder
            viewModel.rendering = coreBinder as? ZPRendering
            viewModel.screen = coreBinder as? ZPScreen
            viewModel.listView = coreBinder as? ZPListView
        }
        // Arguments and handlers are re-applied on every view creation, even when the binder was
        // reused.
        viewModel.arguments = screenArgs
        viewModel.onScreenHandler(viewModel.screenHandler)
        viewModel.onListViewHandler(viewModel.listViewHandler)

        // Marks a pending update and shows the LOAD UI state before initialize runs, so the loader
        // appears while the first data is fetched.
        screenInfo.initialLoaderPattern?.let {
            screenInfo.pendingUpdate = true
            renderUiState(ZPUIState.Show(ZPUIStateType.LOAD), it)
        }
        viewModel.initialize(viewModel.initializeProgressHandler)

        // For sheets, detent heights are applied to the container, the content and the UI state
        // wrappers. Auto-expandable sheets also register the global layout listener that
        // recomputes the peek height.
        if (screenInfo.isActionSheet) {
            bottomSheetContainer?.applyDetentHeight(screenInfo.detentState)
            containerWrapper?.applyDetentHeight(screenInfo.detentState)
            uiStateWrapper?.applyDetentHeight(screenInfo.detentState)
            if (screenInfo.isAutoExpandable) {
                globalLayoutObserver = containerWrapper?.viewTreeObserver?.also {
                    it.addOnGlobalLayoutListener(globalLayoutListenerLazy.value)
                }
            }
        }
        if (screenInfo.isActionSheet) {
            bottomSheetContainer?.let { sheetContainer ->
                BottomSheetBehavior.from(sheetContainer).apply {
                    setPeekHeight(bottomSheetPeekHeight)
                    setHideable(true)
                    // The sheet starts hidden; onResume later moves it to targetState.
                    setState(BottomSheetBehavior.STATE_HIDDEN)
                    addBottomSheetCallback(BottomSheetStateCallback(this@ZPlatformScreenFragment))
                    bottomSheetBehavior = this@apply
                }
            }
            // halfExpandable also stores -1 as this fragment's calculated height. For all detents,
            // a positive initialState wins. Otherwise half and auto sheets start collapsed and any
            // other detent starts expanded; for example, initialState 0 with halfExpandable gives
            // STATE_COLLAPSED.
            val screenState = screenInfo.detentState
            targetState =
                when (screenState) {
                    ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable -> {
                        calculatedHeights[this@ZPlatformScreenFragment] = -1
                        initialState.takeIf { it > 0 } ?: BottomSheetBehavior.STATE_COLLAPSED
                    }

                    ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable -> initialState.takeIf { it > 0 }
                        ?: BottomSheetBehavior.STATE_COLLAPSED

                    else -> initialState.takeIf { it > 0 } ?: BottomSheetBehavior.STATE_EXPANDED
                }
            // Touching outside an expanded or collapsed sheet closes the screen
            outsideTouchWrapper?.setOnClickListener {
                // Only a settled expanded or collapsed sheet reacts, so taps while the sheet is
                // dragging, settling or already hidden are ignored.
                val state = bottomSheetBehavior?.state
                if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED) {
                    handleBackClick()
                }
            }
        }

    }

    /**
     * For sheets, back hides the keyboard and animates the sheet to hidden on the main coroutine
     * scope, without calling super. Regular screens defer to the base class.
     */
    override fun handleBackClick(isFromNative: Boolean) {
        if (screenInfo.isActionSheet) {
            runOnMainCoroutineScope {
                bottomSheetContainer?.hideKeyboard()
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        } else super.handleBackClick(isFromNative)
    }

    /**
     * Any action other than a text change hides the keyboard, so typing keeps it open.
     */
    internal fun performAction(actionData: ActionBinding) {
        if (actionData.action.uiActionType != ZPlatformUIProto.ZPAction.ZPActionType.onTextChange) {
            requireView().hideKeyboard()
        }
        // Toggle between expanded and collapsed sheet
        if (actionData.action.definedAction == ZPlatformUIProto.ZPAction.ZPDefinedAction.detentState) {
            // The detentState action toggles the sheet. An expanded target becomes collapsed, and
            // any other target, including collapsed, becomes expanded.
            targetState = if (targetState == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
            bottomSheetBehavior?.setState(targetState)
        }
        val actionListener = appDataProvider.platformDataProvider.prepareActionListener()
        // The platform action listener gets the first chance at the handler. Only when it returns
        // false does the view model record the action and run doPerform.
        if (!actionListener.onZPlatformAction(screenInfo.zpScreen.rUid, actionData.handler)) {
            viewModel.performAction(actionData)
            viewModel.doPerform(actionData.handler)
        }
    }

    /**
     * Wraps the callback in a BackPressHandler and hands it to the view model, which decides when
     * it is called with a request key and bundle.
     */
    override fun registerResultListener(perform: (String?, Bundle?) -> Unit) {
        viewModel.onBackPressed(BackPressHandler { requestKey, bundle -> perform(requestKey, bundle) })
    }

    /**
     * Delegates to the view model when the screen becomes current again on the back stack.
     */
    override fun syncNavigationState() {
        viewModel.resumeFromBackStack()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each lifecycle override calls super first, then forwards the matching system action to
        // the view model.
        viewModel.onSystemAction(ZPSystemActionNotifier.ConfigurationChanged(newConfig))
    }

    override fun onPause() {
        super.onPause()
        viewModel.onSystemAction(ZPSystemActionNotifier.Pause)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onSystemAction(ZPSystemActionNotifier.Start)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onSystemAction(ZPSystemActionNotifier.Stop)
    }
}
