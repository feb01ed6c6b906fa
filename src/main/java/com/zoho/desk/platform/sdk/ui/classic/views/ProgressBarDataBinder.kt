/*
 * Rebinds a progress bar from view data through bindProgressBar, with the fixed item and config
 * and the final flag false; null data is passed on unchanged.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal class ProgressBarDataBinder(
    private val progressBar: ProgressBar,
    private val item: ZPItem,
    private val uiContext: ClassicViewConfig
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        progressBar.bindProgressBar(data, item, uiContext, false)
    }
}
