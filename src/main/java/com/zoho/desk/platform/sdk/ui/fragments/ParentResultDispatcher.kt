/*
 * Delivers a keyed result bundle to the parent's deliverResultData; nothing happens when the
 * parent is not a ScreenFragment.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

class ParentResultDispatcher(
    private val fragment: ScreenFragment,
) : (Pair<String, Bundle>) -> Unit {
    override fun invoke(t: Pair<String, Bundle>) {
        (fragment.parentFragment as? ScreenFragment)?.apply {
            deliverResultData(t.first, t.second)
        }
    }
}
