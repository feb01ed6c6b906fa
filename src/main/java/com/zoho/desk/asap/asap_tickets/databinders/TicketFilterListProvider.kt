/*
 * Builds the rows of the ticket filter screen from the binder's state and passes them to
 * onComplete as one list. The department and account picklists appear only when their lists are
 * non-empty. A header and filter cells follow only when account or CC tickets are enabled in
 * prefs. Each row is also stored in the binder's viewDataMap under its id, so the binder can look
 * it up later.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TicketFilterListProvider(
    private val binder: TicketFilterBinder,
    private val onComplete: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : () -> Unit {
    override fun invoke() {
        val list = ArrayList<ZPlatformContentPatternData>()
        // The picklist shows the currently selected department name under the department label.
        if (binder.deptList.isNotEmpty()) {
            ZPlatformContentPatternData(
                "1002",
                TicketFieldData(
                    null,
                    binder.currentDepartmentName,
                    binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Ticket_Label_dept),
                    false
                ),
                "Picklist"
            ).let {
                list.add(it)
                binder.viewDataMap["1002"] = it
            }
        }
        if (binder.accountsList.isNotEmpty()) {
            ZPlatformContentPatternData(
                "1003",
                TicketFieldData(
                    null,
                    binder.currentAccountsName,
                    binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Ticket_Label_account),
                    false
                ),
                "Picklist"
            ).let {
                list.add(it)
                binder.viewDataMap["1003"] = it
            }
        }
        // With both settings off, no header or filter cells are added. With either one on, the
        // header and the My tickets cell always appear.
        if (binder.prefUtil.isAccountsTicketsEnabled() || binder.prefUtil.isCCTicketsEnabled()) {
            ZPlatformContentPatternData(
                binder.TICKETS_ID,
                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Ticket_Label_tickets),
                "filterHeaderCell"
            ).let {
                binder.viewDataMap[binder.TICKETS_ID] = it
                list.add(it)
            }
            ZPlatformContentPatternData(
                "1101",
                binder.deskCommonUtil.getString(binder.context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_myticket_title),
                "filterCell"
            ).let {
                binder.viewDataMap["1101"] = it
                list.add(it)
            }
            // Team tickets is added only when account tickets are enabled, and CC tickets only
            // when CC is enabled. With both on, the rows end with the header, then 1101, 1102 and
            // 1103.
            if (binder.prefUtil.isAccountsTicketsEnabled()) {
                ZPlatformContentPatternData(
                    "1102",
                    binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Ticket_Label_team_tickets),
                    "filterCell"
                ).let {
                    binder.viewDataMap["1102"] = it
                    list.add(it)
                }
            }
            if (binder.prefUtil.isCCTicketsEnabled()) {
                ZPlatformContentPatternData(
                    "1103",
                    binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Ticket_Label_cc_tickets),
                    "filterCell"
                ).let {
                    binder.viewDataMap["1103"] = it
                    list.add(it)
                }
            }
        }
        // Called once, with an empty list when none of the conditions hold.
        onComplete.invoke(list)
    }
}
