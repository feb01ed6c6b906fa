/*
 * Abstract fragment base that renders a screen described by a ZPScreen proto and connects it to a
 * PlatformViewModel2 held in viewModel. onCreate picks the first segment of each type from the
 * screen. onViewCreated builds the component listeners, restores state, starts observing the view
 * model and, when allowed, initialises it. LiveData streams are bound to viewLifecycleOwner and Rx
 * streams to disposable; visibility streams call the abstract refreshSegment and item streams call
 * the abstract renderSegment. User actions pass through performAction, which gives the hosting
 * ZPlatformOnActionListener the first chance before falling back to the view model, and fragment
 * results are chained up through parent ScreenFragments. Each viewModel call is null-safe, so with
 * no view model these steps are skipped.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.animation.setFadeAndTranslationAnimation
import com.zoho.desk.platform.sdk.ui.animation.setupCollapsingBehaviour
import com.zoho.desk.platform.sdk.ui.animation.ZPlatformCollapsingBehaviour
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.NavAnimationListener
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig as ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.applyLocaleDirection
import com.zoho.desk.platform.sdk.ui.classic.filterAnimations
import com.zoho.desk.platform.sdk.ui.classic.mapview.MarkerMapView
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenSegmentInflater
import com.zoho.desk.platform.sdk.ui.util.anyMatch
import com.zoho.desk.platform.sdk.ui.util.numberToPixels
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.viewmodel.UiStateForwarder
import com.zoho.desk.platform.sdk.ui.viewmodel.UnrecognizedStateCallback
import com.zoho.desk.platform.sdk.ui.viewmodel.PlatformViewModel2
import com.zoho.desk.platform.sdk.ui.viewmodel.ViewModelFactory
import com.zoho.desk.platform.sdk.util.observeNonNull
import com.zoho.desk.platform.sdk.util.subscribeNonNull
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.view.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ScreenFragment : ZPlatformCoreFragment() {

    /**
     * Filled in onCreate with the first segment of the matching type in zpScreen.segmentsList;
     * stays null when the screen has no such segment.
     */
    var containerSegment: ZPSegment? = null
    var topNavigationBarSegment: ZPSegment? = null
    var sectionHeaderSegment: ZPSegment? = null
    var searchSegment: ZPSegment? = null
    var listHeaderSegment: ZPSegment? = null
    var collapsingHeaderSegment: ZPSegment? = null
    var bottomNavigationBarSegment: ZPSegment? = null

    /**
     * Created in onCreate; cleared in onDestroyView so the next view can reuse it, and disposed in
     * onDestroy.
     */
    lateinit var disposable: CompositeDisposable
    /**
     * Set by onAction just before the view model performs the action; resetAction sets it back to
     * null on every onViewCreated.
     */
    var currentAction: ZPAction? = null
    /**
     * The listener as first built in onViewCreated, before the fragment-specific callbacks are
     * copied over it.
     */
    var defaultComponentListener: ZPlatformComponentListener? = null
    /**
     * Listener passed to item inflation by showLoader and showUIState; assigned in onViewCreated,
     * so those two must not run before it.
     */
    lateinit var zPlatformComponentListener: ZPlatformComponentListener
    var mapView: MarkerMapView? = null
    var actionListener: ZPlatformOnActionListener? = null
    var progressBar: ContentLoadingProgressBar? = null
    var progressLayout: ViewGroup? = null
    var uiStateFrame: FrameLayout? = null
    var contentContainer: ViewGroup? = null
    var overlayContainer: ViewGroup? = null
    /**
     * Merged into the saved state bundle; onViewCreated builds it only once per fragment instance
     * and makes sure it holds a "Z_PLATFORM_VIEW_STATE" bundle.
     */
    var viewState: Bundle? = null
    /**
     * Read from the "Z_PLATFORM_IS_ANIMATED" argument; it enables the enter animator and, for a
     * fresh screen, keeps onViewCreated from initialising the view model.
     */
    var isAnimated = false
    var viewModel: PlatformViewModel2? = null

    internal val stateHolder = ViewModelFactory()
    /**
     * Chain of cleanups that setUpCollapsingAnimation extends; it is invoked on restart, in
     * onDestroyView and in onDetach.
     */
    var cleanupCallback: () -> Unit = {}
    /**
     * Holds a copy of the "Z_PLATFORM_ARGUMENTS" bundle; passed to the view model's initialise and
     * to drawer navigation.
     */
    val platformArguments = Bundle()
    /**
     * Lazy, so the screen is first read from screenInfo when onCreate looks up its segments.
     */
    val zpScreen: ZPScreen by lazy { screenInfo.screen }
    val drawerEnabled: Boolean by lazy { screenInfo.hasDrawer }
    /**
     * Keys under which registerResultListener re-posts every result it receives, before delivering
     * it locally.
     */
    val resultListenerKeys = ArrayList<String>()
    /**
     * Registered while the fragment is constructed, because the Activity Result API only accepts
     * registration before the fragment is created. The callback turns the granted map into a list
     * that also carries the rationale flag; for example, {CAMERA=false} with a rationale due gives
     * one result (CAMERA, false, true).
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val result = ArrayList<ZPlatformPermissionResult>(permissions.size)
            for (entry in permissions.entries) {
                val showRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), entry.key)
                result.add(ZPlatformPermissionResult(entry.key, entry.value, showRationale))
            }
            // Dropped when no view model is set.
            viewModel?.onRequestPermissionsResult(result)
        }

    /**
     * Forwards utility requests to the view model; without one, the getters return null and
     * isItemCacheNeeded returns false.
     */
    val utilityBridge: ZPlatformUtilityBridge = object : ZPlatformUtilityBridge {
        override fun bindNestedListItem(
            data: ZPlatformContentPatternData,
            items: ArrayList<ZPlatformViewData>,
        ): ArrayList<ZPlatformViewData>? {
            return viewModel?.bindNestedListItem(data, items)
        }

        override fun downloadImage(photoUrl: String, onCompletion: (com.bumptech.glide.load.model.GlideUrl?, String?) -> Unit) {
            viewModel?.downloadImage(photoUrl, onCompletion)
        }

        override fun getZPlatformViewPagerData(
            recordId: String,
            fieldName: String,
        ): ArrayList<ZPlatformPageContentPatternData>? {
            val pagerData = viewModel?.getZPlatformViewPagerData(recordId, fieldName)
            // Pager data arriving means loading is over, so the progress indicator and loader are
            // hidden; a null result leaves them as they are.
            if (pagerData != null) {
                showProgress(false)
            }
            return pagerData
        }

        override fun isItemCacheNeeded(): Boolean {
            return viewModel?.isItemCacheNeeded() ?: false
        }
    }

    /**
     * Forwards each input event, keyed by record id and field name, to the view model; events are
     * dropped when there is none.
     */
    val inputActionBridge: ZPlatformInputActionBridge = object : ZPlatformInputActionBridge {
        override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
            viewModel?.onCheckedChange(recordId, fieldName, isChecked)
        }

        override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
            viewModel?.onFocusChange(recordId, fieldName, hasFocus)
        }

        override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
            viewModel?.onPageSelected(recordId, fieldName, position)
        }

        override fun onTextChange(recordId: String, fieldName: String, text: String?) {
            viewModel?.onTextChange(recordId, fieldName, text)
        }

        override fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
            viewModel?.onTextSubmit(recordId, fieldName, text)
        }

        override fun onWebContentLoaded(recordId: String, fieldName: String) {
            viewModel?.onWebContentLoaded(recordId, fieldName)
        }
    }

    /**
     * Each bridge receives results in deliverResultData and adds its data in collectPassData.
     */
    val listDataBridges = ArrayList<ZPlatformListDataBridge>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Like onAction, but the fallback when the host does not handle the action is an ActionSetter
     * for this fragment. For openDrawer, when this fragment's popBackStackNavigation returns
     * false, the parent ScreenFragment, if there is one, is asked instead.
     */
    fun dispatchAction(action: ZPAction, data: ZPlatformPatternData?) {
        if (action.definedAction == ZPAction.ZPDefinedAction.openDrawer && !popBackStackNavigation()) {
            (parentFragment as? ScreenFragment)?.popBackStackNavigation()
        }
        performAction(action.actionKey, data, ActionSetter(this, action))
    }

    /**
     * Listens once for a result under requestKey. The key is recorded in the view model and
     * registered on every ScreenFragment ancestor. A received bundle is re-posted under each key
     * in resultListenerKeys and then handed to the list bridges and the view model.
     */
    fun registerResultListener(requestKey: String) {
        platformViewModel.value = requestKey
        viewModel?.addRequestKey(requestKey)
        registerParentResultListener(requestKey, true)
        setFragmentResultListener(requestKey) { key, bundle ->
            for (listenerKey in resultListenerKeys) {
                setFragmentResult(listenerKey, bundle)
            }
            deliverResultData(key, bundle)
            // Removing the listener makes it fire once per registration; a later result needs a
            // new call, which onViewCreated makes for every subscribed key.
            clearFragmentResultListener(key)
        }
    }

    /**
     * Lets the view model's data bridge resume when this screen comes back from the back stack.
     */
    override fun syncNavigationState() {
        viewModel?.dataBridge?.resumeFromBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable = CompositeDisposable()
        // find returns the first match, so a second segment of the same type is ignored. Only
        // these seven types are kept here; the other types are refreshed or rendered only through
        // the subclass's abstract methods.
        zpScreen.segmentsList.run {
            containerSegment = find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.container }
            topNavigationBarSegment =
                find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar }
            sectionHeaderSegment =
                find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.sectionHeader }
            searchSegment = find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.search }
            listHeaderSegment =
                find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.listHeader }
            bottomNavigationBarSegment =
                find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar }
            collapsingHeaderSegment =
                find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A child fragment gets a zero-length alpha animation from 1 to 1, so it shows no
        // transition whatever the transaction asked for.
        return if (isChildFragment) {
            AlphaAnimation(1.0f, 1.0f).apply {
                duration = 0
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        // An animator is built only when entering, when the screen is animated and when a resource
        // is given; the NavAnimationListener is handed this fragment.
        return if (enter && isAnimated && nextAnim != 0) {
            AnimatorInflater.loadAnimator(context, nextAnim).also {
                it.addListener(NavAnimationListener(enter, this))
            }
        } else {
            null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes first, and viewState is merged after it, so viewState wins on any
        // shared key.
        viewModel?.onSaveInstanceState(outState)
        viewState?.let {
            outState.putAll(it)
        }
        // Saves the view model's subscribed request keys so onViewCreated can register them again
        // after a restore.
        viewModel?.subscribedRequestKeys?.run {
            outState.putStringArrayList("Z_PLATFORM_FRAGMENT_RESULT_LISTENERS", this)
        }
        outState.remove("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY")
        // The back-stack counts saved here are read back in onViewCreated from the view model's
        // savedState.
        outState.putInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY", backStackCount)
        outState.putInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY", childBackStackCount)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the layout direction of the configured locale, when the app's configuration has
        // one.
        ZPlatformSDK.getConfiguration(appId).locale?.let { view.applyLocaleDirection(it) }
        // The parent fragment is preferred over the activity; when neither implements the
        // listener, the current value is kept.
        val listener = parentFragment as? ZPlatformOnActionListener
            ?: requireActivity() as? ZPlatformOnActionListener
        if (listener != null) {
            actionListener = listener
        }
        val componentListener = ZPlatformComponentListener(
            appDataProvider = appDataProvider,
            onPatternAction = ActionDataForwarder(this),
            onContentPatternAction = ContentActionForwarder(this),
            utilityBridge = utilityBridge,
            inputActionBridge = inputActionBridge,
            stateProvider = ViewModelValueGetter(this),
            viewFactory = ItemBinder(this),
            listDataCallback = ListDataBridgeRegistrar(this),
            mapViewCallback = MapViewBinder(this),
        )
        defaultComponentListener = componentListener
        val provider = appDataProvider
        val childFragmentBuilder = ChildFragmentBuilderRef(appDataProvider.navigationHelper)
        // The copy swaps in fragment-specific callbacks and adds screen type, live data and child
        // fragment support; this copy is the one used for rendering.
        zPlatformComponentListener = componentListener.copy(
            appDataProvider = provider,
            onPatternAction = PatternActionForwarder(this),
            onContentPatternAction = ContentPatternActionForwarder(this),
            screenTypeProvider = ScreenTypeProvider(this),
            viewFactory = com.zoho.desk.platform.sdk.ui.fragments.ItemViewFactory(this),
            listDataCallback = DataBridgeRegistrar(this),
            mapViewCallback = MapViewAssigner(this),
            liveDataObserver = ViewModelEventPoster(this),
            fragmentFactory = childFragmentBuilder,
        )
        // Built only on the first view of this instance. The restore flag defaults to true, and
        // also counts as true when there are no arguments (null != false). For example, with
        // "Z_PLATFORM_RESTORE_STATE" set to false, a fresh bundle holding an empty view-state
        // bundle is used even when savedInstanceState exists.
        if (viewState == null) {
            val restoreState = arguments?.getBoolean("Z_PLATFORM_RESTORE_STATE", true) != false
            viewState = (if (restoreState) savedInstanceState else null)
                ?: Bundle().apply {
                    putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
                }
        }
        // A restored bundle may lack the nested view state, so an empty one is added.
        if (viewState?.getBundle("Z_PLATFORM_VIEW_STATE") == null) {
            viewState?.putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
        }
        // The flag only affects the first view; once removed, the arguments saved with the
        // fragment no longer carry it.
        arguments?.remove("Z_PLATFORM_RESTORE_STATE")
        arguments?.getBundle("Z_PLATFORM_ARGUMENTS")?.let { platformArguments.putAll(it) }
        resetAction()
        observeViewModel()
        val model = viewModel
        // A real saved state takes precedence over one stashed by restartEvent.
        model?.run {
            savedState = savedInstanceState ?: stashedState
        }
        // Both counts become 0 when there is no saved state.
        backStackCount =
            model?.savedState?.getInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY").numberOrZero().toInt()
        childBackStackCount =
            viewModel?.savedState?.getInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY").numberOrZero().toInt()
        // Restores the request keys saved by onSaveInstanceState; they are registered again below
        // together with the others.
        savedInstanceState?.getStringArrayList("Z_PLATFORM_FRAGMENT_RESULT_LISTENERS")
            ?.forEach {
                viewModel?.addRequestKey(it)
            }
        isAnimated = arguments?.getBoolean("Z_PLATFORM_IS_ANIMATED", false) ?: false
        // Initialise runs unless this is a fresh animated screen. For example, with isAnimated
        // true, no stashed state and no saved state, it is skipped, while a restart (stashed
        // state) or a process restore (saved state) still initialises here.
        if (!isAnimated || isAnimatedStateRestored() || (isAnimated && savedInstanceState != null)) {
            viewModel?.let {
                it.initialise(
                    platformArguments,
                    UnrecognizedStateCallback(it),
                    UiStateForwarder(it)
                )
            }
        }
        // Registers a one-shot result listener for each request key the view model holds,
        // including the restored ones.
        viewModel?.subscribedRequestKeys?.forEach { registerResultListener(it) }
        // Draws the top navigation bar once, before any visibility event arrives.
        refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        // On a restore the child fragment manager brings the drawer fragment back itself, so the
        // drawer destination is only opened when there is no saved state.
        if (drawerEnabled) {
            if (viewModel?.savedState == null) {
                val navigationHelper = appDataProvider.navigationHelper
                navigationHelper.navigateToScreen(
                    zpScreen.configuration.drawer.destinationId,
                    platformArguments,
                    childFragmentManager,
                    R.id.z_platform_navigation_view_wrapper,
                    addAsChild = true,
                    isInsideDrawer = true
                )
            }
        }
        progressLayout = view.findViewById(R.id.z_platform_progress_layout)
        // Shows the screen's initial loader; an empty pattern is passed as null.
        showLoader(zpScreen.configuration.initialLoaderPattern.takeIf { it.isNotEmpty() })
    }

    /**
     * True when the view is rebuilt from the state stashed in the view model, so no enter
     * animation will run to initialise it.
     */
    private fun isAnimatedStateRestored(): Boolean = viewModel?.stashedState != null

    /**
     * Connects each view model stream to the view. LiveData is tied to viewLifecycleOwner and Rx
     * subscriptions to disposable, so both stop when the view goes. Subclasses that override this
     * should call it so these connections are still made.
     */
    open fun observeViewModel() {
        if (isChildFragment) {
            // A child screen also receives results sent under the request key from its arguments;
            // this listener is not cleared after use.
            arguments?.getString("Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY")?.let { requestKey ->
                setFragmentResultListener(requestKey) { _, bundle ->
                    deliverResultData(requestKey, bundle)
                }
            }
        }

        viewModel?.uiStateType?.observeNonNull(viewLifecycleOwner) { type ->
            when (type) {
                // Error and empty states hide the progress bar and replace the content with the
                // matching state view.
                ZPlatformUIProtoConstants.ZPUIStateType.dataError,
                ZPlatformUIProtoConstants.ZPUIStateType.networkError,
                ZPlatformUIProtoConstants.ZPUIStateType.noData,
                -> {
                    progressBar?.hide()
                    showUIState(type, null, true)
                }

                // With a null pattern, showLoader falls back to the screen's initial loader
                // pattern.
                ZPlatformUIProtoConstants.ZPUIStateType.load -> showLoader(null)

                else -> {}
            }
        }
        // Each visibility stream only asks the subclass to refresh the matching segment; the item
        // streams below supply the data.
        viewModel?.topNavigationBarVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        }
        viewModel?.searchVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.search)
        }
        viewModel?.bottomNavigationBarVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        }
        viewModel?.listItemVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        }
        viewModel?.listHeaderVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.listHeader)
        }
        viewModel?.containerVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.container)
        }
        viewModel?.collapsingHeaderVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
        }
        viewModel?.floatingHeaderVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
        }
        viewModel?.keyboardAccessoryViewVisible?.observeNonNull(viewLifecycleOwner) {
            refreshSegment(ZPlatformUIProtoConstants.ZPSegmentType.keyboardAccessoryView)
        }
        viewModel?.uiStateTypeAndMessage?.observeNonNull(viewLifecycleOwner) {
            updateUIState(it.first, it.second, it.third)
        }
        // Item lists are pushed to renderSegment; note that listItems renders the container
        // segment and that keyboard accessory items come through LiveData rather than Rx.
        viewModel?.topNavigationBarItems?.subscribeNonNull(disposable) {
            renderSegment(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
        }
        viewModel?.searchItems?.subscribeNonNull(disposable) {
            renderSegment(ZPlatformUIProtoConstants.ZPSegmentType.search, it)
        }
        viewModel?.bottomNavigationBarItems?.subscribeNonNull(disposable) {
            renderSegment(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, it)
        }
        viewModel?.listItems?.subscribeNonNull(disposable) {
            renderSegment(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }
        viewModel?.collapsingHeaderItems?.subscribeNonNull(disposable) {
            renderSegment(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, it)
        }
        viewModel?.floatingHeaderItems?.subscribeNonNull(disposable) {
            renderSegment(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader, it)
        }
        viewModel?.keyboardAccessoryItems?.observeNonNull(viewLifecycleOwner) {
            renderSegment(ZPlatformUIProtoConstants.ZPSegmentType.keyboardAccessoryView, it)
        }
        viewModel?.restartEvent?.observeNonNull(viewLifecycleOwner) {
            // Recreate the view: keep the current state for the next onViewCreated, then detach and attach again.
            val fragmentManager = parentFragmentManager
            // onSaveInstanceState is called directly so the state captured for the next
            // onViewCreated is the same as a real save.
            val state = Bundle()
            onSaveInstanceState(state)
            viewModel?.stashedState = state
            // Commits run later, on the main thread, so cleanupCallback below runs before the view
            // is actually detached.
            fragmentManager.beginTransaction().detach(this).commit()
            fragmentManager.beginTransaction().attach(this).commit()
            cleanupCallback()
        }
        viewModel?.messageLiveData?.observeNonNull(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel?.permissionRequests?.observeNonNull(viewLifecycleOwner) { permissions ->
            permissionLauncher.launch(permissions)
        }
        // Reports the current permission state without asking the user; the granted flag comes
        // from the context's permission check.
        viewModel?.permissionResultRequests?.observeNonNull(viewLifecycleOwner) { permissions ->
            val result = ArrayList<ZPlatformPermissionResult>(permissions.size)
            for (permission in permissions) {
                val isGranted = requireContext().checkCallingOrSelfPermission(permission) ==
                        PackageManager.PERMISSION_GRANTED
                val showRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
                result.add(ZPlatformPermissionResult(permission, isGranted, showRationale))
            }
            viewModel?.onCheckPermissionsResult(result)
        }
        viewModel?.stringEvents?.subscribeNonNull(disposable) {
            handleEvent(it)
        }
        // Each pair is a LiveData and its callback, observed for as long as the current view
        // lives.
        viewModel?.liveDataSubscriptions?.subscribeNonNull(disposable) { pair ->
            @Suppress("UNCHECKED_CAST")
            (pair.first as LiveData<Any?>).observe(viewLifecycleOwner, Observer { value -> pair.second.invoke(value) })
        }
        viewModel?.pageIndex?.observeNonNull(viewLifecycleOwner) {
            // Each page index is passed on as the drawer lock mode.
            navigationHandler?.setDrawerLockMode(it)
        }
        viewModel?.navigationData?.observeNonNull(
            viewLifecycleOwner,
            NavigationDataHandler(this)
        )
        viewModel?.backPressedEvent?.observeNonNull(viewLifecycleOwner, BackPressHandler(this))
        viewModel?.parentResultEvents?.subscribeNonNull(
            disposable,
            ParentResultDispatcher(this)
        )
        viewModel?.setResultEvents?.subscribeNonNull(disposable, NavigationRequestDispatcher(this))
        // The fragment manager and the view lifecycle owner are read now, while the view exists,
        // and handed to the bridge.
        val fragmentManager = parentFragmentManager
        val lifecycleOwner = viewLifecycleOwner
        viewModel?.resultSubscriptionKeys?.subscribeNonNull(
            disposable,
            ResultListenerBridge(this, fragmentManager, lifecycleOwner)
        )
        observeResultEvents()
    }

    /**
     * A result is posted under the given key and the screen then goes back; subclasses may
     * override this to change that.
     */
    open fun observeResultEvents() {
        viewModel?.resultAndFinishEvents?.observeNonNull(viewLifecycleOwner) {
            setFragmentResult(it.first, it.second)
            handleBackClick()
        }
    }

    /**
     * List bridges see the result before the view model does.
     */
    fun deliverResultData(requestKey: String, bundle: Bundle) {
        for (bridge in listDataBridges) {
            bridge.onResultData(requestKey, bundle)
        }
        viewModel?.onResultData(requestKey, bundle)
    }

    /**
     * Merges the data offered by the list bridges and the view model, with the view model last, so
     * it wins on shared keys. For example, a bridge giving {a=1} and the view model giving {a=2}
     * yields {a=2}; when nothing is offered, null is returned instead of an empty bundle.
     */
    fun collectPassData(): Bundle? {
        val bundle = Bundle()
        for (bridge in listDataBridges) {
            bridge.passData()?.let { bundle.putAll(it) }
        }
        viewModel?.passData()?.let { bundle.putAll(it) }
        return if (bundle.isEmpty) null else bundle
    }

    /**
     * Moves the views that collapse with the app bar from the new navigation bar over the old one
     * and chains the cleanup of the started animations into [cleanupCallback].
     */
    fun setUpCollapsingAnimation(topNavBar: ViewGroup, oldTopNavBar: ViewGroup?) {
        // Kept so the cleanups registered earlier still run after the new ones.
        val previousCallback = cleanupCallback
        var callback: () -> Unit = {}
        // An empty new bar skips all animations, but cleanupCallback is still rewrapped below.
        val navBar = topNavBar.takeIf { it.childCount > 0 }
        if (navBar != null) {
            val topSegment = topNavigationBarSegment
            // Animations are set up only when the top navigation bar segment resolves to an item.
            if (topSegment != null && ItemViewFactory.findItemByKey(topSegment, appDataProvider) != null) {
                // Each collapsing header animation is matched to a view in the new bar by tag
                // first, then by key.
                collapsingHeaderSegment?.segmentAnimationList?.forEach { animation ->
                    val viewFromNewNavBar: View? = navBar.findViewWithTag(animation.key)
                        ?: ItemViewFactory.findViewByKey(animation.key, navBar)
                    val animations = animation.filterAnimations(
                        appDataProvider,
                        ZPAnimation.ZPAnimationType.collapse,
                        ZPAnimation.ZPAnimationType.fadeIn,
                        ZPAnimation.ZPAnimationType.fadeOut,
                        ZPAnimation.ZPAnimationType.translate
                    )
                    val viewFromOldNavBar =
                        oldTopNavBar?.let { ItemViewFactory.findViewByKey(animation.key, it) }
                    // A collapse animation turns the old bar's view (expanded) into the new bar's
                    // view (collapsed).
                    val collapse = animations.anyMatch {
                        it.animationType == ZPAnimation.ZPAnimationType.collapse
                    }
                    if (viewFromNewNavBar != null) {
                        val collapsedView = viewFromNewNavBar.takeIf { collapse }
                        if (collapsedView != null && viewFromOldNavBar != null) {
                            // The same view found in both bars cannot animate into itself, so the
                            // pair is skipped.
                            val expandedView = viewFromOldNavBar.takeIf { it != collapsedView }
                            if (expandedView != null) {
                                // The old bar's parent hosts the moving views; when it is not a
                                // ViewGroup, no collapse is set up and the cleanup is null.
                                val coordinateLayout = oldTopNavBar?.parent as? ViewGroup
                                val animationCleanup: (() -> Unit)? =
                                    if (collapsedView is TextView && expandedView is TextView) {
                                        coordinateLayout?.let {
                                            addOrUpdateView(it, expandedView, collapsedView)
                                        }
                                    } else {
                                        coordinateLayout?.let {
                                            addOrUpdateViewContainer(it, expandedView, collapsedView)
                                        }
                                    }
                                // The collapse cleanup runs after the cleanups already chained,
                                // while fade and translate cleanups below run before them.
                                val previous = callback
                                callback = {
                                    previous()
                                    animationCleanup?.invoke()
                                }
                            }
                        }
                    }
                    // The old bar's view, when distinct from the new one, fades and translates
                    // with the filtered animations.
                    if (viewFromOldNavBar != null && viewFromOldNavBar != viewFromNewNavBar) {
                        val animationCleanup = viewFromOldNavBar.setFadeAndTranslationAnimation(
                            animations,
                            activity,
                            oldTopNavBar,
                            appDataProvider
                        )
                        val previous = callback
                        callback = {
                            animationCleanup()
                            previous()
                        }
                    }
                }
                // The top bar's own animations act on views of the new bar.
                topNavigationBarSegment?.segmentAnimationList?.forEach { animation ->
                    val viewFromNewNavBar: View? = navBar.findViewWithTag(animation.key)
                        ?: ItemViewFactory.findViewByKey(animation.key, navBar)
                    if (viewFromNewNavBar != null) {
                        val animationCleanup = viewFromNewNavBar.setFadeAndTranslationAnimation(
                            animation.filterAnimations(
                                appDataProvider,
                                ZPAnimation.ZPAnimationType.collapse,
                                ZPAnimation.ZPAnimationType.fadeIn,
                                ZPAnimation.ZPAnimationType.fadeOut,
                                ZPAnimation.ZPAnimationType.translate
                            ),
                            activity,
                            oldTopNavBar,
                            appDataProvider
                        )
                        val previous = callback
                        callback = {
                            animationCleanup()
                            previous()
                        }
                    }
                }
            }
        }
        // New cleanups run first, then those registered before this call.
        val finalCallback = callback
        cleanupCallback = {
            finalCallback()
            previousCallback()
        }
    }

    /**
     * Creates a floating TextView styled like the expanded text and lets a
     * ZPlatformCollapsingBehaviour move it between the expanded and collapsed texts. The collapsed
     * text stays invisible, and the floating copy starts invisible too. The returned function
     * comes from setupCollapsingBehaviour.
     */
    private fun addOrUpdateView(
        coordinateLayout: ViewGroup,
        expandedView: TextView,
        collapsedView: TextView,
    ): () -> Unit {
        val provider = appDataProvider
        // The fixed tag keeps one floating text per layout: a copy from an earlier call is removed
        // first.
        coordinateLayout.findViewWithTag<TextView?>("COLLAPSING_TEXT_VIEW_TAG")
            ?.let { coordinateLayout.removeView(it) }
        collapsedView.visibility = View.INVISIBLE
        val floatingTextView = TextView(coordinateLayout.context)
        // Uses the expanded text, or the collapsed text when the expanded one is null or empty.
        floatingTextView.text = expandedView.text?.takeIf { it.isNotEmpty() } ?: collapsedView.text
        floatingTextView.gravity = expandedView.gravity
        floatingTextView.textDirection = View.TEXT_DIRECTION_LOCALE
        floatingTextView.setLineSpacing(
            expandedView.lineSpacingExtra,
            expandedView.lineSpacingMultiplier
        )
        floatingTextView.typeface = expandedView.typeface
        floatingTextView.ellipsize = TextUtils.TruncateAt.END
        floatingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedView.textSize)
        floatingTextView.setTextColor(expandedView.currentTextColor)
        floatingTextView.tag = "COLLAPSING_TEXT_VIEW_TAG"
        floatingTextView.visibility = View.INVISIBLE
        coordinateLayout.addView(floatingTextView)
        (floatingTextView.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            height = expandedView.measuredHeight
            width = expandedView.measuredWidth
            gravity = Gravity.FILL
        }
        val behaviour = ZPlatformCollapsingBehaviour(expandedView, collapsedView)
        behaviour.dependentView = floatingTextView
        behaviour.applyStyle()
        // Launched on the main dispatcher, so it runs after this method returns and the floating
        // view has been added.
        behaviour.scope.launch(Dispatchers.Main) {
            behaviour.collapseAnimation(1, 0)
        }
        return setupCollapsingBehaviour(
            coordinateLayout,
            behaviour,
            collapsedView,
            expandedView,
            floatingTextView,
            provider
        )
    }

    /**
     * Moves the expanded view into the coordinator layout and leaves a same-sized placeholder
     * where it was, then sets up the collapsing behaviour between it and the collapsed view. The
     * returned function comes from setupCollapsingBehaviour.
     */
    private fun addOrUpdateViewContainer(
        coordinateLayout: ViewGroup,
        expandedView: View,
        collapsedView: View,
    ): () -> Unit {
        val provider = appDataProvider
        val placeholder = View(coordinateLayout.context)
        // Zero specs are UNSPECIFIED measure specs, so the view reports its natural size.
        expandedView.measure(0, 0)
        val height = expandedView.measuredHeight
        val width = expandedView.measuredWidth
        val params = expandedView.layoutParams
        // The converted layout size is used, falling back to the measured size when the conversion
        // gives null.
        params.width = expandedView.layoutParams.width.numberToPixels(coordinateLayout.context) ?: width
        params.height = expandedView.layoutParams.height.numberToPixels(coordinateLayout.context) ?: height
        placeholder.layoutParams = params
        // The placeholder takes the tag, and a ZPlatformUILiveData tag is pointed back at the
        // moved view, so lookups through the placeholder still reach it.
        placeholder.tag = expandedView.tag
        (placeholder.tag as? ZPlatformUILiveData)?.viewProvider = { expandedView }

        // The expanded view moves into the coordinator layout; a placeholder keeps its place.
        (expandedView.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(expandedView)
            (expandedView.parent as? ViewGroup)?.removeView(expandedView)
            (placeholder.parent as? ViewGroup)?.removeView(placeholder)
            // The placeholder takes the expanded view's padding and its index, so the old parent
            // keeps its layout.
            placeholder.setPaddingRelative(
                expandedView.paddingStart,
                expandedView.paddingTop,
                expandedView.paddingEnd,
                expandedView.paddingBottom
            )
            parent.addView(placeholder, index)
        }
        coordinateLayout.addView(expandedView)

        val behaviour = ZPlatformCollapsingBehaviour(expandedView, collapsedView)
        behaviour.dependentView = expandedView
        behaviour.applyStyle()
        // Image scale types are kept, so the behaviour can switch between the collapsed and
        // expanded ones.
        val collapsedImage = (collapsedView as? ImageViewContainer)?.imageView
        val expandedImage = (expandedView as? ImageViewContainer)?.imageView
        behaviour.collapsedScaleType = collapsedImage?.scaleType
        behaviour.expandedScaleType = expandedImage?.scaleType
        collapsedView.visibility = View.INVISIBLE
        return setupCollapsingBehaviour(
            coordinateLayout,
            behaviour,
            collapsedView,
            placeholder,
            expandedView,
            provider
        )
    }

    /**
     * Walks up the ScreenFragment parents while the current fragment is a child, adding a
     * ChildResultHandler listener on each. For example, with A holding child B holding child C, a
     * call on C registers on B and then on A, and stops at A because A is not a child.
     */
    fun registerParentResultListener(requestKey: String, forwardResult: Boolean) {
        if (isChildFragment) {
            (parentFragment as? ScreenFragment)?.let { parent ->
                parent.setFragmentResultListener(requestKey, ChildResultHandler(parent, forwardResult))
                parent.registerParentResultListener(requestKey, forwardResult)
            }
        }
    }

    /**
     * Fills progressLayout with the loader item for the pattern, falling back to the initial
     * loader pattern. Nothing happens before onViewCreated sets progressLayout, and it returns
     * early, leaving the old views, when the load segment or the item is missing.
     */
    fun showLoader(pattern: String?) {
        val loaderPattern = pattern ?: zpScreen.configuration.initialLoaderPattern
        val container = progressLayout
        if (loaderPattern != null && container != null) {
            val load = ZPlatformUIProtoConstants.ZPUIStateType.load
            val segment = appDataProvider.getSegment(load) ?: return
            val item = ItemViewFactory.findItemByKey(segment, appDataProvider, loaderPattern) ?: return
            container.removeAllViews()
            // The view model may bind data to the loader item; without one, the finder gets null.
            val data = viewModel?.bindDataError(
                load,
                ItemViewFactory.collectViewData(item, appDataProvider)
            )
            container.visibility = View.VISIBLE
            ItemViewFactory.addItemView(
                item, container, "", ViewDataFinder(data),
                zPlatformComponentListener
            )
        }
    }

    /**
     * The parameter order is type, showUI, message. For load, the message is used as the loader
     * pattern when showing, and the loader is removed when hiding.
     */
    fun updateUIState(
        uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
        showUI: Boolean = true,
        message: String? = null,
    ) {
        when (uiStateType) {
            ZPlatformUIProtoConstants.ZPUIStateType.noData,
            ZPlatformUIProtoConstants.ZPUIStateType.dataError,
            ZPlatformUIProtoConstants.ZPUIStateType.networkError,
            -> showUIState(uiStateType, message, showUI)

            ZPlatformUIProtoConstants.ZPUIStateType.load -> {
                if (showUI) {
                    showLoader(message)
                } else {
                    progressLayout?.visibility = View.GONE
                    progressLayout?.removeAllViews()
                }
            }

            // UNRECOGNIZED clears both the loader and the state frame; resetting the tag makes the
            // next showUIState inflate from scratch.
            ZPlatformUIProtoConstants.ZPUIStateType.UNRECOGNIZED -> {
                progressLayout?.removeAllViews()
                uiStateFrame?.apply {
                    tag = null
                    removeAllViews()
                    visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    /**
     * The action is stored and performed by the view model only when the host listener does not
     * handle it; openDrawer first goes through the same back-stack handling as dispatchAction.
     */
    open fun onAction(action: ZPAction, data: ZPlatformPatternData?) {
        if (action.definedAction == ZPAction.ZPDefinedAction.openDrawer && !popBackStackNavigation()) {
            (parentFragment as? ScreenFragment)?.popBackStackNavigation()
        }
        performAction(action.actionKey, data) {
            currentAction = action
            viewModel?.doPerform(action.actionKey, data)
        }
    }

    abstract fun refreshSegment(segmentType: ZPlatformUIProtoConstants.ZPSegmentType)

    abstract fun renderSegment(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        items: List<ZPlatformViewData>,
    )

    /**
     * Shows the state segment for uiStateType in uiStateFrame. The frame's tag records the type
     * and key shown, so a repeat call only rebinds data. For example, noData with a null key twice
     * inflates once and rebinds on the second call. Returns without change when there is no
     * segment or no frame.
     */
    fun showUIState(
        uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
        key: String?,
        showUI: Boolean,
    ) {
        val segment = appDataProvider.getSegment(uiStateType) ?: return
        val container = uiStateFrame ?: return
        val currentState = container.tag as? Pair<*, *>
        if (currentState?.first == uiStateType && currentState.second == key) {
            // Same state is already shown: only rebind its data.
            val item = ItemViewFactory.findItemByKey(segment, appDataProvider, key)
            if (item != null) {
                val viewData = ItemViewFactory.collectViewData(item, appDataProvider)
                    .takeIf { it.isNotEmpty() }
                if (viewData != null) {
                    viewModel?.bindDataError(uiStateType, viewData)?.let {
                        ItemViewFactory.refreshViews(arrayOf<ViewGroup?>(container), it)
                    }
                }
            }
        } else {
            // A different type or key replaces the state view and records the new pair.
            container.tag = Pair(uiStateType, key)
            ScreenSegmentInflater.inflateErrorScreen(
                container,
                segment,
                { items: ArrayList<ZPlatformViewData> -> viewModel?.bindDataError(uiStateType, items) },
                zPlatformComponentListener,
                key
            )
        }
        // The app bar collapses while a state is shown and expands when it is hidden.
        view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.setExpanded(!showUI, false)
        container.visibility = if (showUI) View.VISIBLE else View.GONE
    }

    /**
     * The view model gets the back press first; when there is no view model, or its result's first
     * flag is false, perform gets the key and bundle from the second pair, or nulls. For example,
     * (false, ("k", b)) calls perform("k", b), while (true, …) calls nothing.
     */
    override fun registerResultListener(perform: (String?, Bundle?) -> Unit) {
        val result = viewModel?.onBackPressed()
        if (result == null || !result.first) {
            perform(result?.second?.first, result?.second?.second)
        }
    }

    /**
     * Hides the keyboard, so a view must exist (requireView throws otherwise). The host listener
     * gets the screen id, the action key, the data and a way to collect pass data; when it returns
     * true, this screen listens under "onPlatformActivityResult" for the host's result, and
     * otherwise onPerform runs. Having no listener counts as not handled.
     */
    fun performAction(actionKey: String, data: ZPlatformPatternData?, onPerform: () -> Unit) {
        requireView().hideKeyboard(false)
        val handled = actionListener?.onZPlatformAction(zpScreen.rUid, actionKey, data) {
            collectPassData()
        } ?: false
        if (handled) registerResultListener("onPlatformActivityResult") else onPerform()
    }

    abstract fun handleEvent(key: String)

    /**
     * Showing the spinner hides any state view; hiding it also removes the loader.
     */
    open fun showProgress(show: Boolean) {
        if (show) {
            progressBar?.show()
            hideUIState()
        } else {
            progressBar?.hide()
            progressLayout?.visibility = View.GONE
            progressLayout?.removeAllViews()
        }
    }

    fun hideUIState() {
        // The app bar is expanded only when the state frame was visible.
        if (uiStateFrame?.visibility == View.VISIBLE) {
            view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.setExpanded(true, false)
        }
        uiStateFrame?.visibility = View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel?.onConfigurationChanged(newConfig)
    }

    /**
     * disposable is disposed here for good, after onDestroyView has only cleared it.
     */
    override fun onDestroy() {
        disposable.dispose()
        actionListener = null
        parentFragmentManager.removeOnBackStackChangedListener(this)
        if (drawerEnabled) {
            childFragmentManager.removeOnBackStackChangedListener(this)
        }
        super.onDestroy()
        // The map view is told of destruction after the fragment itself.
        mapView?.onDestroy()
    }

    override fun onDestroyView() {
        // Cleanups run before super, while the animated views are still in place.
        cleanupCallback()
        super.onDestroyView()
        // clear, not dispose, keeps disposable usable for the subscriptions of the next view.
        disposable.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleanups run again on detach, and the permission launcher is released.
        cleanupCallback()
        permissionLauncher.unregister()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The map view receives the same lifecycle calls as the fragment, from here to onStop.
        mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        // The view model is paused and resumed together with the fragment.
        viewModel?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        viewModel?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    /**
     * Open so subclasses can clear more state; onViewCreated calls it on every new view.
     */
    open fun resetAction() {
        currentAction = null
    }
}
