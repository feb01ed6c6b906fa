package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.ZPView
import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.provider.ScreenArguments
import com.zoho.desk.platform.sdk.ui.classic.FrameLayoutHelper
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.ZPlatformRecyclerViewAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.util.ScreenSegmentRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.letBoth
import com.zoho.desk.platform.sdk.v2.ui.util.renderUiState
import com.zoho.desk.platform.sdk.v2.ui.util.toScreenSegmentType
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ViewModelInitializeProgressHandler
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.sendRenderTrigger
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ViewModelSegmentRenderHandler
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ZPlatformViewModel
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hosts one platform screen and forwards view model flows to the views it builds.
 */
class PlatformFragment : Fragment() {

    /**
     * The adapter of the list view shown by this fragment, or null if none is set.
     */
    internal var listAdapter: ZPlatformRecyclerViewAdapter? = null

    /**
     * A UI view used as a container wrapper.
     * This lateinit property is initialized in `onCreateView`.
     */
    lateinit var containerWrapper: ViewGroup

    /**
     * A [FrameLayout] that holds the UI state views, such as the loading state.
     *
     * This property is lateinit and is initialized in `onCreateView`.
     */
    lateinit var uiStateWrapper: FrameLayout

    /**
     * The `ViewModel` for this fragment, lazily initialized by the `viewModels()` delegate.
     */
    val viewModel: ZPlatformViewModel by viewModels()

    /**
     * A lazy-initialized property for the application's unique identifier.
     *
     * This value is retrieved from the fragment's arguments using the `Z_PLATFORM_APP_ID` key.
     * If the ID is not found in the arguments, it throws an exception.
     */
    private val appIdLazy: Lazy<String> = lazy {
        // Throws on first access when the argument is missing, so binderProvider and onViewCreated
        // fail on a fragment created without the app id.
        arguments?.getString("Z_PLATFORM_APP_ID")
            ?: throw Exception("App Id should be cached via ZPlatformSDK")
    }

    /**
     * A lazily initialized provider for platform application data.
     *
     * It retrieves the app data provider of the `ZPlatformSDK` instance for the current application.
     */
    val binderProvider: PlatformAppProvider
        by lazy {
            ZPlatformSDK.getInstance(appIdLazy.value).getAppDataProvider()
        }

    /**
     * A lazy-initialized property that holds the `ScreenArguments` for the headless UI data.
     *
     * It combines the `binderProvider` with the fragment's arguments.
     */
    internal val headlessUIData: ScreenArguments
        by lazy {
            ScreenArguments(binderProvider, arguments)
        }

    /**
     * A lazily-initialized property that provides an instance of [ComponentListener].
     *
     * This `ComponentListener` is configured with the application's data provider and various viewModel-related
     * utilities and performers to manage UI interactions.
     */
    val uiBuilder: ComponentListener by lazy {
        // Collaborators are bound to this fragment's viewModel, and coroutines started through it
        // use the fragment's lifecycleScope.
        ComponentListener(
            appDataProvider = headlessUIData.appDataProvider,
            screen = null,
            lifecycleScope = lifecycleScope,
            getViewData = ViewModelItemMapper(viewModel),
            proceedDoPerform = ActionPerformer(viewModel),
            setOnPerformAction = NoOpActionDataConsumer,
            dataFactory = ListViewDataProvider(viewModel),
            eventFactory = WebViewDataProvider(viewModel),
        )
    }

    /**
     * Creates and returns the view hierarchy for this fragment's UI.
     *
     * This method constructs a `ConstraintLayout` with two child views:
     * 1. `containerWrapper`: A `FrameLayout` that holds the main content.
     * 2. `uiStateWrapper`: A `FrameLayout` for displaying UI states like loading or error messages.
     *
     * The `ConstraintLayout` is configured to be clickable and focusable.
     * Constraints are applied programmatically to position the child views vertically.
     *
     * @param inflater The LayoutInflater object that can be used to create the views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If not null, this is the state from a previous instance of the fragment.
     * @return Return the root view of the fragment's layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ConstraintLayout(container?.context ?: inflater.context).apply layout@{
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A clickable root consumes touches, so they do not reach views under this fragment.
            isClickable = true
            isFocusable = true

            val containerWrapper = FrameLayout(context)
            // A height of 0 acts as match-constraint once the top and bottom constraints below are
            // set, so the container fills the parent.
            FrameLayoutHelper.setIdAndLayoutParams(
                containerWrapper,
                R.id.z_platform_container_wrapper,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
            addView(containerWrapper)

            // Added after containerWrapper, so it draws on top of it. Both share the same
            // constraints and overlap fully. It stays hidden until a UI state is shown.
            val uiStateWrapper =
                FrameLayout(context)
                    .apply {
                        id = R.id.z_platform_ui_state_wrapper
                        visibility = View.GONE
                        layoutParams =
                            ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            )
                    }
            addView(uiStateWrapper)

            ConstraintSet().apply {
                // clone reads the children already added, so both views must be added with their
                // ids set before this point.
                clone(this@layout)

                connect(
                    R.id.z_platform_container_wrapper,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.z_platform_ui_state_wrapper,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.z_platform_container_wrapper,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                connect(
                    R.id.z_platform_ui_state_wrapper,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                applyTo(this@layout)
            }

            // The local vals shadow these properties, so the assignment needs the qualified
            // receiver.
            this@PlatformFragment.containerWrapper = findViewById(R.id.z_platform_container_wrapper)
            this@PlatformFragment.uiStateWrapper = findViewById(R.id.z_platform_ui_state_wrapper)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binderProvider.uiManager.updateTheme(requireContext(), ZPlatformSDK.getConfiguration(appIdLazy.value).themeType)
        // Stored before initialize() runs at the end of this method, so initialization can read
        // the restored state.
        viewModel.savedInstanceState = savedInstanceState

        // All collectors are launched before initialize() so that updates it triggers are
        // observed.
        viewModel.initializeProgressFlow.onEach { status ->

            if (status == ZPInitializeProgress.SUCCESS) {
                // Once initialization has succeeded, render the initial segment type if one is set
                val segmentType = headlessUIData.segmentType
                val type = segmentType?.toScreenSegmentType()
                // A segment is rendered only when the raw type is set and also converts. Otherwise
                // the generic render trigger runs in viewModelScope.
                if (segmentType != null && type != null) {
                    viewModel.doRender(
                        ViewModelSegmentRenderHandler(type, viewModel),
                    )
                } else {
                    viewModel.viewModelScope.launch { viewModel.sendRenderTrigger() }
                }

            }
            // Runs for any status, not only SUCCESS. The flag set when the loading state is shown
            // makes this hide run once.
            if (headlessUIData.loaded) {
                headlessUIData.loaded = false
                uiStateWrapper.visibility = View.GONE
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.refreshFlow.onEach {
            letBoth(headlessUIData.screen, headlessUIData.segment, ScreenSegmentRenderer(this@PlatformFragment))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.segmentFlow.onEach { SegmentTypeCollector(it, this@PlatformFragment).collect() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.listChangeFlow.onEach { AdapterEventCollector(it, this@PlatformFragment).collect() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.webChangeFlow.onEach { WebViewEventCollector(it, this@PlatformFragment).collect() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.toastFlow.onEach { ToastMessageCollector(it, this@PlatformFragment).collect() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.uiStateFlow.onEach { UiStateCollector(it, this@PlatformFragment).collect() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.resultFlow.onEach { FragmentEventCollector(it, this@PlatformFragment).collect() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val screen = headlessUIData.screen
        // The view model outlives configuration changes, so a recreated view reuses the binder it
        // already has.
        if (screen != null && viewModel.coreBinder == null) {
            val binder = headlessUIData.appDataProvider
                .platformDataProvider
                .prepareBinder(
                    screen.rUid,
                    screen.screenType,
                    screen.module,
                    headlessUIData.arguments,
                )
            // Each role is a safe cast, so a binder lacking an interface leaves that field null,
            // not failing.
            viewModel.coreBinder = binder as? ZPCoreBinder
            viewModel.rendering = binder as? ZPRendering
            viewModel.screen = binder as? ZPScreen
            viewModel.view = binder as? ZPView
            viewModel.listView = binder as? ZPListView
            viewModel.webView = binder as? ZPWebView
        }
        // Arguments and handlers are reapplied on every view creation, including when the binder
        // was reused.
        viewModel.arguments = headlessUIData.arguments
        viewModel.onScreenHandler(viewModel.screenHandler)
        viewModel.onViewHandler(viewModel.viewHandler)
        viewModel.onListViewHandler(viewModel.listViewHandler)
        viewModel.onWebViewHandler(viewModel.webViewHandler)

        headlessUIData.lazyLoaderPattern
            ?.let {
                // The loading state is shown only when a lazy loader pattern is set, and loaded
                // marks it for hiding on the first progress update.
                renderUiState(
                    ZPUIState.Show(ZPUIStateType.LOAD),
                    it,
                )
                headlessUIData.loaded = true
            }

        // Called last, after the binder, arguments and handlers are in place and all collectors
        // are running.
        viewModel.initialize(ViewModelInitializeProgressHandler(viewModel))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.onSystemAction(ZPSystemActionNotifier.ConfigurationChanged(newConfig))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // super runs first, then the view model can add its own entries to outState.
        viewModel.onSystemAction(ZPSystemActionNotifier.SaveInstanceState(outState))
    }
}
