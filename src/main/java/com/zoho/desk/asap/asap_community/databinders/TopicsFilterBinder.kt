/*
 * Backs the filter picker for community topics. The list comes from a preference sync, and
 * TopicsFilterTypesHandler hands the filter items to onListSuccess. bindListItem draws each row
 * and records its sub-list holder and arrow views in two maps keyed by the filter's uniqueId.
 * showHideSubFilter later uses these maps to expand or collapse QUESTION, IDEA and PROBLEM rows,
 * whose nested status lists are bound to CommunityStatusFilterBinder. Picking any other filter
 * returns its id under "currentFilter" to the caller through setResultAndFinish and closes the
 * screen. initialize must set the current selection before rows are bound, since binding compares
 * each row with it.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicsFilterBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    private var selectedFilterType: String? = null
    private var selectedFilterStatus: String? = null
    private var initArgs: Bundle? = null
    /**
     * Filled during binding and read when toggling; a rebind replaces the entry for that id.
     */
    private val keyListMap: HashMap<String?, ZPlatformViewData> = HashMap()
    private val dropDownViewListMap: HashMap<String?, ZPlatformViewData> = HashMap()
    private val communityRepository = CommunityAPIRepo.getInstance(context)
    /**
     * When false, hasSubFilter returns false for every row, so no row expands and all three status
     * types behave as plain filters.
     */
    var isStatusAllowed = true
    var isUnrepliedStatusAllowed = true

    private fun hasSubFilter(data: ZPlatformPatternData?): Boolean {
        // Only these three ids have sub-filters, and only while status filtering is allowed.
        return (isStatusAllowed && ("QUESTION" == data?.uniqueId || "IDEA" == data?.uniqueId || "PROBLEM" == data?.uniqueId))
    }

    /**
     * Flips the stored holder's visibility and shows a down arrow when hidden, an up arrow when
     * shown. Both views are pushed to the UI only if an arrow view was recorded for the id and
     * data is ZPlatformContentPatternData. Without a recorded arrow the flag still flips but
     * nothing is redrawn.
     */
    private fun showHideSubFilter(data: ZPlatformPatternData?) {
        keyListMap[data?.uniqueId]?.apply {
            isHide = !isHide
            dropDownViewListMap[data?.uniqueId]?.let { dropDown ->
                dropDown.setImageData(
                    null,
                    deskCommonUtil.getDrawable(
                        context,
                        if (isHide) {
                            R.drawable.zdp_ic_down_arrow
                        } else {
                            R.drawable.zdp_ic_up_arrow
                        }
                    )
                )
                (data as? ZPlatformContentPatternData)?.let {
                    uiHandler?.updateData(it, arrayListOf(this, dropDown))
                }
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        lastItemId: String?,
        isForLoadmore: Boolean
    ) {
        // A failed sync shows as the list's error state.
        communityRepository.syncPreferences(TopicsFilterTypesHandler(this, onListSuccess), { invokeOnFail(onFail, it) }
        )
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Rows whose data is not a String get a null title.
        val filterName = when (data.data) {
            is String -> data.data as String
            else -> null
        }
        // A sub-list starts expanded only on the selected row while a status is set. initialize
        // defaults the status to "nostatus", so with currentFilter "IDEA" the IDEA row opens with
        // an up arrow and the other rows start collapsed.
        val isSubFilterHide = (selectedFilterType == data.uniqueId && selectedFilterStatus != null) == false
        // The tick and selected background go only to the selected row without sub-filters. With
        // the default "ALLTOPICS" that row is ticked; with "IDEA" no row is ticked.
        val isFilterSelected = selectedFilterType == data.uniqueId && hasSubFilter(data) == false
        items.forEach { viewData ->
            when (viewData.key) {
                "zpItemTitle" -> {
                    viewData.setData(filterName)
                }

                "zpItemIcon" -> {
                    dropDownViewListMap[data.uniqueId] = viewData
                    viewData.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            if (isSubFilterHide) {
                                R.drawable.zdp_ic_down_arrow
                            } else {
                                R.drawable.zdp_ic_up_arrow
                            }
                        )
                    )
                    // The arrow shows only on rows that can expand.
                    viewData.isHide = !hasSubFilter(data)
                }

                "zpTickIcon" -> {
                    viewData.apply {
                        isHide = !isFilterSelected
                        setImageData(
                            null,
                            deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select)
                        )
                    }
                }

                "zpCommunityFilterItem" -> {
                    viewData.dataColor =
                        if (isFilterSelected) deskCommonUtil.getCurrentThemeBuilder().listSelector else deskCommonUtil.getCurrentThemeBuilder().itemBackground
                }

                "subFilterHolder" -> {
                    // Recorded for every row, but the nested list is attached only to rows with
                    // sub-filters.
                    keyListMap[data.uniqueId] = viewData
                    if (hasSubFilter(data)) {
                        viewData.isHide = isSubFilterHide
                        viewData.setListDataBridge(
                            CommunityStatusFilterBinder(
                                context,
                                data.uniqueId,
                                if (selectedFilterType == data.uniqueId) selectedFilterStatus else null,
                                reqKey
                            )
                        )
                    }
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "selectListItem", "selectSubListItem" -> {
                // Selecting an expandable row toggles it instead of returning a result.
                if(hasSubFilter(data)){
                    showHideSubFilter(data)
                }
                else{
                    navHandler?.apply {
                        val result = Bundle()
                        result.putString("currentFilter", data?.uniqueId)
                        setResultAndFinish(reqKey, result)
                    }
                }
            }

            "zpExphandIconClicked" -> {
                // The expand icon toggles the row without checking hasSubFilter.
                showHideSubFilter(data)
            }

        }
    }

    override fun initialize(
        initArgs: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(initArgs, onSuccess, onFail, listUIHandler, navigationHandler)
        // onSuccess is invoked before the selection fields below are read.
        onSuccess.invoke()
        this.initArgs = initArgs
        selectedFilterType = initArgs?.getString("currentFilter")?:"ALLTOPICS"
        selectedFilterStatus = initArgs?.getString("currentFilterStatus")?:"nostatus"
        // getBoolean defaults to true when the key is absent; false comes only from a null bundle.
        // Example: with no bundle both flags are false, and with a bundle lacking the keys both
        // are true.
        isStatusAllowed = initArgs?.getBoolean("isStatusAllowed",true)?:false
        isUnrepliedStatusAllowed = initArgs?.getBoolean("isUnRepliedPost",true)?:false
        isSearchEnabled = (initArgs?.getBoolean(
            ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH,
            false
        ) ?: false)
        val titleValue = deskCommonUtil.getString(context, R.string.DeskPortal_Label_filters)
        setScreenTitle(titleValue)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    override fun getBundle(actionKey: String): Bundle {
        // Whenever init arguments exist, every action gets that same bundle, whatever the action
        // key.
        return initArgs?:super.getBundle(actionKey)
    }

    override fun retryAction() {
        // Reload after a failed sync fetches the preferences again.
        uiHandler?.refresh()
    }
}
