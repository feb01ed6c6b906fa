/*
 * Unhides the related-article view in the list and refreshes it as a container through the
 * binder's UI handler. Without that view nothing changes; without a handler the view is unhidden
 * but not refreshed.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class RelatedArticleViewShower(
    private val binder: ArticleDetailsBinder,
    private val viewList: ArrayList<ZPlatformViewData>,
) : () -> Unit {

    override fun invoke() {
        viewList.find { it.key == "zpRelatedArticleView" }?.also {
            it.isHide = false
            binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }
    }

}
