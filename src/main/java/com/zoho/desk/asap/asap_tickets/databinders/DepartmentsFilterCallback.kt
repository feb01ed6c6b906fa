/*
 * Turns a fetched department list into lookup rows. It filters by the binder's search string and
 * appends one row per department that has an id to the caller's list. Each row is marked
 * selectedCell when the binder reports it selected. The list then goes to binder.invokeSuccess.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import java.util.ArrayList

internal class DepartmentsFilterCallback(
    private val binder: AddEditTicketLookupBottomSheetBinder,
    private val list: ArrayList<ZPlatformContentPatternData>,
    private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ArrayList<DepartmentEntity>) -> Unit {
    override fun invoke(departmentsList: ArrayList<DepartmentEntity>) {
        // Case-insensitive substring match on nameInCustomerPortal. Departments with a null name
        // are dropped; for example, a search for "sal" keeps "Sales".
        val sortedDeptArr = if (!binder.searchString.isNullOrEmpty()) {
            departmentsList.filter { it.nameInCustomerPortal?.contains(binder.searchString!!, true) == true }
        } else {
            departmentsList
        }
        sortedDeptArr.forEach { department ->
            department.id?.let { deptId ->
                list.add(
                    ZPlatformContentPatternData(
                        deptId,
                        department.nameInCustomerPortal,
                        if (binder.isSelected(deptId)) "selectedCell" else null
                    )
                )
            }
        }

        // The first argument is true only when searchString is null; an empty string gives false
        // even though nothing was filtered.
        binder.invokeSuccess(binder.searchString == null, list, onSuccess, onFailure)
    }
}
