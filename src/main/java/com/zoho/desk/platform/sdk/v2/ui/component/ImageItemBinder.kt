/*
 * Rebinds an image view when an observed Int value changes, passing the captured view, item,
 * listener and data to ViewStyler.bindImageView.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler
import kotlin.jvm.internal.Lambda

internal class ImageItemBinder(
    private val imageView: ImageView,
    private val item: ZPItem,
    private val binder: ComponentListener,
    private val data: ZPViewData,
) : Lambda<Unit>(1), (Int?) -> Unit {
    /**
     * The Int itself, including null, is not used.
     */
    override fun invoke(value: Int?) {
        ViewStyler.bindImageView(imageView, item, binder, data)
    }
}
