package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

/**
 * Builds the attachment data for the current ticket from the loaded attachments, then
 * leaves the dispatcher group.
 */
internal class AttachmentsLoadedHandler(
    private val propertiesBinder: TicketPropertiesBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (List<ASAPAttachment>) -> Unit {
    override fun invoke(attachmentsList: List<ASAPAttachment>) {
        // Without a ticketId the attachment list is left unchanged.
        propertiesBinder.ticketId?.let { ticketId ->
            propertiesBinder.attachList = propertiesBinder.attachmentUtil.getAttachmentsData(
                attachmentsList,
                ticketId,
                null,
                6
            )
        }
        // leave() runs whether or not ticketId is set, so a missing id does not hold the group
        // open.
        dispatcherGroup.leave()
    }
}
