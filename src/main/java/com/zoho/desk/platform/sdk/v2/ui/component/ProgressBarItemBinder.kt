/*
 * Rebinds a progress bar from a fixed item, listener and view data, passing false as the last
 * flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindProgressBar

class ProgressBarItemBinder(
    private val bar: ProgressBar,
    private val item: ZPItem,
    private val tag: ComponentListener,
    private val data: ZPViewData,
) : (String?) -> Unit {
    /**
     * The id is not read, so every call repeats the same bind.
     */
    override fun invoke(id: String?) {
        bar.bindProgressBar(item, tag, data, false)
    }
}
