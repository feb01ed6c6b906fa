/*
 * Holds a progress bar with its item and its config. On each view data call, it binds through
 * bindProgressBar with applyProgress fixed to true, so default styling and the Int progress value
 * are both applied.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

/**
 * Binds view data to the progress bar, also applying the data value as progress.
 */
internal class ProgressBarBinderLambda(
    private val progressBar: ProgressBar,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ClassicViewConfig
) : Function1<ZPlatformViewData?, Unit> {
    override fun invoke(viewData: ZPlatformViewData?) {
        progressBar.bindProgressBar(
            viewData = viewData,
            item = item,
            componentListener = componentListener,
            applyProgress = true
        )
    }
}
