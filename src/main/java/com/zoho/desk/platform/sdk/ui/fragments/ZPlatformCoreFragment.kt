package com.zoho.desk.platform.sdk.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.zoho.desk.platform.sdk.ActivityResultHolder
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.provider.ScreenLayout
import com.zoho.desk.platform.sdk.ui.util.booleanOrFalse
import com.zoho.desk.platform.sdk.ui.util.getTopPlatformFragment
import com.zoho.desk.platform.sdk.ui.util.runOnMainCoroutineScope
import com.zoho.desk.platform.sdk.ui.viewmodel.PlatformViewModel
import java.util.UUID

/**
 * Base for platform screens. It watches pops on its parent back stack and, for navigation roots,
 * on its child back stack.
 */
abstract class ZPlatformCoreFragment : Fragment(), FragmentManager.OnBackStackChangedListener {


    val platformViewModel: PlatformViewModel by activityViewModels()

    /**
     * Parent back stack size at the last callback handled while on top. A later smaller size means
     * a pop, e.g. 3 then 2.
     */
    var backStackCount = 0
    var childBackStackCount = 0

    internal var resultLauncher: ActivityResultHolder<Intent, ActivityResult>? = null

    var navigationHandler: androidx.drawerlayout.widget.DrawerLayout? = null

    var isBackHandled: Boolean = false


    /**
     * Falls back to a random UUID when absent; lazy, so it stays fixed for this instance and
     * onDestroy removes the same binder key.
     */
    val fragmentUid: String by lazy {
        arguments?.getString("Z_PLATFORM_FRAGMENT_UID") ?: UUID.randomUUID().toString()
    }

    /**
     * Throws on first access when arguments lack the app id, so appDataProvider and screenInfo
     * fail the same way.
     */
    val appId: String by lazy {
        arguments?.getString("Z_PLATFORM_APP_ID") ?: throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
    }

    val appDataProvider: PlatformAppProvider by lazy {
        ZPlatformSDK.getInstance(appId).getAppDataProvider()
    }

    /**
     * Throws when the screen uid is missing or the provider returns no screen for it.
     */
    val screenInfo: ScreenLayout by lazy {
        arguments?.getString("Z_PLATFORM_SCREEN_UID")?.let { screenUid ->
            appDataProvider.getScreen(screenUid)?.let { ScreenLayout(it) }
        } ?: throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
    }

    val isDrawerNavigationScreen: Boolean by lazy {
        arguments?.getBoolean("Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN") == true
    }

    fun isDrawerNavigation() = isDrawerNavigationScreen

    val isChildFragment: Boolean by lazy {
        arguments?.getBoolean("Z_PLATFORM_IS_CHILD_FRAGMENT").booleanOrFalse()
    }


    /**
     * Starts disabled; onResume enables it for navigation roots, and handleBackClick(true)
     * re-enables it after forwarding.
     */
    val onBackPressedCallback = BackPressedCallback(this)

    class BackPressedCallback(private val fragment: ZPlatformCoreFragment) : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            val topLevelFragment = fragment.parentFragmentManager.getTopPlatformFragment()

            if (topLevelFragment != null) {
                if (topLevelFragment == fragment) {
                    // Let the navigation root's handler consume the back press first
                    if (fragment.tryPopBackStack()) return

                    if (fragment.childFragmentManager.backStackEntryCount > 0) {
                        val childFragment = fragment.childFragmentManager.getTopPlatformFragment()

                        if (childFragment != null) {
                            // Let the top child forward its result before its entry is popped
                            childFragment.registerResultListener { requestKey, arguments ->
                                if (requestKey != null && arguments != null) {
                                    childFragment.dispatchFragmentResult(requestKey, arguments)
                                }
                                fragment.childFragmentManager.popBackStack()

                                // popBackStack() is asynchronous, so the count still includes the
                                // entry being popped; 1 means the child stack is about to become
                                // empty.
                                if (fragment.childFragmentManager.backStackEntryCount == 1) {
                                    // Disabled before re-dispatching so the activity's back press
                                    // skips this callback instead of re-entering it.
                                    isEnabled = false
                                    fragment.handleBackClick()
                                }
                            }
                        } else {
                            // Pop the child back stack directly
                            fragment.childFragmentManager.popBackStack()

                            if (fragment.childFragmentManager.backStackEntryCount == 1) {
                                isEnabled = false
                                fragment.handleBackClick()
                            }
                        }
                    } else {
                        // No child entries left; disable this callback
                        isEnabled = false
                        fragment.handleBackClick()
                    }
                } else {
                    // Not the top fragment: pass the back press on and re-enable the callback afterwards
                    isEnabled = false
                    // true restores the callback after forwarding, so later presses reach this
                    // fragment again.
                    fragment.handleBackClick(true)
                }
            }
        }
    }

    /**
     * Re-dispatches through the activity on the main scope; callers disable the callback first so
     * the press reaches the next handler.
     */
    open fun handleBackClick(enableBackCallback: Boolean = false) {
        // manually trigger activity back press; the activity is taken now, as a press queued
        // before this one may pop this screen (an alert whose result closes the form under it)
        val activity = requireActivity()
        runOnMainCoroutineScope {
            activity.onBackPressed()
            if (enableBackCallback) {
                onBackPressedCallback.isEnabled = true
            }
        }
    }

    /**
     * Offers the back press to the navigation root's handler.
     *
     * If the handler's `isDrawerOpen` check passes for this screen's navigation id, `closeDrawer` is called
     * with the same id and the back press counts as handled.
     *
     * @return `true` if navigation handled, `false` otherwise.
     */
    fun tryPopBackStack(): Boolean {
        // false when there is no navigation root or it has no handler.
        return findNavigationRoot()?.navigationHandler?.let {
            if (it.isDrawerOpen(screenInfo.gravity)) {
                it.closeDrawer(screenInfo.gravity)
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Calls `openDrawer` on the navigation root's handler with the root screen's navigation id.
     *
     * @return `true` if a navigation root was found, `false` otherwise.
     */
    fun popBackStackNavigation(): Boolean {
        return findNavigationRoot()?.let {
            it.navigationHandler?.openDrawer(it.screenInfo.gravity)
            return true
        } ?: false
    }

    /**
     * Finds the navigation root of this hierarchy.
     *
     * Returns this fragment when its screen is a navigation root, otherwise
     * resolves recursively through the parent platform fragment.
     *
     * @return The navigation root, or `null` if not found.
     */
    private fun findNavigationRoot(): ZPlatformCoreFragment? {
        // This screen is checked first, so the nearest root wins. The walk stops at the first
        // parent that is not a platform fragment.
        return when {
            screenInfo.hasDrawer -> this // this is the root
            parentFragment is ZPlatformCoreFragment -> (parentFragment as ZPlatformCoreFragment).findNavigationRoot()
            else -> null
        }
    }

    /**
     * Called when this fragment is on top of a back stack again after an entry above it was popped.
     */
    abstract fun syncNavigationState()

    /**
     * Registers a lambda to receive Fragment Result.
     * @param callback Lambda where RequestKey and Result will be passed as arguments on the respective result
     */
    abstract fun registerResultListener(callback: (String?, Bundle?) -> Unit)

    /**
     * Lifecycle callback for back stack changes.
     * Reacts to pops in the parent back stack and, for navigation roots, in the child back stack.
     */
    override fun onBackStackChanged() {
        val parentFragmentManager = parentFragmentManager
        // "On top" means the last platform fragment in the manager's list.
        val isCurrentFragmentOnTop = parentFragmentManager.fragments.filterIsInstance<ZPlatformCoreFragment>().lastOrNull() == this
        // Suppress stale onBackStackChanged callbacks from non-top fragments
        if (isCurrentFragmentOnTop) {
            // Reacts only to pops that leave entries, e.g. recorded 3, now 2. Pushes and a stack
            // cleared to 0 are ignored.
            if (1 <= parentFragmentManager.backStackEntryCount && parentFragmentManager.backStackEntryCount < backStackCount && parentFragmentManager.fragments.isNotEmpty()) {
                parentFragmentManager.getTopPlatformFragment()?.let { topPlatformFragment ->
                    if (topPlatformFragment.screenInfo.hasDrawer && topPlatformFragment.childFragmentManager.backStackEntryCount == 0) {
                        // Pop from container when child gains focus
                        topPlatformFragment.handleBackClick()
                    } else {
                        // Sync state for passive navigation
                        topPlatformFragment.syncNavigationState()
                    }
                }
            }
        }
        // Counted on every change, so a pop of an entry pushed over this fragment is seen.
        backStackCount = parentFragmentManager.backStackEntryCount

        // Runs whether or not this fragment is on top.
        if (screenInfo.hasDrawer) {
            val childFragmentManager = childFragmentManager
            if (1 <= childFragmentManager.backStackEntryCount && childFragmentManager.backStackEntryCount < childBackStackCount && childFragmentManager.fragments.isNotEmpty()) {
                // When navigating back to another child fragment
                childFragmentManager.getTopPlatformFragment()?.syncNavigationState()
            }

            childBackStackCount = childFragmentManager.backStackEntryCount
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroy() {
        resultLauncher?.launcher?.unregister()
        // Binders are keyed by fragmentUid, so this removes only this fragment's entry.
        appDataProvider.actionHandler.binders.remove(fragmentUid)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val parentFragmentManager = parentFragmentManager
        // Clear focus when this fragment is not the top platform fragment
        if (parentFragmentManager.getTopPlatformFragment()?.equals(this) == false) {
            requireView().clearFocus()
        }

        // Drawer navigation screens never listen to the parent back stack.
        if (!isDrawerNavigationScreen) {
            // Only the first platform fragment of the parent manager listens to its back stack
            if (parentFragmentManager.fragments.find { it is ZPlatformCoreFragment }
                    ?.equals(this) == true) {
                // Remove first so the listener is not registered twice
                parentFragmentManager.removeOnBackStackChangedListener(this)
                parentFragmentManager.addOnBackStackChangedListener(this)
            }
        }

        if (screenInfo.hasDrawer) {
            childFragmentManager.removeOnBackStackChangedListener(this)
            childFragmentManager.addOnBackStackChangedListener(this)
            // Re-enabled on every resume because the back handling paths leave it disabled.
            if (!onBackPressedCallback.isEnabled) {
                onBackPressedCallback.isEnabled = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultLauncher = ActivityResultHolder(this, ActivityResultContracts.StartActivityForResult(), null)

        // Theme is reapplied on every view creation from the app's configured theme type.
        appDataProvider.uiManager.updateTheme(requireContext(), ZPlatformSDK.getConfiguration(appId).themeType)
    }

    fun dispatchFragmentResult(requestKey: String?, result: Bundle?) {
        if (requestKey != null && result != null) {
            // Set on the parent manager so listeners registered there receive it; a null key or
            // result is dropped.
            parentFragmentManager.setFragmentResult(requestKey, result)
        }
    }
}
