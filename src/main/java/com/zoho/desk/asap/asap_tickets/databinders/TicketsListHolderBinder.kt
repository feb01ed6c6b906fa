/*
 * Drives the tickets screen, which holds one view-pager page per ticket status (open, closed, on
 * hold), or only one page when a ticketStatus is passed to initialize. The screen keeps the
 * selected department, account, ticket type and their display names as filter state.
 * getCurrentStateBundle packs that state into a Bundle, and the navigation handler's setResult
 * receives it under the key of the list being shown. Filter and other results in onResultData
 * update the state and mark every list in listAndRefreshMap as stale. onPageSelected switches
 * currentList, publishes the state, then clears that page's stale flag.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TicketsListHolderBinder(private val c: Context) : ZDPortalDetailsBinder(c, ZDPCommonConstants.TICKETS_ID)  {
    /**
     * Used here only to fetch the header data.
     */
    private var apiRepository: TicketsRepository = TicketUtil.getInstance().getAPIRepoInstance(c)
    /**
     * Default filter values, sent until a filterTicket result replaces them.
     */
    private var selectedDeptId = "101"
    private var selectedAccountId = "201"
    private var selectedDeptName = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_all_dept)
    private var selectedAccountName = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_all_account)
    private var selectedTicketType = "1101"
    /**
     * Key of the page in view, set by onPageSelected; it selects which stale flag
     * getCurrentStateBundle reports.
     */
    private var currentList = "open"
    /**
     * Set once a ticketId bundle has been seen, so a repeated initialize does not push the detail
     * screen a second time.
     */
    private var ticketNavToDetails = false
    /**
     * When set, the pager shows only that status page, baseStackHolder is hidden, and this value
     * replaces currentList as the setResult key.
     */
    private var ticketStatusNeedToDisplay: String? = null
    /**
     * Stale flag per status list; true means the list should reload when its state is next
     * published. The keys are seeded in initialize.
     */
    private val listAndRefreshMap = HashMap<String, Boolean>()
    private val ticketUtil = TicketUtil.getInstance()
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "baseStackHolder" -> {
                    it.setHide(ticketStatusNeedToDisplay != null)
                }

                "zpFilter" -> {
                    it.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_action_filter
                        )
                    )
                    // Hidden only when a configuration exists and disallows filtering
                    it.setHide(ticketUtil.configuration?.isTicketFilterAllowed() == false)
                }
            }
        }
        return items
    }
    // Marks every list as needing a refresh
    private fun changeListRefreshState(needRefresh: Boolean = true) {
        // Only keys that already exist are touched, so calling this before initialize seeds the
        // map marks nothing.
        listAndRefreshMap.keys.forEach {
            listAndRefreshMap[it] = true
        }
        // With needRefresh false the flags are only recorded; the openTicketDetail result uses
        // this so no list is told to reload right away.
        if(needRefresh) {
            notifyCurrentListAndSaveForOtherList(getCurrentStateBundle())
        }
    }

    /**
     * Publishes first, so the bundle still carries true if this page was stale, then clears the
     * flag so the next visit does not reload it again.
     */
    private fun checkAndSetResultForCurrentScreen(){
        notifyCurrentListAndSaveForOtherList(getCurrentStateBundle())
        listAndRefreshMap[currentList] = false
    }

    /**
     * Fills the given bundle, or a new one, with the filter selections and the current list's
     * stale flag; a missing map key reads as false.
     */
    private fun getCurrentStateBundle(extra: Bundle? = null): Bundle {
        var bundle = extra
        if (bundle == null)
            bundle = Bundle()
        bundle.putString("deptId", selectedDeptId)
        bundle.putString("accountId", selectedAccountId)
        bundle.putString("accountName", selectedAccountName)
        bundle.putString("departmentName", selectedDeptName)
        bundle.putString("ticketType", selectedTicketType)
        bundle.putBoolean("needRefresh", listAndRefreshMap[currentList] == true)
        return bundle
    }

    private fun notifyCurrentListAndSaveForOtherList(data: Bundle?){
        data?.let {
            // With no forced status, currentList "closed" publishes under "closed"; with a forced
            // status "onhold", every publish goes to "onhold".
            navHandler?.setResult(ticketStatusNeedToDisplay ?: currentList, data)
        }
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        // Only the first item keyed zpticketFilter gets the icon; if there is none, nothing
        // changes.
        val filterIcon = items.firstOrNull { item -> item.key == "zpticketFilter" }
        filterIcon?.setImageData(
            nativeImage = deskCommonUtil.getDrawable(
                context,
                R.drawable.zdp_ic_action_filter
            )
        )
        return items
    }

    /**
     * The base action runs first; filterTicket then opens the filter screen with the current
     * state, under the request key that onResultData matches.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?): Unit = super.doPerform(actionKey, data).also {
        when(actionKey) {
            "filterTicket" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey)
                        .passData(getBundle(actionKey)).build()
                )
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        // Search and language-picker actions get the base bundle unchanged; every other action
        // also carries the current filter state.
        return if(actionKey != "zpsearch" && actionKey != "onLangChoserClick") getCurrentStateBundle(bundle) else bundle
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (errorType: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Both repository callbacks forward their data to onHeaderSuccess.
        apiRepository.getHeaderData({ onHeaderSuccess(it) }, { onHeaderSuccess(it) })
    }

    /**
     * Pages are built in the fixed order open, closed, on hold, so with no forced status they
     * match positions 0 to 2 in onPageSelected; a forced status such as "closed" yields a one-page
     * list.
     */
    override fun getZPlatformViewPagerData(recordId: String, fieldName: String): ArrayList<ZPlatformPageContentPatternData> {
        val viewPagerData = ArrayList<ZPlatformPageContentPatternData>()
        if (ticketStatusNeedToDisplay == null || ticketStatusNeedToDisplay == "open") {
            val openBundle = Bundle()
            openBundle.putString("currentStatus", "open")
            val openTitle = deskCommonUtil.getString(c, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_status_open)
            viewPagerData.add(
                ZPlatformPageContentPatternData(
                    "open", "ticketListScreen", openBundle, openTitle
                )
            )
        }
        if (ticketStatusNeedToDisplay == null || ticketStatusNeedToDisplay == "closed") {
            val closeBundle = Bundle()
            closeBundle.putString("currentStatus", "closed")
            val closeTitle = deskCommonUtil.getString(c, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_status_closed)
            viewPagerData.add(
                ZPlatformPageContentPatternData(
                    "closed",
                    "ticketListScreen",
                    closeBundle,
                    closeTitle
                )
            )
        }
        if (ticketStatusNeedToDisplay == null || ticketStatusNeedToDisplay == "onhold") {
            val onHoldBundle = Bundle()
            onHoldBundle.putString("currentStatus", "onhold")
            val onHoldTitle = deskCommonUtil.getString(c, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_status_on_hold)
            viewPagerData.add(
                ZPlatformPageContentPatternData(
                    "onhold", "ticketListScreen", onHoldBundle, onHoldTitle
                )
            )
        }
        return viewPagerData
    }

    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (errorType: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, detailUIHandler: ZPlatformOnDetailUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        // A ticketId in the bundle opens the ticket detail screen directly and passes the whole
        // bundle on to it.
        if (bundle?.getString("ticketId") != null) {
            if(!ticketNavToDetails){
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().passOn().add().setNavigationKey("ticketDetailScreen")
                    .passData(bundle).build())
            }
            ticketNavToDetails = true
        }
        bundle?.getString("ticketStatus")?.let {
            ticketStatusNeedToDisplay = it
        }

        var title = bundle?.getString("moduleTitle")
        // Falls back to the default my-tickets title when the caller gives no moduleTitle.
        title = title ?: deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_myticket_title)
        setScreenTitle(title)

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // All three lists start fresh; these are the only keys changeListRefreshState iterates.
        listAndRefreshMap["open"] = false
        listAndRefreshMap["closed"] = false
        listAndRefreshMap["onhold"] = false

        // A result from the add-ticket flow falls into the else branch of onResultData and reloads
        // lists when it reports needRefresh.
        navHandler?.subscribeForResult("addTicketRes")
    }

    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        super.onPageSelected(recordId, fieldName, position)
        // Positions other than 0, 1 and 2 leave currentList unchanged, but the state is still
        // published.
        when (position) {
            0 -> {
                currentList = "open"
            }
            1 -> {
                currentList = "closed"
            }
            2 -> {
                currentList =  "onhold"
            }
        }
        checkAndSetResultForCurrentScreen()
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "filterTicket" -> {
                // Only the id and type changes count as a filter update; new names alone are
                // stored without refreshing any list.
                var isFilterUpdated = false
                val deptId = data?.getString("deptId")
                if (data != null && deptId != null) {
                    selectedDeptId = deptId
                    isFilterUpdated = true
                }

                data?.getString("accountId")?.let {
                    selectedAccountId = it
                    isFilterUpdated = true
                }

                data?.getString("ticketType")?.let {
                    selectedTicketType = it
                    isFilterUpdated = true
                }

                data?.getString("departmentName")?.let {
                    selectedDeptName = it
                }

                data?.getString("accountName")?.let {
                    selectedAccountName = it
                }

                if (isFilterUpdated) {
                    changeListRefreshState()
                }
            }

            "openTicketDetail" -> {
                // Returning from ticket details marks all lists stale without publishing, so each
                // reloads when it is next selected.
                if(data?.getBoolean("needRefresh", false) == true){
                    changeListRefreshState(false)
                }
            }

            else -> {
                // Any other result, for example addTicketRes, marks every list stale and publishes
                // at once when needRefresh is true.
                if(data?.getBoolean("needRefresh", false) == true){
                    changeListRefreshState()
                }
            }
        }
    }
}
