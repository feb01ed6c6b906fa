/*
 * Derives ticket status flags from the binder's field map, then passes the ticket on and
 * re-renders the collapsing header and bottom bar. Status fields are picked out of the map. Their
 * status mappings fill in the first open and closed status names. The mapping whose name equals
 * the loaded ticket's status sets isClosed and isOnHold.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.text.TextUtils
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TicketStatusUpdateAction(
    private val binder: TicketDetailsBinder,
    private val ticket: Ticket,
    private val onSuccess: (ZPlatformContentPatternData) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Bottom actions are shown again before any status work is done.
        binder.hideBottomActions = false
        val ticketFieldsMap: MutableMap<String, TicketField> = binder.ticketFieldsList
        // The first pass matches apiName case-insensitively, but the loop below acts only on an
        // exact "status", so a field named "Status" is collected yet skipped.
        val statusMappingMap: MutableMap<String, TicketField> = mutableMapOf()
        ticketFieldsMap.entries.forEach { entry ->
            if ("status".equals(entry.value.apiName, ignoreCase = true)) {
                statusMappingMap[entry.key] = entry.value
            }
        }
        statusMappingMap.entries.forEach { entry ->
            if ("status" == entry.value.apiName) {
                for (statusMapping in entry.value.statusMapping) {
                    if (statusMapping.mappingValue.equals("open", ignoreCase = true)) {
                        // Only the first open mapping is stored, and an openStatus that is already
                        // non-blank is kept.
                        if (binder.openStatus.isNullOrBlank()) {
                            binder.openStatus = statusMapping.name
                        }
                    }
                    if (statusMapping.mappingValue.equals("closed", ignoreCase = true)) {
                        // The closed status also keeps the first match, but here only null or
                        // empty counts as unset.
                        if (TextUtils.isEmpty(binder.closedStatus)) {
                            binder.closedStatus = statusMapping.name
                        }
                    }
                    // For example, a status named "Waiting" that maps to "On Hold" gives isClosed
                    // false and isOnHold true. If no mapping name matches, both flags keep their
                    // earlier values.
                    if (statusMapping.name == binder.ticketResponse?.status) {
                        binder.isClosed = statusMapping.mappingValue.equals("closed", ignoreCase = true)
                        binder.isOnHold = statusMapping.mappingValue.equals("On Hold", ignoreCase = true)
                    }
                }
            }
        }

        // The ticket is wrapped with its id as the unique id before the two segments are
        // re-rendered.
        onSuccess.invoke(ZPlatformContentPatternData(ticket.id, ticket))
        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }
}
