/*
 * Fragment result callback that passes a bundle to the fragment's deliverResultData only when the
 * request key equals the key it was built with; other keys are ignored.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

private class ChildResultForwarder(
    private val childFragmentRequestKey: String,
    private val fragment: ScreenFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (requestKey == childFragmentRequestKey) fragment.deliverResultData(
            childFragmentRequestKey,
            bundle
        )
    }
}
