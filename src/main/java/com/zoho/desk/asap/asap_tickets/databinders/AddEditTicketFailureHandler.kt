package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Failure handler for adding or updating a ticket: reports the exception, hides the loader,
 * shows the add/update failure message and re-renders the top navigation bar.
 */
internal class AddEditTicketFailureHandler(
    private val addEditBinder: AddEditTicketBinder
) : (ZDPortalException) -> Unit {

    override fun invoke(e: ZDPortalException) {
        // The portal callback sees the exception first; this step is skipped when no callback is
        // set.
        addEditBinder.ticketUtil.portalCallback?.onException(e)
        addEditBinder.hideLoader()
        // Editing shows the update-failure message, creating shows the add-failure message.
        addEditBinder.serverErrorMsg = (
            addEditBinder.deskCommonUtil.getString(
                addEditBinder.context,
                if (addEditBinder.isTicketEdit)
                    R.string.DeskPortal_Toastmsg_update_ticket_failure
                else
                    R.string.DeskPortal_Toastmsg_add_ticket_failure
            )
        )
        addEditBinder.handleErrorToast(e)
        addEditBinder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        // The loading flag is cleared last, after the error message, toast and navigation bar are
        // in place.
        addEditBinder.isdataloading = false
    }
}
