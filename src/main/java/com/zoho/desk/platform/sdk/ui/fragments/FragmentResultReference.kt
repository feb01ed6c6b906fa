/*
 * Callable that passes a nullable request key and result straight to the fragment's
 * dispatchFragmentResult.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

internal class FragmentResultReference(private val fragment: ScreenFragment) :
    (String?, Bundle?) -> Unit {
    override fun invoke(requestKey: String?, result: Bundle?) =
        fragment.dispatchFragmentResult(requestKey, result)
}
