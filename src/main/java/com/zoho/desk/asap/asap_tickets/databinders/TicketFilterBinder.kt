/*
 * Backs a ticket filter screen that holds three choices: a department, an account and a ticket
 * type, each kept as an id, with a display name for the first two. initialize restores these
 * choices from the incoming bundle. getZPlatformListData loads departments and accounts together
 * and hands the rows over once both requests finish. bindListItem draws each row from the current
 * choices, and doPerform handles row taps, opening lookups and finishing. onResultData takes the
 * values that come back from a lookup, and viewDataMap lets these handlers refresh single rows by
 * unique id.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldData
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList
import java.util.HashMap

/**
 * The keys written to the result bundle in doneSelection match the keys initialize reads, so
 * opening the screen again with that result restores the same choices; rename them in both places
 * together.
 */
class TicketFilterBinder(var c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    val TICKETS_ID: String = "1001"
    private var apiRepository: TicketsRepository = TicketUtil.getInstance().getAPIRepoInstance(c)
    /**
     * Default names shown until initialize or a lookup result replaces them.
     */
    var currentAccountsName: String = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_all_account)
    var currentDepartmentName: String = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_all_dept)
    private var currentDepartmentId: String = "101"
    private var currentAccountId: String = "201"
    /**
     * Compared with each row's uniqueId in bindListItem to choose the tick icon and the row
     * background.
     */
    private var selectedTicketType: String = "1101"
    /**
     * Keyed by row uniqueId and cleared at the start of every list load; onResultData and
     * doPerform read it to refresh single rows, and a missing key just skips the refresh.
     */
    val viewDataMap = HashMap<String, ZPlatformContentPatternData>()
    val deptList: ArrayList<DepartmentEntity> = arrayListOf()
    val accountsList: ArrayList<ASAPAccount>  = arrayListOf()


    /**
     * Fills each view item by its key: title and department labels need the row data to be a
     * String, while label and edit field need a TicketFieldData. A row of either kind gets an
     * empty string or null for the other kind's keys.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val uniqueId = data.uniqueId
        // For a TicketFieldData row, textData is "" and ticketFieldData is set; for a String row
        // it is the other way round.
        var textData = if(data.data is String) data.data as String else ""
        val ticketFieldData = data.data as? TicketFieldData?
        items.forEach { item ->
            when (item.key) {
                "zpFilterTitle" -> {
                    item.setData(textData)
                }
                "zplabel" -> {
                    item.setData(ticketFieldData?.label)
                }
                "zpeditfield" -> {
                    item.setData(ticketFieldData?.value)

                }
                "zpDepartmentFilterLabel" -> {
                    item.setData(textData)
                }
                "zpediticon" -> {
                    item.setImageData(
                        null, deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_down_arrow
                        )
                    )
                }
                "zpTickIcon" -> {
                    // Hidden first and shown again only on a match, so a row that loses the
                    // selection drops its tick when doPerform rebinds it.
                    item.hide = true
                    if(selectedTicketType == uniqueId) {
                        item.setImageData(
                            null, deskCommonUtil.getDrawable(
                                context,
                                R.drawable.zdp_ic_select
                            )
                        ).hide = false
                    }
                }
                "filterCell" -> {
                    item.setDataColor(if(selectedTicketType == uniqueId) deskCommonUtil.getCurrentThemeBuilder().listSelector else deskCommonUtil.getCurrentThemeBuilder().itemBackground)

                }

            }
        }
        return items
    }

    /**
     * Builds the arguments for a lookup screen, using the tapped row's label as its title. For the
     * two known ids it also passes the field name and the current id as selectedId; any other id
     * gets only the common keys.
     */
    private fun getBundle(
        s: String,
        data: ZPlatformPatternData?
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("screenTitle", ((data as? ZPlatformContentPatternData)?.data as? TicketFieldData)?.label)
        bundle.putBoolean("isLookup",true)
        bundle.putBoolean("123001",true)
        // "1003" is the account lookup, "1002" the department lookup
        if(data?.uniqueId == "1003") {
            bundle.putString("reqKey","1003")
            bundle.putString("selectedId",currentAccountId)
            bundle.putString("fieldApiName","accountId")
        }else if(data?.uniqueId == "1002"){
            bundle.putString("reqKey","1002")
            bundle.putString("fieldApiName","departmentId")
            bundle.putString("selectedId",currentDepartmentId)
        }
        return bundle
    }

    /**
     * requestKey is the row uniqueId that openLookup passed as the navigation request key. A name
     * or id missing from the bundle leaves the old value in place. The name is then written into
     * the row's value and the row is redrawn.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when (requestKey) {
            "1003"  -> {
                bundle?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)?.let {
                    currentAccountsName = it
                }
                bundle?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                    currentAccountId = it
                }
                // If the row is not in the map, for example after a reload cleared it, the stored
                // name and id still change but nothing is redrawn.
                val pattern = viewDataMap["1003"] ?:  return
                val patternData = pattern.data as? TicketFieldData

                patternData?.value = currentAccountsName
                uiHandler?.updateData(pattern)
            }
            "1002"  -> {
                bundle?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)?.let {
                    currentDepartmentName = it
                }
                bundle?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                    currentDepartmentId = it
                }
                val pattern = viewDataMap["1002"] ?:  return
                val patternData = pattern.data as? TicketFieldData

                patternData?.value = currentDepartmentName
                uiHandler?.updateData(pattern)
            }


        }
    }

    /**
     * enter() runs before the request starts so the group's notify waits for it; the handler gets
     * the group so it can release it.
     */
    private fun  fetchAccounts(group : ASAPDispatcherGroup)
    {
        group.enter()
        apiRepository.getAccountsList(1, null, AccountsLoadedHandler(this,group))
    }

    private fun fetchDepartments(group : ASAPDispatcherGroup)
    {
        group.enter()
        // Both the success and the failure callback get the group, so either result can release
        // it.
        apiRepository.getDepartmentsList(DepartmentListCallback(this,group), ContactCreateFailureLeave(group))

    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        // Sets the done label only if the top bar has an item with that key.
        items.find { it.key == "zpdone" }
            ?.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_done))
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onDepartmentFilterClick" -> {
                // Keeps the previous selection so its row can be redrawn without the tick.
                val ticketType = selectedTicketType
                val uniqueId = data?.uniqueId
                // An unknown id leaves the selection as it is, and the same row is then refreshed
                // twice.
                when (uniqueId) {
                    "1101" -> {
                        selectedTicketType = "1101"
                    }
                    "1102" -> {
                        selectedTicketType = "1102"
                    }
                    "1103" -> {
                        selectedTicketType = "1103"
                    }
                }

                // Refresh both the previously selected and the newly selected row
                viewDataMap.get(ticketType)?.let { pattern ->
                    uiHandler?.updateData(pattern)

                }
                viewDataMap.get(selectedTicketType)?.let { pattern ->
                    uiHandler?.updateData(pattern)

                }
            }
            "doneSelection" ->{
                // Returns every current choice, including the display names, so the caller can
                // show them without another lookup.
                val bundle = Bundle()
                bundle.putString("deptId", currentDepartmentId)
                bundle.putString("ticketType", selectedTicketType)
                bundle.putString("accountId", currentAccountId)
                bundle.putString("departmentName", currentDepartmentName)
                bundle.putString("accountName", currentAccountsName)
                navHandler?.setResultAndFinish(reqKey, bundle)
            }
            "openLookup" -> {
                // With no row data there is no request key, so no lookup opens.
                val requestKey = data?.uniqueId ?: return
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .setRequestKey(requestKey)
                        .add()
                        .passData(getBundle(actionKey, data))
                        .build()
                )
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        resource: String?,
        shouldFilter: Boolean
    )
    {
        // Cleared before the requests start, so rows from an earlier load are never refreshed by
        // later lookups or taps.
        viewDataMap.clear()
        val group = ASAPDispatcherGroup()
        // The department and account requests run at the same time; the order they are started in
        // does not decide which finishes first.
        fetchDepartments(group)
        fetchAccounts(group)
        // Registered after both enter() calls, so TicketFilterListProvider runs only after both
        // requests have released the group.
        group.notify(TicketFilterListProvider(this,onListSuccess))
    }


    /**
     * super.initialize runs first with the handlers. The saved choices are then applied, so the
     * bundle values replace the field defaults before anything is drawn.
     */
    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle,onSuccess, onFail, listUIHandler, navigationHandler)
        bundle?.getString("deptId")?.let {
            currentDepartmentId = it
        }
        bundle?.getString("accountId")?.let {
            currentAccountId = it
        }
        bundle?.getString("accountName")?.let {
            currentAccountsName  = it
        }
        bundle?.getString("departmentName")?.let {
            currentDepartmentName   = it
        }
        bundle?.getString("ticketType")?.let {
            selectedTicketType   = it
        }

        // onSuccess is called before the title is set and the top bar, list and bottom bar are
        // rendered.
        onSuccess.invoke()
        val filter = deskCommonUtil.getString(context, R.string.DeskPortal_Label_filters)
        setScreenTitle(filter)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

}
