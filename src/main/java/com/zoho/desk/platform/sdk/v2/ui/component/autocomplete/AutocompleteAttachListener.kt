/*
 * Ties collection of a list's update notifier to window attachment: attaching starts a coroutine
 * in the given lifecycle scope that hands each ListUpdate to the callback, and detaching cancels
 * it.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete

import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.util.ListUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AutocompleteAttachListener(
    private val listViewData: ZPListViewData,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val callback: (ListUpdate) -> Unit,
) : android.view.View.OnAttachStateChangeListener {

    private var job: Job? = null
    override fun onViewAttachedToWindow(v: android.view.View) {
        // Cancelling first keeps a single collector alive when an attach is signalled twice, such
        // as a direct call followed by the real attach.
        job?.cancel()
        job = listViewData.notifier.onEach { callback(it) }.launchIn(lifecycleScope)
    }

    override fun onViewDetachedFromWindow(v: android.view.View) {
        job?.cancel()
    }
}
