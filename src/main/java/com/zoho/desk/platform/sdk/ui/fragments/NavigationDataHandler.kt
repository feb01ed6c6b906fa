/*
 * Carries out the navigation a binder requests for a screen fragment, in a fixed order: an
 * optional pop to a named screen, an optional close, registration for a result, then the pending
 * or pass-on action unless the action listener consumes it. currentAction is always cleared at the
 * end.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.sdk.ui.util.getTopPlatformFragment
import com.zoho.desk.platform.sdk.view.R

class NavigationDataHandler(
    private val fragment: ScreenFragment,
) : (ZPlatformNavigationData) -> Unit {
    override fun invoke(data: ZPlatformNavigationData) {
        data.popUpTo?.let {
            fragment.appDataProvider.navigationHelper.popToScreen(
                fragment.parentFragmentManager,
                it,
                PopBackStackAction(fragment),
            )
        }
        // Closing marks the back press as handled, then pops through the drawer, the parent
        // manager, or the activity's manager, depending on how the fragment is hosted.
        if (data.isFinish) {
            fragment.isBackHandled = true
            if (fragment.isDrawerNavigation()) {
                fragment.handleBackClick()
            } else if (fragment.isChildFragment) {
                fragment.parentFragmentManager.apply {
                    // Only the top platform fragment is popped from the stack; a fragment lying
                    // under it is removed with a transaction instead.
                    if (getTopPlatformFragment() == fragment) {
                        popBackStackImmediate()
                    } else {
                        beginTransaction().remove(fragment).commit()
                    }
                }
            } else {
                fragment.appDataProvider.getFragmentManager()?.popBackStackImmediate()
            }
        }
        data.requestKey?.let {
            fragment.registerResultListener(it)
        }
        // A listener returning true consumes the event and skips the default action; a missing
        // navigation key is sent as an empty string.
        var isListenerReturnedTrue = false
        fragment.actionListener?.let {
            isListenerReturnedTrue = it.onZPlatformAction(
                fragment.zpScreen.rUid,
                data.navigationKey ?: "",
                ScreenRequestSupplier(fragment),
            )
        }
        if (isListenerReturnedTrue.not()) {
            val passedAction = if (data.isPassOn) fragment.zpScreen.passOnAction else fragment.currentAction
            if (passedAction != null) {
                val topPlatformFragment = fragment.parentFragment as? ZPlatformCoreFragment
                // Drawer hosts use their own or the parent manager; otherwise the platform
                // parent's child manager is used, which is null without such a parent, matching
                // the null container id.
                val parentFragmentManager =
                    if (fragment.drawerEnabled) {
                        fragment.childFragmentManager
                    } else {
                        if (fragment.isDrawerNavigation()) {
                            fragment.parentFragmentManager
                        } else {
                            topPlatformFragment?.childFragmentManager
                        }
                    }
                fragment.appDataProvider.navigationHelper.performAction(
                    passedAction,
                    PassDataReference(fragment),
                    fragment.resultLauncher,
                    FragmentResultReference(fragment),
                    data,
                    fragment.requireContext(),
                    if (fragment.drawerEnabled || fragment.isDrawerNavigation() || topPlatformFragment != null) R.id.z_platform_container_wrapper else null,
                    parentFragmentManager,
                )
            }
        }
        fragment.currentAction = null
    }
}
