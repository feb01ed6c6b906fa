/*
 * On reply failure, picks a toast message and shows it, clears the loading and draft-save flags,
 * re-renders the top navigation bar and hides the loader.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ReplyFailureHandler(
    private val binder: TicketReplyBinder
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        var errorMsg = ZDPCommonUtil.getInstance(binder.context)
            .checkForNetworkErrorMessage(exception)
        // A network error message takes priority. Otherwise draft saves choose update-failed when
        // isDraft is set or added-failed when it is not, and plain replies use the binder's
        // failure message.
        if (errorMsg == null) {

            errorMsg = if (binder.isSaveAsDraft) {
                if (binder.isDraft) binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Toastmsg_draft_updated_failed
                ) else binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Toastmsg_draft_added_failed
                )
            } else {
                binder.getFailedToastMsg()
            }

        }
        binder.uiHandler?.showToast(errorMsg)
        binder.isdataloading = false
        binder.isSaveAsDraft = false

        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        binder.hideLoader()
    }


}
