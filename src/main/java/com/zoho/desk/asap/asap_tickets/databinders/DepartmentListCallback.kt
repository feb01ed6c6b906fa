package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import java.util.ArrayList

/**
 * Callback invoked when the department list is fetched.
 * Adds the list to [TicketFilterBinder] and leaves the dispatcher group.
 */
class DepartmentListCallback(
    private val filterBinder: TicketFilterBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (ArrayList<*>) -> Unit {

    override fun invoke(departments: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        filterBinder.deptList.addAll(departments as ArrayList<Nothing>)
        // The group is left only after the add, so anything waiting on it finds the departments
        // already in deptList.
        dispatcherGroup.leave()
    }
}
