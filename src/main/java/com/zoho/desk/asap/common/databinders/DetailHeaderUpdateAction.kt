/*
 * Restores the detail header once web content has loaded. It clears hideBottomActions, calls
 * onWebContentLoaded, unhides the live chat, submit ticket and other-items holders that exist, and
 * sends all of them in a single header update.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class DetailHeaderUpdateAction(private val binder: ZDPortalDetailsBinder) : VoidAction {

    override fun invoke() {
        binder.apply {
            hideBottomActions = false
            onWebContentLoaded()

            val items = arrayListOf<ZPlatformViewData>()

            // Missing holders are skipped, so the update list holds only the holders that exist.
            liveChatHolder?.let { liveChatHolder ->
                this.liveChatHolder?.hide = false
                items.add(liveChatHolder)
            }

            submitTicketHolder?.let { submitTicketHolder ->
                this.submitTicketHolder?.hide = false
                items.add(submitTicketHolder)
            }

            otherItemsHolder?.let { otherItemsHolder ->
                otherItemsHolder.hide = false
                items.add(otherItemsHolder)
            }

            // One call updates every unhidden holder together, even when the list is empty.
            uiHandler?.updateHeaderItemUI(items)
        }
    }
}
