/*
 * Unhides the binder's related-articles view, if one is set, and asks the binder's UI handler to
 * redraw it within the container segment.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class RelatedArticlesRevealer(private val binder: TopicDetailsBinder) :
    () -> Unit {
    override fun invoke() {
        binder.relatedArticlesView?.apply {
            hide = false
            binder.uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.container,
                this
            )
        }
    }
}
