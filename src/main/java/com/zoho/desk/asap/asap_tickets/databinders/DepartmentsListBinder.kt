/*
 * Lists the departments a new ticket can go to, with search, and opens ticketLayoutScreen with the
 * tapped department's id and name. A blank search loads departments through TicketsRepository,
 * with DepartmentsLoadedCallback and DepartmentsListFailHandler as callbacks. Any other search
 * filters the already loaded totalList in memory. doPerform stores the tapped row in
 * selectedDepartment before getBundle reads it.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * First step of submitting a ticket: the departments to submit to (ticketDepartmentScreen). A
 * picked department opens its layouts (ticketLayoutScreen); with a single department that happens
 * without showing the list (DepartmentsLoadedCallback).
 */
class DepartmentsListBinder(var con: Context) : SearchableTicketListBinder(con) {

    private val apiRepository: TicketsRepository = TicketUtil.getInstance().getAPIRepoInstance(c)

    /**
     * Null until a click carries a DepartmentEntity in doPerform; while null, getBundle adds no
     * department keys.
     */
    internal var selectedDepartment: DepartmentEntity? = null

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // A row whose data is not a DepartmentEntity gives null here, and every key below then
        // binds or hides with null values.
        val department = data.data as? DepartmentEntity
        for (viewData in items) {
            when (viewData.key) {
                "zptitle" -> zdpCommonUtil.bindSearchResult(viewData, searchString, department?.nameInCustomerPortal)
                "zpcontent" -> {
                    zdpCommonUtil.bindSearchResult(viewData, searchString, department?.description)
                    // Hides the description view for null, empty or whitespace-only text, so such
                    // rows show only the title.
                    viewData.hide = department?.description.isNullOrBlank()
                }
                "zplogoimage" -> viewData.setImageData(
                    placeHolderText = deskCommonUtil.getPlaceHolderText(department?.nameInCustomerPortal),
                    imageUrl = department?.photoURL
                )
                "arrowIcon" -> viewData.setImageData(nativeImage = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_right))
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "onListItemClick") {
            // The elvis return runs before the assignment, so a click without a DepartmentEntity
            // keeps the previous selection and navigates nowhere.
            selectedDepartment = (data as? ZPlatformContentPatternData)?.data as? DepartmentEntity ?: return
            // getBundle runs after selectedDepartment is set, so the bundle names the row just
            // tapped; nothing happens without a navigation handler.
            navHandler?.startNavigation(
                ZPlatformNavigationData().add().setNavigationKey("ticketLayoutScreen").passData(getBundle(actionKey)).build()
            )
        }
    }

    /** What the layouts screen needs: the picked department's id and name. */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        selectedDepartment?.let {
            bundle.putString("departmentId", it.id)
            bundle.putString("departmentName", it.nameInCustomerPortal)
        }
        return bundle
    }

    /**
     * The branch follows the binder's searchString: blank means a fresh load from the repository,
     * anything else filters locally and reports through onListSuccess or onFail.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searchstr: String?,
        isClearSearch: Boolean
    ) {
        oldListData.clear()
        if (searchString.isNullOrBlank()) {
            // Returns at once; the result arrives later through the two callback objects, which
            // hold this binder and the given lambdas.
            apiRepository.getDepartmentsList(DepartmentsLoadedCallback(this, onListSuccess), DepartmentsListFailHandler(this, onFail))
            return
        }
        // Search filters the loaded departments by name and description, ignoring case.
        noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search
        noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search_night
        noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_matching_results
        noDataErrorDescRes = ""
        // Matches against totalList, not the rows on screen, so each search starts from every
        // loaded department; e.g. "sup" keeps a department named "Support" because contains
        // ignores case. Rows whose data is not a DepartmentEntity, or whose name and description
        // are both null, never match.
        val filtered = ArrayList(totalList.filter {
            val department = it.data as? DepartmentEntity
            department?.nameInCustomerPortal?.contains(searchString!!, true) == true ||
                department?.description?.contains(searchString!!, true) == true
        })
        if (filtered.isEmpty()) {
            // Reported as a ZDPortalException through invokeOnFail; currentListData keeps its rows
            // and oldListData stays empty.
            invokeOnFail(onFail, ZDPortalException(104, "No data"), false)
            return
        }
        oldListData.addAll(currentListData)
        currentListData.clear()
        currentListData.addAll(filtered)
        onListSuccess(filtered)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported right after the base initialisation, before the titles are set and
        // the segments rendered.
        onSuccess.invoke()
        screenTitle = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title)
        chooseTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_choose_dept)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }
}
