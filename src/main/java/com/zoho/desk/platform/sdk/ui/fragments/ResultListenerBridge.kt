/*
 * Subscribes a fragment to results for one request key. It records the key in the view model and
 * registers a parent listener, then adds a manager listener that sends results to onResultData.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

internal class ResultListenerBridge(
    private val fragment: ScreenFragment,
    private val fragmentManager: androidx.fragment.app.FragmentManager,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner
) : (String) -> Unit {
    override fun invoke(requestKey: String) {
        listenForResult(requestKey)
    }

    fun listenForResult(requestKey: String) {
        fragment.viewModel?.addRequestKey(requestKey)
        fragment.registerParentResultListener(requestKey, false)
        // The manager keeps one listener per key and replaces any earlier one. It delivers results
        // only while the owner is at least started.
        fragmentManager.setFragmentResultListener(
            requestKey,lifecycleOwner
        ) { requestId, result -> deliverResult(fragment, requestId, result) }
    }

    companion object {
        fun deliverResult(fragment: ScreenFragment, requestId: String, result: Bundle) {
            fragment.viewModel?.onResultData(requestId, result)
        }
    }

}
