/*
 * Forwards each WebViewAction emitted by the web view data's notifier to a callback, but only
 * while the view is attached: attaching launches a collector in the lifecycle scope, and detaching
 * cancels it.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.sdk.data.ZPWebViewData
import com.zoho.desk.platform.sdk.util.WebViewAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ZPlatformAttachStateListener(
    private val viewData: ZPWebViewData,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onViewDataNotifier: (action: WebViewAction) -> Unit,
) : View.OnAttachStateChangeListener {
    private var collectJob: Job? = null
    override fun onViewAttachedToWindow(v: View) {
        // Cancelling first means a repeated attach never leaves two collectors running.
        collectJob?.cancel()
        collectJob =
            viewData.notifier
                .onEach { onViewDataNotifier(it) }
                .launchIn(lifecycleScope)
    }

    override fun onViewDetachedFromWindow(v: View) {
        collectJob?.cancel()
    }
}
