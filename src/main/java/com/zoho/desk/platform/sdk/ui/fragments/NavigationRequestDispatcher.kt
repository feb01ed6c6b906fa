/*
 * Callback that passes a request key and its result bundle on to the fragment's
 * dispatchFragmentResult.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

class NavigationRequestDispatcher(
    private val fragment: ScreenFragment,
) : (Pair<String, Bundle>) -> Unit {
    override fun invoke(t: Pair<String, Bundle>) {
        fragment.dispatchFragmentResult(t.first, t.second)
    }
}
