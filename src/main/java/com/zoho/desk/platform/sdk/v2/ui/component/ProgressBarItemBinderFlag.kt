/*
 * Rebinds a progress bar from a fixed item, listener and view data, passing true as the final
 * flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindProgressBar

class ProgressBarItemBinderFlag(
    private val bar: ProgressBar,
    private val item: ZPItem,
    private val tag: ComponentListener,
    private val data: ZPViewData,
) : (Int?) -> Unit {
    /**
     * The index is ignored, so null and non-null values bind the same way.
     */
    override fun invoke(index: Int?) {
        bar.bindProgressBar(item, tag, data, true)
    }
}
