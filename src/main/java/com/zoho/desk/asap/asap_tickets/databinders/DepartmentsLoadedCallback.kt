/*
 * Handles a loaded department list. It wraps each department that has an id as a row and stores
 * all rows in binder.totalList. With exactly one row it auto-selects that department and navigates
 * on. Otherwise it updates the binder's list state and passes the rows to onLoaded.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList

internal class DepartmentsLoadedCallback(
    private val binder: DepartmentsListBinder,
    private val onLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (ArrayList<DepartmentEntity>) -> Unit {
    override fun invoke(departmentsList: ArrayList<DepartmentEntity>) {
        val list = arrayListOf<ZPlatformContentPatternData>()
        departmentsList.forEach { deptResponse ->
            deptResponse.id?.let { id ->
                list.add(ZPlatformContentPatternData(id, deptResponse))
            }
        }
        binder.totalList.clear()
        binder.totalList.addAll(list)
        when (list.size) {
            // With a single department the list is never shown. The department becomes
            // selectedDepartment, and navigation to ticketLayoutScreen finishes this screen,
            // passing isDeptFinished in the onListItemClick bundle. onLoaded is not called.
            1 -> {
                binder.selectedDepartment =
                    list[0].data as DepartmentEntity
                val onListItemClickBundle =
                    binder.getBundle("onListItemClick")
                onListItemClickBundle.putBoolean("isDeptFinished", true)
                binder.navHandler?.let {
                    it.startNavigation(
                        ZPlatformNavigationData()
                            .passOn()
                            .add()
                            .passData(onListItemClickBundle)
                            .finishCurrentScreen()
                            .setNavigationKey("ticketLayoutScreen").build()
                    )
                }
            }
            else -> {
                // Zero rows also reach this branch. This block runs only on the first such load
                // for a binder.
                if (!binder.isDataLoaded) {
                    // Search is offered only above five rows: for example, 6 rows allow it and 5
                    // rows do not.
                    binder.searchAllowed = list.size > 5
                    binder.isDataLoaded = true
                    binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                }
                binder.oldListData.addAll(binder.currentListData)
                binder.currentListData.clear()
                binder.currentListData.addAll(list)
                onLoaded.invoke(list)
            }
        }
    }
}
