/*
 * Callback that restyles an ImageViewContainer through ViewStyler.bindImageComponent, passing the
 * view data's conditional value and the Int it receives. Unlike the other binders here, its
 * argument reaches the styler.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler

class ImageBinder(
    private val imageView: ImageViewContainer,
    private val item: ZPlatformUIProto.ZPItem,
    private val binding: ComponentListener,
    private val dataItem: ZPViewData
) : (Int?) -> Unit {
    override fun invoke(data: Int?) {
        ViewStyler.bindImageComponent(
            imageView, item, binding, dataItem.conditionalValue, data
        )
    }
}
