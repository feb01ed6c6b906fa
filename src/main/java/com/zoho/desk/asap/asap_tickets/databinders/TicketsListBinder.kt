/*
 * Feeds a platform list screen with the user's tickets, either as a filtered, paged listing for
 * one status or as paged search results with a chosen sort. getZPlatformListData picks the path.
 * Rows already held are replayed. Search requests go through searchTickets. Listing requests first
 * show rows from the local ticket database and then call getTicketsList. renderTicketData, given a
 * page of tickets, stores the rows and moves fromIdx forward by 20. Status, filters, search text
 * and sort arrive as navigation results in onResultData, which resets paging and refreshes the UI.
 * initialize must run first, because it sets the status, the sort option and the result
 * subscriptions.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsListCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsSearchCallback
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TicketsListBinder(c : Context) : ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Supplies the department preference, the accounts flag and the local ticket database used by
     * the fetch paths.
     */
    private var apiRepository : TicketsRepository = TicketUtil.getInstance().getAPIRepoInstance(c)
    /**
     * Sent as the status param and used in the local query. It is also the key this binder
     * subscribes under, so filter results come back with this value as requestKey.
     */
    private var currentStatus : String = "open"
    /**
     * Set from each rendered page; while false, a loadMore request returns without any call.
     */
    private var isLoadMoreAvailable = false
    private var needRefreshAfterFetch = false
    /**
     * "101" is the default: the listing sends departmentId from it only when it differs, and rows
     * show the department name only while it equals "101".
     */
    private var selectedDeptId = "101"
    /**
     * The accountId param is sent only when this differs from "201".
     */
    private var selectedAccountId = "201"
    /**
     * Mapped to the type param of the listing; "1101" also hides the owner fields in each row.
     */
    private var selectedTicketType = "1101" // my tickets
    /**
     * Ticket from the last openTicketDetail action; getBundle copies its id, number and channel.
     */
    private var selectedTicket : TicketEntity? = null
    /**
     * Null means search sends no sortBy and the sort picker gets no picklist data.
     */
    private var currentSortOption : String? = null

    /**
     * Read by retryAction to choose between navigating and refreshing.
     */
    internal var currentException : ZDPortalException? = null
    /**
     * String resource for the sort label, derived only by changeSortLabelValue.
     */
    private var currentSortLabelRes : Int?= null
    internal var isTicketFetchInProgress = false
    /**
     * Header view captured in bindItems so a new sort label can be pushed to it without rebinding
     * the header.
     */
    private var sortLabelView : ZPlatformViewData? = null

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listSegment: String?,
        loadMore: Boolean
    ) {
        // While resultSet is false, no request runs and neither callback is called, so the list
        // waits for the first filter result.
        if(!resultSet){
            return
        }
        // A non-loadMore request with rows already held replays them without a network call.
        if(!loadMore && currentListData.isNotEmpty()){
            onListSuccess(currentListData)
            return
        }
        if(loadMore && !isLoadMoreAvailable){
            return
        }
        // Wrappers around this binder and the screen callbacks, built once and shared by the
        // search and listing branches.
        val renderer = TicketsListRenderer(this, onListSuccess)
        val failureCallback = TicketsListFailureCallback(this, onFail)
        val sCallback = TicketsRenderCallback(this, onListSuccess)
        // With search on, a blank query shows the start-search empty state via noData, and any
        // other query runs a paged search.
        if(isSearchEnabled) {
            if(!searchString.isNullOrBlank()){
                // The no-match empty state is set before the request, so an empty search result
                // shows it.
                noDataErrorImg = R.drawable.zdp_ic_error_search
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDescRes = ""
                val query = searchString.orEmpty()
                val searchParams = HashMap<String, String>()
                searchParams["searchStr"] = query
                // fromIdx is 1-based; with limit 20, successive pages ask for from=1, 21, 41.
                searchParams["from"] = fromIdx.toString()
                searchParams["limit"] = "20"
                // Search filters only by the department preference; selectedDeptId is not used
                // here.
                if (!TextUtils.isEmpty(apiRepository.prefUtil!!.departmentId)) {
                    searchParams["departmentId"] = apiRepository.prefUtil!!.departmentId
                }
                // "122336" gives "-createdTime" and "122337" gives "-modifiedTime"; any other id,
                // such as "122333", gives "relevance".
                currentSortOption?.let {
                    searchParams["sortBy"] = when (it) {
                        "122336" -> "-createdTime"
                        "122337" -> "-modifiedTime"
                        else -> "relevance"
                    }
                }
                searchParams["type"] = "Mytickets"
                // The accounts flag widens the search type to Alltickets; a null prefUtil counts
                // as off.
                if (apiRepository.prefUtil?.isAccountsTicketsEnabled == true) {
                    searchParams["type"] = "Alltickets"
                }
                ZDPortalTicketsAPI.searchTickets(TicketsSearchCallback(apiRepository, failureCallback, sCallback, query), searchParams)
            }else{
                noDataErrorHeaderRes = R.string.DeskPortal_Label_start_search
                noDataErrorDescRes = ""
                noDataErrorImg = R.drawable.zdp_ic_start_search
                noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                onFail(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            }
            return
        }
        if(!isSearchEnabled){
            val from = fromIdx
            val fetchCallback = TicketsListFetchCallback(this, renderer)
            val fetchFailureCallback = TicketsFetchErrorCallback(this, failureCallback)
            // Locally stored tickets are shown first while the first page is fetched
            if (from == 1) {
                // Only for the first page, stored tickets that match status, type, department and
                // account go to fetchCallback before the network call; an empty result skips this.
                val localTicketEntities = apiRepository.ticketsDatabase.ticketDAO()
                    .checkConditionAndGetTickets(currentStatus, selectedTicketType, selectedDeptId, selectedAccountId)
                if (localTicketEntities.isNotEmpty()) {
                    fetchCallback(localTicketEntities, false, true)
                }
            }
            val params = HashMap<String, String>()
            params["from"] = from.toString()
            params["limit"] = "20"
            params["include"] = "assignee"
            params["status"] = currentStatus
            // The department preference wins. If it is empty, a selected department other than
            // "101" is sent; for example, a selection of "305" sends departmentId=305.
            if (!TextUtils.isEmpty(apiRepository.prefUtil!!.departmentId)) {
                params["departmentId"] = apiRepository.prefUtil!!.departmentId
            } else if (selectedDeptId != "101") {
                params["departmentId"] = selectedDeptId
            }
            if (selectedAccountId != "201") {
                params["accountId"] = selectedAccountId
            }
            // A ticket type outside these three ids sends no type param.
            when (selectedTicketType) {
                "1101" -> params["type"] = "Mytickets"
                "1102" -> params["type"] = "Alltickets"
                "1103" -> params["type"] = "Assignedtickets"
            }
            // The callback receives the from index, status and filters used for this request,
            // together with the success and failure callbacks.
            ZDPortalTicketsAPI.getTicketsList(TicketsListCallback(apiRepository, from, currentStatus, selectedTicketType,
                selectedDeptId, selectedAccountId, fetchFailureCallback, fetchCallback), params)
        }
    }

    private fun changeSortLabelValue(){
        // Any id other than the two known ones, null included, yields the relevance label.
        currentSortLabelRes = when (currentSortOption) {
            "122336" -> {
                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_SortOption_created_time
            }
            "122337" -> {
                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_SortOption_modified_time
            }
            else -> {
                com.zoho.desk.asap.common.R.string.DeskPortal_Label_SortOption_relevance
            }
        }
    }
    private lateinit var sortOptionsMap: LinkedHashMap<String, String>
    /**
     * Built and resolved once, on first use. Insertion order gives relevance, created time,
     * modified time, which is the order the picker receives.
     */
    private fun getMapForSortOption(): LinkedHashMap<String, String> {
        if (!::sortOptionsMap.isInitialized) {
            sortOptionsMap = LinkedHashMap()
            sortOptionsMap["122333"] = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_SortOption_relevance)
            sortOptionsMap["122336"] = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_SortOption_created_time)
            sortOptionsMap["122337"] = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_SortOption_modified_time)
        }
        return sortOptionsMap
    }
    /**
     * Clears the held rows and returns to page 1, so the next list request skips the replay and
     * fetches. A null query clears the search text.
     */
    private fun refreshList(query: String?){
        needRefreshAfterFetch = false
        currentListData.clear()
        searchString = query
        fromIdx = 1
        uiHandler?.refresh()
    }

    /**
     * With resetList false, a page arriving at fromIdx 1 replaces the held rows, and fromIdx then
     * moves 1→21→41. With resetList true, rows are appended and fromIdx stays, so the following
     * page-1 result clears them. Only the new page goes to renderer.
     */
    internal fun renderTicketData(renderer : (ArrayList<ZPlatformContentPatternData>) -> Unit, tickets : List<TicketEntity>, loadMoreAvailable : Boolean, resetList : Boolean = false){
        this.isLoadMoreAvailable = loadMoreAvailable

        val zpData = ArrayList<ZPlatformContentPatternData>()
        if(!resetList){
            if(fromIdx == 1){
                currentListData.clear()
            }
            fromIdx += 20
        }
        for (ticket in tickets){
            zpData.add(ZPlatformContentPatternData(ticket.id, ticket))
        }
        currentListData.addAll(zpData)
        renderer(zpData)
        // Load more is enabled or disabled to match the flag from this page.
        uiHandler?.enableLoadMore(isLoadMoreAvailable)
    }

    override fun bindItems(
        zpData: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        for (item in items) {
            when(item.key) {
                "zpSortDownArrow" -> {
                    item.setImageData(nativeImage = deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_down_arrow))
                }
                "ticketSearchSortLabel" -> {
                    // Kept so onResultData can update the label after a sort change.
                    sortLabelView = item
                    item.setData(currentSortLabelRes?.let { deskCommonUtil.getString(context, it) })
                }
            }
        }
        return items
    }

    override fun bindListItem(
        zpData: ZPlatformContentPatternData,
        list: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Items whose data is not a TicketEntity are returned unchanged.
        val ticket = zpData.data as? TicketEntity
        if (ticket != null) {
            for (item in list) {
                // Runs for every view before the key-specific cases, so the isHide values set
                // below override it.
                TicketBinderUtil.getInstance(context).renderTicketMeta(ticket, item, false, currentStatus)
                when(item.key) {
                    "zpsubject" -> {
                        // Highlights the search text inside the subject.
                        zdpCommonUtil.bindSearchResult(item, searchString, ticket.subject)
                    }
                    "zpticketnumber" -> {
                        zdpCommonUtil.bindSearchResult(item, searchString, "#"+ticket.ticketNumber)
                    }
                    "zpdepartmentname" -> {
                        // Keeps any earlier hide, and also hides the view once a department other
                        // than "101" is selected.
                        item.isHide = selectedDeptId != "101" || item.isHide
                    }
                    "zpticketowner" -> {
                        // Owner and its separator are hidden for "1101" and shown for any other
                        // type, whatever was set earlier.
                        item.isHide = selectedTicketType == "1101"
                    }
                    "zpticketownerseparator" -> {
                        item.isHide = selectedTicketType == "1101"
                    }
                }

            }
        }
        return list
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey) {
            "openTicketDetail" -> {
                // Set before getBundle runs, so the detail bundle carries this ticket.
                selectedTicket = (data as? ZPlatformContentPatternData)?.data as? TicketEntity
                navHandler?.startNavigation(ZPlatformNavigationData().add().setNavigationKey("ticketDetailScreen").setRequestKey(actionKey).passData(getBundle(actionKey)).build())
            }
            "addButtonClick" -> {
                val bundle = Bundle()
                // A non-null pair gives the department and layout and opens the property editor;
                // null opens the department picker.
                val property = deskCommonUtil.getFormToLoad()
                val nav: String
                if (property != null) {
                    bundle.putString("departmentId", property.first)
                    bundle.putString("layoutId", property.second)
                    nav = "ticketPropertyEditorScreen"

                } else {
                    nav = "ticketDepartmentScreen"
                }
                navHandler?.startNavigation(ZPlatformNavigationData().add().setNavigationKey(nav).passData(bundle).build())
            }
            "onTicketSearchSort" -> {
                navHandler?.startNavigation(ZPlatformNavigationData().setRequestKey(actionKey).add().passData(getBundle(actionKey)).build())
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when(actionKey) {
            "onTicketSearchSort" -> {
                // Without a current sort option, the picker bundle holds only the base values.
                currentSortOption?.let { sortOption ->
                    bundle.putAll(zdpCommonUtil.getBundleForPickList(getMapForSortOption(), deskCommonUtil.getString(context, R.string.DeskPortal_Label_sory_by), sortOption))
                }
            }
            "openTicketDetail" -> {
                // If no ticket was selected, only isHideSideMenu is added.
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                selectedTicket?.let {
                    bundle.putString("ticketId", it.id)
                    bundle.putString("ticketNumber", it.ticketNumber)
                    bundle.putString("ticketChannel", it.channel)
                }
            }
        }
        return bundle
    }

    /**
     * Starts true; becomes false when initialize receives a status, and returns to true on the
     * first filter result.
     */
    private var resultSet = true
    override fun initialize(
        inputData: Bundle?,
        onSuccess: () -> Unit,
        onFailure: (status: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(inputData, onSuccess, onFailure, listUIHandler, navigationHandler)
        // A status passed in makes the list wait for a filter result before loading.
        inputData?.getString("currentStatus")?.let {
            resultSet = false
            currentStatus = it
        }
        onSuccess()
        // The sort option from input is taken only while none is set, so a later initialize keeps
        // the user's choice.
        if(currentSortOption == null) {
            inputData?.getString("sortOption")?.let { it ->
                currentSortOption = it
                changeSortLabelValue()
            }
        }
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
        // Search text results are subscribed only in search mode; the status subscription is
        // always made.
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.TICKETS_ID)
        }
        navHandler?.subscribeForResult(currentStatus)
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_myticket_title)
    }

    override fun onResultData(requestKey: String, resultData: Bundle?) {
        super.onResultData(requestKey, resultData)
        // Each missing key keeps its current value. After a status-gated initialize, for example
        // with status "closed", the first result keyed "closed" refreshes even without
        // needRefresh.
        if(requestKey == currentStatus){
            resultData?.getString("deptId")?.let {
                selectedDeptId = it
            }
            resultData?.getString("ticketType")?.let {
                selectedTicketType = it
            }
            resultData?.getString("accountId")?.let {
                selectedAccountId = it
            }
            if(!resultSet || resultData?.getBoolean("needRefresh", false) == true){
                resultSet = true
                refreshList(null)
            }
        }else if(requestKey == ZDPCommonConstants.TICKETS_ID){
            val query = resultData?.getString("searchString")
            // An unchanged query does nothing, which avoids a second fetch.
            if (query != searchString) {
                refreshList(query)
            }
        } else if(requestKey == "openTicketDetail" && resultData?.getBoolean("needRefresh", false) == true){
            refreshList(searchString)
            navHandler?.setParentResult(requestKey, resultData)
        } else if(requestKey == "onTicketSearchSort") {
            // A different sort id resets paging and rows, refreshes the list, and updates the
            // header label in place if it is bound.
            if(currentSortOption != resultData?.getString("selectedId")) {
                currentSortOption = resultData?.getString("selectedId")
                changeSortLabelValue()
                fromIdx = 1
                currentListData = ArrayList()
                uiHandler?.refresh()
                sortLabelView?.let { view ->
                    view.setData(currentSortLabelRes?.let { deskCommonUtil.getString(context, it) })
                    uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader, view)
                }
            }
        }
    }

    override fun retryAction() {
        // Error code 104 navigates to the add-ticket screen with the base bundle; any other state,
        // or no error, refreshes.
        if(currentException?.errorCode == 104) {
            navHandler?.startNavigation(ZPlatformNavigationData().add().setNavigationKey("navigateToAddTicket").passData(getBundle("")).build())
        }else{
            uiHandler?.refresh()
        }
    }


    /**
     * Matches both the page limit of 20 and the step that renderTicketData adds to fromIdx.
     */
    override fun getLoadMoreOffset(): Int {
        return 20
    }

}
