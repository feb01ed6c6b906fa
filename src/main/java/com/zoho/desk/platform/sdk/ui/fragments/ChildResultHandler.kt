/*
 * Fragment result callback that republishes each result to the fragment's child fragment manager
 * under the same key. When clearResult is set, it then clears the fragment's stored result for
 * that key.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult

internal class ChildResultHandler(
    private val fragment: ScreenFragment,
    private val clearResult: Boolean
) : (String, Bundle) -> Unit {
    override fun invoke(requestedKey: String, resultData: Bundle) {
        fragment.childFragmentManager.setFragmentResult(requestedKey, resultData)
        if (clearResult) fragment.clearFragmentResult(requestedKey)
    }
}
