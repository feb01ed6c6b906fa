/*
 * Zero-argument callback that calls triggerSendAPI on the given reply binder.
 */
package com.zoho.desk.asap.common.databinders

class SendReplyAction(
    private val binder: ZDPortalReplyBaseBinder
) : () -> Unit {
    override fun invoke() {
        binder.triggerSendAPI()
    }

}
