/*
 * Callback that rebinds an ImageView from its layout item, component listener and view data
 * whenever a string value changes.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindImageView

class ImageViewItemBinder(
    private val view: ImageView,
    private val item: ZPlatformUIProto.ZPItem,
    private val itemState: ComponentListener,
    private val dataItem: ZPViewData
) : (String?) -> Unit {

    /**
     * The incoming string is ignored. Each call reruns bindImageView with the three stored
     * objects, so any change of the value triggers a full rebind.
     */
    override fun invoke(value: String?) {
        view.bindImageView(item, itemState, dataItem)
    }
}
