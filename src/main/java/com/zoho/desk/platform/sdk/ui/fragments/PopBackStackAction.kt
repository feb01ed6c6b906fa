/*
 * Callback for popToScreen that clears the pending action and disables the parent's back callback
 * before handling back itself.
 */
package com.zoho.desk.platform.sdk.ui.fragments

class PopBackStackAction(
    private val fragment: ScreenFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.currentAction = null
        (fragment.parentFragment as? ZPlatformCoreFragment)?.onBackPressedCallback?.isEnabled = false
        fragment.handleBackClick()
    }
}
