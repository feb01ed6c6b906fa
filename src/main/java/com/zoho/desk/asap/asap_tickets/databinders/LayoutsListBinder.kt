/*
 * Shows one department's ticket layouts as a searchable list and opens the ticket property editor
 * for the layout the user taps. initialize reads the department id, the finished flag and the
 * department name from the incoming bundle. getZPlatformListData then serves rows from the first
 * source that applies: the already loaded totalList, a local search filter over it, the
 * repository's per-department layout cache, or a ZDPortalAPI.getLayouts call. A tap stores the
 * layout in selectedLayout, and getBundle copies the department and layout fields into the
 * navigation bundle. Results from later screens arrive through the two keys subscribed in
 * initialize.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Layout
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.LayoutsDownloadCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.ArrayList
import java.util.HashMap

class LayoutsListBinder(var con: Context) : SearchableTicketListBinder(con) {

    private var apiRepository: TicketsRepository =
        TicketUtil.getInstance().getAPIRepoInstance(c)

    /**
     * Stays "-1" unless the initialize bundle carries a departmentId. The same string is used as
     * the layouts cache key and as the API parameter.
     */
    private var departmentId : String = "-1"
    private var isDeptFinished = false

    private var departmentName: String? = null

    /**
     * Reassigned on every doPerform call, including non-click actions, to the tapped Layout or to
     * null. getBundle adds layout keys only when it is non-null.
     */
    internal var selectedLayout: Layout? = null


    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Null when the row data is not a Layout; every field below then binds null text.
        val extra = data.data as? Layout
        for (viewData in items) {
            when(viewData.key){
                "zptitle"->{
                    zdpCommonUtil.bindSearchResult(viewData,searchString,extra?.layoutName)
                }
                "zpcontent"->{
                    // The description is preferred and the name is the fallback. For example, name
                    // "Bug" with description "  " shows "Bug". The row is hidden only when both
                    // are null or blank.
                    val text = when {
                        !extra?.layoutDesc.isNullOrBlank() -> {
                            extra?.layoutDesc
                        }

                        else -> {
                            extra?.layoutName
                        }
                    }
                    zdpCommonUtil.bindSearchResult(viewData,searchString,text)
                    viewData.hide = text.isNullOrBlank()
                }
                "zplogoimage"->{
                    // Initials derived from the layout name, passed with photoURL as the
                    // placeholder text.
                    val initial = deskCommonUtil.getPlaceHolderText(extra?.layoutName)
                    viewData.setImageData(
                        placeHolderText = initial,
                        imageUrl = extra?.photoURL
                    )
                }
                "arrowIcon" -> {
                    viewData.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_right)
                    )
                }
            }
        }

        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Set before the when block so that getBundle, called while building the navigation data,
        // sees the tapped layout.
        selectedLayout = (data as? ZPlatformContentPatternData)?.data as? Layout
        when (actionKey) {
            "onListItemClick" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .add()
                        .setNavigationKey("ticketPropertyEditorScreen")
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
        }

    }

    override fun getBundle(actionKey: String) : Bundle {
        val bundle = super.getBundle(actionKey)

        // Department data
        bundle.putString("departmentId", departmentId)
        bundle.putBoolean("isDeptFinished", isDeptFinished)

        // Layout Data
        selectedLayout?.let {
            // departmentName is written only when a layout is selected, and it may be the ""
            // default from initialize.
            bundle.putString("departmentName", departmentName)
            bundle.putString("layoutName", it.layoutName)
            bundle.putString("layoutId", it.id)
        }

        return bundle
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searchstr: String?,
        isClearSearch: Boolean
    ) {
        // Cleared on each call, so oldListData holds only the list that this call replaces.
        oldListData.clear()
        // Once totalList is filled and no search is active, it is reused without touching the
        // cache or the network. The check reads the searchString field, not the searchstr
        // parameter.
        if (totalList.isNotEmpty() && searchString.isNullOrBlank()) {
            oldListData.addAll(currentListData)
            currentListData.clear()
            currentListData.addAll(totalList)
            onListSuccess(totalList)
            return
        }
        
        if (!searchString.isNullOrBlank()) {
            // Search triggered — filter locally
            noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search
            noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search_night
            noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_matching_results
            noDataErrorDescRes = ""
            val filteredList = ArrayList<ZPlatformContentPatternData>()
            totalList.forEach { data ->
                val extra = data.data as? Layout ?: return@forEach
                // Case-insensitive substring match on the name or the description. A search for
                // "bug" matches the name "Bug Report".
                if (extra.layoutName?.contains(searchString!!, true) == true ||
                    extra.layoutDesc?.contains(searchString!!, true) == true
                ) {
                    filteredList.add(data)
                }
            }
            if (filteredList.isNotEmpty()) {
                oldListData.addAll(currentListData)
                currentListData.clear()
                currentListData.addAll(filteredList)
                onListSuccess(filteredList)
            } else {
                // No match reports code 104, using the search-specific empty-state image and
                // header set above.
                invokeOnFail(onFail, ZDPortalException(104, "No data"), false)
            }
        } else {
            // Initial fetch or refresh — check cache first, then API
            val layoutsLoadedHandler = LayoutsLoadedHandler(this, onListSuccess)
            val listFailureHandler = ListFailureHandler(this, onFail)
            // An empty cached list counts as absent and falls through to the API call.
            if (apiRepository.layoutsCache[departmentId] != null &&
                apiRepository.layoutsCache[departmentId]!!.isNotEmpty()
            ) {
                // filterIsInstance drops any cached entry that is not a Layout before the handler
                // receives the list.
                layoutsLoadedHandler.invoke(ArrayList(apiRepository.layoutsCache[departmentId]!!.filterIsInstance<Layout>()))
                return
            }
            val params = HashMap<String, String>()
            params["departmentId"] = departmentId
            // The download callback is given the same loaded and failure handlers as the cache
            // path, plus the repository and departmentId.
            ZDPortalAPI.getLayouts(
                LayoutsDownloadCallback(apiRepository, departmentId, layoutsLoadedHandler, listFailureHandler),
                params
            )
        }
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        bundle?.getString("departmentId")
            ?.let { id -> departmentId = id }
        // A missing key yields false, while a null bundle keeps the current value.
        isDeptFinished = bundle?.getBoolean("isDeptFinished", false) ?: isDeptFinished
        // Null when there is no bundle and "" when the key is absent.
        departmentName = bundle?.getString("departmentName","")
        onSuccess.invoke()
        screenTitle =  deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title)
        chooseTitle =  deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_choose_layout)

        // These two keys are the ones handled in onResultData; results for them arrive only after
        // subscribing.
        this.navHandler?.subscribeForResult("resumeFromBackStackLayout")
        this.navHandler?.subscribeForResult("addTicketResLayout")
        this.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        this.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        this.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when(requestKey){
            "addTicketResLayout" -> {
                if(bundle != null){
                    // Any non-null bundle marks the form to close, whatever the bundle contains.
                    needToCloseForm = true
                }
            }
            "resumeFromBackStackLayout" ->{
                // A null bundle or a missing key counts as false, so resumeFromBackStack runs only
                // on an explicit true.
                val resume = bundle?.getBoolean("resumeFromBackStack") ?: false
                if(resume){
                    resumeFromBackStack()
                }
            }
        }
    }

    override fun retryAction() {
        super.retryAction()
        // The refresh runs after the base retry handling.
        uiHandler?.refresh()
    }

}
