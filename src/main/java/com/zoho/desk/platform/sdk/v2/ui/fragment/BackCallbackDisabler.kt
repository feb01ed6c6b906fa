/*
 * Turns off the parent core fragment's back-pressed callback, then lets the screen fragment handle
 * the back click itself.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformCoreFragment

internal class BackCallbackDisabler(
    private val fragment: ZPlatformScreenFragment
) : () -> Unit {

    override fun invoke() {
        (fragment.parentFragment as? ZPlatformCoreFragment)?.onBackPressedCallback?.isEnabled =
            false
        fragment.handleBackClick()
    }
}
