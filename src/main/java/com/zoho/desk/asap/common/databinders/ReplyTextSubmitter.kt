/*
 * Function object that stores submitted text as the binder's typed content, then triggers sending
 * it.
 */
package com.zoho.desk.asap.common.databinders

internal class ReplyTextSubmitter(private val binder: ZDPortalReplyBaseBinder) :
    (String) -> Unit {
    override fun invoke(text: String) {
        binder.typedContent = text
        binder.triggerSendAPI()
    }
}
