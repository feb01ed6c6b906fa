/*
 * Applies one FragmentResult event to the fragment through the AndroidX fragment result API,
 * either publishing a result or registering a listener for one.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.zoho.desk.platform.sdk.util.FragmentResult

internal class FragmentEventCollector(
    private val event: FragmentResult,
    private val fragment: PlatformFragment,
) {
    fun collect() {
        when (event) {
            is FragmentResult.Set -> {
                // Publishes data under requestKey to the listener registered for that key in the
                // same FragmentManager.
                fragment.setFragmentResult(event.requestKey, event.data)
            }

            is FragmentResult.Subscribe -> {
                // Each result that later arrives for this key is passed, with its key and bundle,
                // to the view model's onResultData.
                fragment.setFragmentResultListener(event.requestKey) { requestKey, data ->
                    fragment.viewModel.onResultData(requestKey, data)
                }
            }
        }
    }
}
