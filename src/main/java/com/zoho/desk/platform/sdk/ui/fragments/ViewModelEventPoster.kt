package com.zoho.desk.platform.sdk.ui.fragments

import androidx.lifecycle.LiveData

/**
 * Passes a LiveData and observer pair to viewModel's subscriptions. Does nothing when either is
 * null.
 */
class ViewModelEventPoster(
    private val fragment: ScreenFragment,
) : (Pair<LiveData<*>, (Any?) -> Unit>) -> Unit {
    override fun invoke(it: Pair<LiveData<*>, (Any?) -> Unit>) {
        fragment.viewModel?.liveDataSubscriptions?.onNext(it)
    }
}
