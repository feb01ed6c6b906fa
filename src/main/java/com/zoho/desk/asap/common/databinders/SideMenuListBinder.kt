/*
 * Builds and runs the side navigation menu: a header cell with the app label, then one cell per
 * entry of the shared side-menu map, with the entry matching the shared current module drawn as
 * selected. A menu-item tap updates that shared selection and remembers the previous one. It then
 * fires an event and navigates to the module's screen. Navigation results arriving in onResultData
 * can set the selection, or swap it back on return from the back stack. Community category ids
 * received as results are carried into the add-topic screen and parked while another module is
 * selected. initialize loads the menu map, so it must run before list data is requested.
 */
package com.zoho.desk.asap.common.databinders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents.EventName
import com.zoho.desk.asap.common.utils.ZDPEvents.EventScreen
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class SideMenuListBinder(c: Context) : ZDPortalListBinder(c) {

    /**
     * True until the first initialize; only that call applies the currentModuleId from the
     * incoming bundle.
     */
    private var isFirstLoad = true
    /**
     * Menu entries keyed by module id, in row order; while null, only the header row is listed.
     */
    private var sideMenuMap: LinkedHashMap<String, out Any?>? = null
    /**
     * Latest community category and subcategory received through reqCommunityCategId; getBundle
     * passes them to the add-topic screen.
     */
    private var communityCategoryId: String? = null
    private var communitySubCategoryId: String? = null
    /**
     * Holds the community ids while a non-community module is selected so they can be restored
     * later, see swapCommunitySelection.
     */
    private var savedCommunityCategoryId: String? = null
    private var savedCommunitySubCategoryId: String? = null

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Menu entries carry (icon resource, label); anything else is shown as plain text
        val pair = data.data as? Pair<*, *>
        // Non-pair data, such as the header's app label string, is shown through toString and gets
        // no card icon.
        val title = if (pair != null) pair.second as String? else data.data.toString()
        val iconResId = pair?.first as Int?
        items.forEach {
            when (it.key) {
                "zpItemLabel" -> it.setData(title)
                "zpTickIcon" -> it.setImageData(
                    null,
                    deskCommonUtil.getDrawable(
                        context, R.drawable.zdp_ic_select
                    )
                )

                "cardIcon" -> {
                    // Rows without an icon id leave the card icon view unchanged.
                    if (iconResId != null) {
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context, iconResId
                            )
                        )
                    }
                }
            }
        }
        return items
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Base initialization runs first; the menu map is reloaded on every initialize.
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        sideMenuMap = zdpCommonUtil.getMapForSideMenu()
        // Later initializations ignore the bundle's module id, so a selection changed through taps
        // or results is kept.
        if (isFirstLoad) {
            bundle?.let {
                it.getString("currentModuleId")?.let { currentModuleId ->
                    zdpCommonUtil.currentSelectedModule = currentModuleId
                }
            }
            isFirstLoad = false
        }
        // Result keys handled in onResultData: reqKeySideMenu sets the selection,
        // reqCommunityCategId supplies community ids.
        navHandler?.subscribeForResult("reqKeySideMenu")
        navHandler?.subscribeForResult("reqCommunityCategId")
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        // regKeySideMenu, distinct from reqKeySideMenu above, is the key whose result can signal a
        // return from the back stack.
        navHandler?.subscribeForResult("regKeySideMenu")
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        offset: String?,
        isPolling: Boolean
    ) {
        // The list is rebuilt in full on each request, so offset and polling make no difference.
        currentListData.clear()
        // Header row with fixed id 11101 and the app label as its data.
        currentListData.add(
            ZPlatformContentPatternData(
                "11101",
                ZDPCommonUtil.getInstance(context).getAppLabel(context),
                "headerCell"
            )
        )
        // Example: entries kb and tickets with tickets current give the rows header, kb as
        // defaultCell, tickets as selectedCell.
        sideMenuMap?.forEach { map ->
            currentListData.add(
                ZPlatformContentPatternData(
                    map.key,
                    map.value,
                    if (zdpCommonUtil.currentSelectedModule == map.key) "selectedCell" else "defaultCell"
                )
            )
        }
        onListSuccess(currentListData)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        if (requestKey == "regKeySideMenu") {
            // Returning from the back stack swaps current and previous: previous kb with current
            // tickets becomes current kb with previous tickets.
            if (bundle?.getBoolean("resumeFromBackStack") == true) {
                val currentSelectedId = zdpCommonUtil.currentSelectedModule
                zdpCommonUtil.currentSelectedModule = previousModuleId
                previousModuleId = currentSelectedId
                uiHandler?.refresh()
            }
        } else if (requestKey == "reqKeySideMenu") {
            bundle?.let {
                // Records the prior selection so a later back-stack return can restore it.
                it.getString("currentModuleId")?.let { currentModuleId ->
                    previousModuleId = zdpCommonUtil.currentSelectedModule
                    zdpCommonUtil.currentSelectedModule = currentModuleId
                    uiHandler?.refresh()
                }
            }
            // Runs even when no module id arrived, keeping the community ids in step with whatever
            // is now selected.
            swapCommunitySelection()
        } else if (requestKey == "reqCommunityCategId") {
            // Both ids are taken fresh from the bundle; a null bundle or a missing key clears
            // them.
            communityCategoryId = bundle?.getString("communityCategId")
            if (bundle?.getString("communityCategId") != null) {
                communitySubCategoryId = null
            }
            communitySubCategoryId =
                bundle?.getString("communitySubCategoryId")
        } else if (requestKey == ZDPCommonConstants.ADD_TOPIC_ID) {

        }
    }

    /**
     * Module selected before the most recent change; it is swapped with the current one on a
     * back-stack return.
     */
    private var previousModuleId: String? = null

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Base handling runs for every action before the menu-click branch.
        super.doPerform(actionKey, data)
        if (actionKey == "onASAPMenuItemClick") {
            // Tapping the module that is already selected only goes back, with no navigation,
            // event or refresh.
            if (zdpCommonUtil.currentSelectedModule == data?.uniqueId) {
                navHandler?.onBackPressed()
                return
            }
            try {
                when (data?.uniqueId) {
                    ZDPCommonConstants.KB_ID -> {
                        // Each module branch saves the old selection, sets the new one, fires its
                        // event, then opens the module's screen and finishes the current one.
                        previousModuleId = zdpCommonUtil.currentSelectedModule
                        zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.KB_ID
                        triggerAnEvent(
                            EventName.MENU_KB_CLICK, EventScreen.MODULES_MENU
                        )
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .add()
                                .finishCurrentScreen()
                                .setNavigationKey("kbCategoryListScreen")
                                .build()
                        )
                    }

                    ZDPCommonConstants.COMMUNITY_ID -> {
                        previousModuleId = zdpCommonUtil.currentSelectedModule
                        zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.COMMUNITY_ID
                        triggerAnEvent(
                            EventName.MENU_COMMUNITY_CLICK,
                            EventScreen.MODULES_MENU
                        )
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .add()
                                .finishCurrentScreen()
                                .setNavigationKey("communityCategoryListParentScreen")
                                .build()
                        )
                    }

                    ZDPCommonConstants.TICKETS_ID -> {
                        previousModuleId = zdpCommonUtil.currentSelectedModule
                        zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.TICKETS_ID
                        triggerAnEvent(
                            EventName.MENU_TICKETS_CLICK,
                            EventScreen.MODULES_MENU
                        )
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .add()
                                .finishCurrentScreen()
                                .setNavigationKey("ticketDashboardScreen")
                                .build()
                        )
                    }

                    ZDPCommonConstants.SUBMIT_TICKET_ID -> {
                        // With a form preselected, the ticket editor opens directly with the
                        // department and layout ids added by getBundle, and the selection is left
                        // unchanged.
                        deskCommonUtil.formToLoad?.let {
                            navHandler?.startNavigation(
                                ZPlatformNavigationData()
                                    .add()
                                    .setRequestKey(actionKey)
                                    .finishCurrentScreen()
                                    .passData(getBundle(data.uniqueId))
                                    .setNavigationKey("ticketPropertyEditorScreen")
                                    .build()
                            )
                        } ?: run {
                            previousModuleId = zdpCommonUtil.currentSelectedModule
                            zdpCommonUtil.currentSelectedModule =
                                ZDPCommonConstants.SUBMIT_TICKET_ID
                            triggerAnEvent(
                                EventName.MENU_SUBMIT_TICKET_CLICK,
                                EventScreen.MODULES_MENU
                            )
                            // Here getBundle receives the action key, not the module id, so only
                            // the base bundle is passed.
                            navHandler?.startNavigation(
                                ZPlatformNavigationData()
                                    .add()
                                    .setRequestKey(actionKey)
                                    .finishCurrentScreen()
                                    .passData(getBundle(actionKey))
                                    .setNavigationKey("ticketDepartmentScreen")
                                    .build()
                            )
                        }
                    }

                    // Adding a topic keeps the current selection; getBundle adds any known
                    // community category ids.
                    ZDPCommonConstants.ADD_TOPIC_ID -> {
                        triggerAnEvent(
                            EventName.MENU_ADD_TOPIC_CLICK,
                            EventScreen.MODULES_MENU
                        )
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .add()
                                .passData(getBundle(data.uniqueId))
                                .finishCurrentScreen()
                                .setNavigationKey("communityTopicEditorScreen")
                                .build()
                        )
                    }

                    ZDPCommonConstants.LIVE_CHAT_ID -> {
                        triggerAnEvent(
                            EventName.MENU_AGENT_CHAT_CLICK, EventScreen.MODULES_MENU
                        )
                        (context as? Activity)?.let {
                            // Chat starts only when the context is an Activity.
                            zdpCommonUtil.checkAndStartChat(it)
                        }
                    }

                    // The chat, bot and messenger entries go through gcInterface, do nothing while
                    // it is null, and leave the selection unchanged.
                    ZDPCommonConstants.GC_ID -> {
                        triggerAnEvent(EventName.MENU_GC_CLICK, EventScreen.MODULES_MENU)
                        (context as Activity?)?.let {
                            deskCommonUtil.gcInterface?.startChat(it)
                        }
                    }

                    "answerBot" -> {
                        triggerAnEvent(
                            EventName.MENU_ANSWER_BOT_CLICK, EventScreen.MODULES_MENU
                        )
                        (context as Activity?)?.let {
                            deskCommonUtil.gcInterface?.startZIABot(it)
                        }
                    }

                    "zbm" -> {
                        triggerAnEvent(EventName.MENU_BM_CLICK, EventScreen.MODULES_MENU)
                        (context as Activity?)?.let {
                            deskCommonUtil.gcInterface?.startBusinessMessenger(it)
                        }
                    }
                }

                // After any branch, including an unmatched id, the community ids are re-synced and
                // the list is redrawn so the selected cell follows the current module.
                swapCommunitySelection()
                uiHandler?.refresh()
            } catch (e: Exception) {
                // Any exception from a branch is logged, and the swap and refresh still run so the
                // menu is redrawn.
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Menu item click failed: ${e.message}")
                swapCommunitySelection()
                uiHandler?.refresh()
            }
        }
    }

    // Keeps the community category selection only while the community module is selected,
    // parking it aside otherwise and restoring it when the community module is selected again.
    private fun swapCommunitySelection() {
        if (zdpCommonUtil.currentSelectedModule != ZDPCommonConstants.COMMUNITY_ID) {
            // Parks only when a category exists, so repeated calls do not overwrite the saved ids
            // with null; for example, c1 and s1 with tickets selected become saved c1 and s1, and
            // the current ids become null.
            communityCategoryId?.let { id ->
                savedCommunityCategoryId = id
                savedCommunitySubCategoryId = communitySubCategoryId
                communityCategoryId = null
                communitySubCategoryId = null
            }
        } else if (communityCategoryId == null) {
            savedCommunityCategoryId?.let { savedId ->
                communityCategoryId = savedId
                communitySubCategoryId = savedCommunitySubCategoryId
                savedCommunityCategoryId = null
                savedCommunitySubCategoryId = null
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // Starts from the base bundle and adds keys for specific actions.
        val data = super.getBundle(actionKey)
        if (actionKey == ZDPCommonConstants.ADD_TOPIC_ID) {
            // Each id is added only when known, so the next screen gets no key rather than a null
            // value.
            communityCategoryId?.let {
                data.putString("communityCategId", it)
            }
            communitySubCategoryId?.let {
                data.putString("communitySubCategoryId", it)
            }
        } else if (actionKey == ZDPCommonConstants.SUBMIT_TICKET_ID) {
            // formToLoad's first and second become departmentId and layoutId; without a form
            // nothing is added.
            deskCommonUtil.formToLoad?.let { selectedForm ->
                data.putString("departmentId", selectedForm.first as String?)
                data.putString("layoutId", selectedForm.second as String?)
            }
        }

        return data
    }
}
