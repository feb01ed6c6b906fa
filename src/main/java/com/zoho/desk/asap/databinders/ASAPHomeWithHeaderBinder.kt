/*
 * Builds the ASAP home screen, a list under a collapsing header, by loading widgets through a home
 * repository and binding each list row to its views. getZPlatformListData picks one of three data
 * paths: a localized refetch after a locale change, a server config sync when no rows exist yet,
 * or reuse of currentListData. bindListItem chooses how to fill a row by its pattern key or data
 * type, and bindItems and bindTopNavigation fill the header and the top bar. doPerform turns a tap
 * into a request key and then into a screen key or an external flow; selectedTicket carries the
 * tapped ticket from the "openTicketDetail" action to the "ticketDetails" navigation. initialize
 * subscribes to "ticketsWidgetRefresh", and onResultData reloads tickets when a returned bundle
 * asks for it.
 */
package com.zoho.desk.asap.databinders

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.R
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.repositorys.ASAPHomeRepository
import com.zoho.desk.asap.repositorys.ASAPRepositoryProvider
import com.zoho.desk.asap.repositorys.FetchDataAction
import com.zoho.desk.asap.repositorys.FetchWithCallbackAction
import com.zoho.desk.asap.repositorys.SyncCallbackHandler
import com.zoho.desk.asap.utils.HomeConfigManager
import com.zoho.desk.asap.utils.ZDPHomeMenuItem
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ASAPHomeWithHeaderBinder(c: Context) : ZDPortalListBinder(c) {

    /**
     * One repository instance per binder, shared by the list fetch, the locale refetch and the
     * ticket refresh in onResultData.
     */
    val homeWidgetRepository: ASAPHomeRepository = ASAPRepositoryProvider.getRepository(context)

    /**
     * Written only by the "openTicketDetail" action; it stays set after later actions and is
     * overwritten, possibly with null, on the next ticket tap.
     */
    var selectedTicket: TicketEntity? = null

    /**
     * Read once when the binder is built and used only for the brand icon in bindTopNavigation;
     * bindItems asks HomeConfigManager again on every bind instead.
     */
    val homeConfig: ZDPHomeConfiguration? = HomeConfigManager.getInstance().getCurrentConfig()

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        text: String?,
        optimizeDown: Boolean
    ) {
        // The error texts and images are set before any fetch starts, so whichever callback
        // reports a failure shows these help-center messages; no-data and server errors share the
        // same strings.
        noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_helpcenter_unavailable)
        serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_helpcenter_unavailable)
        noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_helpcenter_unauthorized
        serverErrorHeaderRes = R.string.DeskPortal_Errormsg_helpcenter_unauthorized
        noDataErrorImg = com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_locked_category_error
        noDataErrorImgDark = com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_locked_category_error_night

        // One success callback serves every path below, so the list renders the same way whether
        // data comes from a refetch, local storage or a sync.
        val listSuccessCallback = ListSuccessCallback(this, onListSuccess, onFail)
        if (isLocaleChanged) {
            // localized data fetch when locale changed
            if (homeWidgetRepository.loadedOnce) {
                // Each stored widget's article fetch is registered on this group, and
                // FetchDataAction is attached through notify with the repository and the list
                // callback.
                val group = ASAPDispatcherGroup()
                // An empty stored list skips the loop because takeIf yields null, but notify below
                // still runs.
                homeWidgetRepository.homeDatabase.homeWidgetStore().getWidgets().takeIf { it.isNotEmpty() }?.forEach {
                    homeWidgetRepository.fetchArticleWidget(it, group)
                }
                group.notify(FetchDataAction(homeWidgetRepository, listSuccessCallback))
            } else {
                // The false flag differs from the true passed on the cached path below.
                homeWidgetRepository.loadWidgets(listSuccessCallback, false)
            }
        } else if (currentListData.isEmpty()) {
            // fetch data from backend server
            val exceptionCallback = ListExceptionCallback(this, onFail)
            // show the locally stored widgets first once an initial fetch has happened
            if (homeWidgetRepository.prefUtil.isInitFetchDone()) {
                // After the first fetch has completed once, stored widgets are delivered first, so
                // the same success callback can fire twice: once here and once from the sync
                // below.
                homeWidgetRepository.loadWidgets(listSuccessCallback, true)
            }
            // The config sync runs on every empty-list load, whether or not local data was shown;
            // failures go to the exception callback, which reports through onFail.
            ZohoDeskAPIImpl.getInstance(homeWidgetRepository.context).checkAndSyncASAPConfig(
                SyncCallbackHandler(homeWidgetRepository, listSuccessCallback, exceptionCallback)
            )
        } else {
            // use existing data
            onListSuccess.invoke(currentListData)
        }
    }

    /**
     * Checks run top to bottom, so a pattern key match wins over the TicketEntity type check. Two
     * branches return early with the same list the final return gives.
     */
    override fun bindListItem(
        platformListData: ZPlatformContentPatternData,
        bindData: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {

        when {
            platformListData.patternKey == "customWidgetPattern" -> {
                // If data is not a ZDPWidgetEntity, no view in the row is touched.
                val widgetEntity = platformListData.data as? ZDPWidgetEntity
                widgetEntity?.let {

                    // A new web view binder is made on each bind of the row; its load callback
                    // keeps this view data and the binder.
                    for (viewData in bindData) {
                        when (viewData.key) {
                            "customWidgetContent" -> viewData.webViewDataBridge =
                                ZDPortalWebViewBinder(context, widgetEntity.content,
                                    onContentLoadedCallback = WebViewContentCallback(viewData, this))

                            "zpSectionHeaderTitle" -> viewData.setData(widgetEntity.name)

                            "defaultWidgetHeader" -> viewData.hide = widgetEntity.showName != true
                        }
                    }
                }
            }
            // The view keys below are matched literally, including "serachbox".
            platformListData.patternKey == "searchWidget" -> {

                for (viewData in bindData) {

                    when (viewData.key) {
                        "serachbox" -> {
                            viewData.setData(
                                deskCommonUtil.getString(
                                    context,
                                    R.string.DeskPortal_Dashboard_search_placeholder
                                )
                            )
                        }
                        "cardTitle" -> {
                            viewData.setData(
                                deskCommonUtil.getString(
                                    context,
                                    R.string.DeskPortal_Dashboard_search_homeTitle
                                )
                            )
                        }
                        "zpediticon", "cardIcon" -> {
                            // Both icon keys get the same search drawable.
                            viewData.setImageData(
                                nativeImage = deskCommonUtil.getDrawable(
                                    context,
                                    com.zoho.desk.asap.common.R.drawable.zdp_ic_action_search
                                )
                            )
                        }
                    }
                }
            }
            platformListData.data is TicketEntity -> {
                val ticketEntity: TicketEntity = platformListData.data as TicketEntity
                // Normalizes the status for conditionalValue: "OPEN" gives "Open", "closed" gives
                // "Closed", and any other value, null included, gives "On Hold".
                val status =
                    when {
                        "open".equals(ticketEntity.status, ignoreCase = true) -> {
                            "Open"
                        }

                        "closed".equals(ticketEntity.status, ignoreCase = true) -> {
                            "Closed"
                        }

                        else -> {
                            "On Hold"
                        }
                    }

                for (viewData in bindData) {
                    // The ticket meta is rendered for every view in the row, whatever its key,
                    // before the key-specific tweaks below.
                    TicketBinderUtil.getInstance(context)
                        .renderTicketMeta(
                            ticketEntity,
                            viewData,
                            false,
                            ticketEntity.status
                        )

                    when (viewData.key) {
                        "zpTicketStatusMappingHolder" -> viewData.hide = false
                        "zpTicketStatusMapping" -> {
                            // The raw status text is shown, while the normalized label goes to
                            // conditionalValue.
                            viewData.setData(ticketEntity.status)
                            viewData.conditionalValue = status
                        }
                    }
                }
            }
            platformListData.patternKey == "zpArticleSectionHeaderPattern" -> {
                // Only the first view with the title key gets the text; a non-String data value
                // sets null.
                bindData.find { it.key == "zpSectionHeaderTitle" }
                    ?.setData(platformListData.data as? String)
                return bindData
            }
            platformListData.patternKey == "zpSectionHeaderPattern" -> {
                val pair = platformListData.data as? Pair<*, *>
                // Data is expected as a Pair with a Boolean second; with null or non-Pair data the
                // View All link is shown. For example, Pair("tickets", false) hides it.
                val showViewAll = pair?.let { it.second as Boolean } ?: true

                for (viewData in bindData) {
                    when (viewData.key) {
                        "zpSectionHeaderTitle" ->
                            viewData.setData(
                                deskCommonUtil.getString(
                                    context,
                                    com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Dashboard_recentTickets
                                )
                            )

                        "zpSectionHeaderViewAll" ->
                            viewData.setData(
                                deskCommonUtil.getString(
                                    context,
                                    R.string.DeskPortal_Dashboard_recentTickets_viewAll
                                )
                            ).hide = !showViewAll
                    }
                }
            }
            platformListData.patternKey == "defaultWidgetPattern" -> {
                // Data is expected as Pair(widget, list of strings); with non-Pair data both
                // arguments become null.
                bindData.find { it.key == "defaultWidgetList" }
                    ?.setListDataBridge(
                        WidgetListBinder(
                            context, (platformListData.data as? Pair<*, *>)?.first as ZDPWidgetEntity?,
                            (platformListData.data as? Pair<*, *>)?.second as List<String>?
                        )
                    )

                return bindData
            }
            else -> {
                // Home card pattern
                val homeMenuKey = platformListData.data as? String

                // A null key leaves the menu null, so every card view is set to null; any
                // unrecognised string, such as "gc", falls to the last branch.
                val menu = when (homeMenuKey) {
                    null -> null
                    "addTopic" -> {
                        ZDPHomeMenuItem(
                            iconId = com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_add_topic,
                            titleRes = deskCommonUtil.getString(
                                context,
                                com.zoho.desk.asap.common.R.string.DeskPortal_Community_addTopic_title
                            ),
                            descRes = R.string.DeskPortal_Community_addTopic_homeDescription,
                            submitBtnRes = R.string.DeskPortal_Dashboard_addTopic_button
                        )
                    }
                    "Solutions" -> {
                        // The Solutions and Community cards set no submitBtnRes, so their cardBtn
                        // receives null.
                        ZDPHomeMenuItem(
                            iconId = com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_kb,
                            titleRes = prefUtil.getKbDisplayName(),
                            descRes = R.string.DeskPortal_Dashboard_helpcenter_homeDescription
                        )
                    }
                    "Community" -> {
                        ZDPHomeMenuItem(
                            iconId = com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_community,
                            titleRes = prefUtil.getCommunityDisplayName(),
                            descRes = R.string.DeskPortal_Dashboard_community_homeDescription
                        )
                    }
                    "submitTicket" -> {
                        ZDPHomeMenuItem(
                            iconId = com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_add_ticket,
                            titleRes = deskCommonUtil.getString(
                                context,
                                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Dashboard_addticket_homeTitle
                            ),
                            descRes = R.string.DeskPortal_Dashboard_addticket_homeDescription,
                            submitBtnRes = com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_button
                        )
                    }
                    "liveChat" -> {
                        ZDPHomeMenuItem(
                            iconId = com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_chat,
                            titleRes = prefUtil.getSiqDisplayName(),
                            descRes = R.string.DeskPortal_Dashboard_livechat_homeDescription,
                            submitBtnRes = com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_chat_button
                        )
                    }
                    "answerBot" -> {
                        ZDPHomeMenuItem(
                            iconId = com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_answer_bot,
                            titleRes = prefUtil.getAnswerBotDisplayName(),
                            descRes = R.string.DeskPortal_Dashboard_answer_bot_homeDescription,
                            submitBtnRes = com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_chat_button
                        )
                    }
                    "zbm" -> {
                        ZDPHomeMenuItem(
                            iconId = com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_bm,
                            titleRes = prefUtil.getZbmDisplayName(),
                            descRes = R.string.DeskPortal_Dashboard_bm_homeDescription,
                            submitBtnRes = com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_chat_button
                        )
                    }
                    else -> {
                        ZDPHomeMenuItem(
                            iconId = com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_gc,
                            titleRes = prefUtil.getGcDisplayName(),
                            descRes = R.string.DeskPortal_Dashboard_gc_homeDescription,
                            submitBtnRes = com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_chat_button
                        )
                    }
                }

                // Every card view is filled from the same menu item, and each value is null when
                // the menu is null.
                for (viewData in bindData) {
                    when (viewData.key) {
                        "cardTitle" -> viewData.setData(menu?.titleRes)
                        "cardIcon" -> viewData.setImageData(
                            nativeImage = menu?.let {
                                deskCommonUtil.getDrawable(
                                    context,
                                    it.iconId
                                )
                            }
                        )
                        "cardBtn" -> viewData.setData(
                            menu?.submitBtnRes?.let {
                                deskCommonUtil.getString(
                                    context,
                                    it
                                )
                            }
                        )
                        "cardDesc" -> viewData.setData(
                            menu?.let {
                                deskCommonUtil.getString(
                                    context,
                                    it.descRes
                                )
                            }
                        )
                    }
                }
            }
        }
        return bindData
    }

    override fun bindTopNavigation(topNavigationData: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The base binder fills the bar first; only the back button's image is replaced
        // afterwards.
        super.bindTopNavigation(topNavigationData)

        val backBtn = topNavigationData.find { it.key == "zpback" }

        backBtn?.apply {
            // The brand icon from the home configuration wins; with no configuration or no icon,
            // the bundled logo is set along with the stored logo URL.
            homeConfig?.brandIcon?.let {
                setImageData(nativeImage = deskCommonUtil.getDrawable(context, it))
            } ?: setImageData(
                nativeImage = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_home_logo),
                imageUrl = prefUtil.getLogoURL()
            )
        }
        return topNavigationData
    }


    override fun bindItems(
        platformListData: ZPlatformContentPatternData,
        bindData: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Each header text falls back through three sources: a non-empty config message, then a
        // non-empty stored message, then a string resource. For example, an empty greetMessage and
        // a stored greeting of "Hi" give "Hi".
        for (viewData in bindData) {

            when (viewData.key) {
                "hcTitle" ->
                    viewData.setData(
                        HomeConfigManager.getInstance().getCurrentConfig()?.greetMessage
                            ?.takeIf { it.isNotEmpty() } ?: prefUtil.getGreetingMsg()?.takeIf { it.isNotEmpty() }
                        ?: deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_title)
                    )

                "hcDesc" ->
                    viewData.setData(
                        HomeConfigManager.getInstance().getCurrentConfig()?.introMessage
                            ?.takeIf { it.isNotEmpty() } ?: prefUtil.getIntroMsg()?.takeIf { it.isNotEmpty() }
                        ?: deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_header_description)
                    )
            }
        }
        return bindData
    }


    override fun doPerform(actionKey: String, platformData: ZPlatformPatternData?) {
        // The base handler always runs first; the code below only adds home-specific routing.
        super.doPerform(actionKey, platformData)

        val data = (platformData as? ZPlatformContentPatternData)?.data

        // Card and menu taps carry the key directly as a String; paired menus carry Pair(first,
        // second), and each action picks one side.
        val requestKey = when (actionKey) {
            "cardCellClick",
            "onHomeMenuClick",
            "cardBtnClick" -> data as? String
            "onFirstHomeMenuClick",
            "onTicketsViewAllClick" -> (data as? Pair<*, *>)?.first as String?
            "onSecondHomeMenuClick"
            -> (data as? Pair<*, *>)?.second as String?
            "openTicketDetail" -> {
                // The ticket is stored before the key is returned, because the "ticketDetails"
                // branch below reads it from this field.
                selectedTicket = data as? TicketEntity
                "ticketDetails"
            }
            "searchWidgetClick" -> {
                // Search opens its screen directly with the base bundle for this action and yields
                // no request key, so nothing below runs.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .add().passData(getBundle(actionKey)).build()
                )
                null
            }
            else -> {
                ZDPConstants.KB
                // Any other action key yields null and is handled only by super.doPerform.
                null
            }
        }

        // A non-null key becomes a screen shown inside the drawer navigation screen. Branches that
        // start their own flow return instead of falling through.
        requestKey?.let { key ->
            val bundle = Bundle()

            val screenKey = when (key) {
                "Solutions" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_KB_CLICK, ZDPEvents.EventScreen.HOME)
                    bundle.putString("currentModuleId", ZDPCommonConstants.KB_ID)
                    "kbCategoryListScreen"
                }
                "Community" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_COMMUNITY_CLICK, ZDPEvents.EventScreen.HOME)
                    bundle.putString("currentModuleId", ZDPCommonConstants.COMMUNITY_ID)
                    "communityCategoryListParentScreen"
                }
                "submitTicket" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_SUBMIT_TICKET_CLICK, ZDPEvents.EventScreen.HOME)
                    // When a form to load is known, the ticket property editor opens directly with
                    // its department and layout ids, and the department picker is skipped.
                    deskCommonUtil.getFormToLoad()?.let {
                        bundle.putString("departmentId", it.first)
                        bundle.putString("layoutId", it.second)
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke().setNavigationKey("ticketPropertyEditorScreen")
                                .passData(bundle)
                                .add().build()
                        )
                        return
                    }
                    bundle.putString("currentModuleId", ZDPCommonConstants.SUBMIT_TICKET_ID)
                    "ticketDepartmentScreen"
                }
                "addTopic" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_ADD_TOPIC_CLICK, ZDPEvents.EventScreen.HOME)
                    // Topic creation opens its editor directly with an empty bundle rather than
                    // through the drawer screen.
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke().setNavigationKey(
                            "communityTopicEditorScreen"
                        ).passData(bundle).add().build()
                    )
                    return
                }
                "tickets" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_TICKETS_CLICK, ZDPEvents.EventScreen.HOME)
                    bundle.putString("currentModuleId", ZDPCommonConstants.TICKETS_ID)
                    "ticketDashboardScreen"
                }
                "ticketDetails" -> {
                    // The event carries the ticket number when a ticket is stored; otherwise it
                    // passes null.
                    triggerAnEvent(ZDPEvents.EventName.HOME_TICKET_DETAIL_CLICK, ZDPEvents.EventScreen.HOME, null, selectedTicket?.ticketNumber)
                    bundle.putString("currentModuleId", ZDPCommonConstants.TICKETS_ID)
                    bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                    // With no stored ticket, the detail screen gets only the module id and the
                    // side-menu flag.
                    selectedTicket?.let {
                        bundle.putString("reqKey", key)
                        bundle.putString("ticketId", it.id)
                        bundle.putString("ticketNumber", it.ticketNumber)
                        bundle.putString("ticketChannel", it.channel)
                    }
                    "ticketDetailScreen"
                }
                "liveChat" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_AGENT_CHAT_CLICK, ZDPEvents.EventScreen.HOME)
                    (context as Activity?)?.let {
                        zdpCommonUtil.checkAndStartChat(it)
                    }
                    return
                }
                "answerBot" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_ANSWER_BOT_CLICK, ZDPEvents.EventScreen.HOME)
                    (context as Activity?)?.let {
                        deskCommonUtil.getGcInterface()?.startZIABot(it)
                    }
                    return
                }
                "gc" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_GC_CLICK, ZDPEvents.EventScreen.HOME)
                    (context as Activity?)?.let {
                        // With no GC interface, nothing starts, and the method returns either way.
                        val interFace = deskCommonUtil.getGcInterface()
                        if (interFace != null) {
                            interFace.startChat(it)
                        } else {
                            return
                        }
                    }
                    return
                }
                "zbm" -> {
                    triggerAnEvent(ZDPEvents.EventName.HOME_BM_CLICK, ZDPEvents.EventScreen.HOME)
                    (context as Activity?)?.let {
                        deskCommonUtil.getGcInterface()?.startBusinessMessenger(it)
                    }
                    return
                }
                else -> "kbCategoryListScreen"
            }

            // The chosen screen key rides in the bundle, while the drawer screen is the actual
            // navigation target, with the original key as the request key.
            bundle.putString("asapScreenKey", screenKey)

            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke()
                    .setRequestKey(key)
                    .setNavigationKey("asapDrawerNavigationScreen")
                    .passData(bundle)
                    .add().build()
            )
        }
    }

    override fun retryAction() {
        super.retryAction()
        // After the base retry, the list UI is refreshed, which leads to getZPlatformListData
        // running again.
        uiHandler?.refresh()
    }

    override fun isItemCacheNeeded() = true

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        screen: ZDPEvents.EventScreen?,
        source: ZDPEvents.EventSource?,
        ticketNumber: String?
    ) {
        // A null screen is replaced with HOME, so every event from this binder is tagged with a
        // screen.
        super.triggerAnEvent(eventName, screen ?: ZDPEvents.EventScreen.HOME, source, ticketNumber)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        // Only these two request keys are handled, and only when the bundle holds needRefresh set
        // to true; a missing bundle or false does nothing.
        if (requestKey == "ticketsWidgetRefresh" || requestKey == "ticketDetails") {
            bundle?.let {
                if (it.getBoolean("needRefresh")) {
                    val refreshCallback = WidgetResultRefreshCallback(this)
                    val group = ASAPDispatcherGroup()
                    // Only the tickets are fetched again, and the refresh callback is attached
                    // through the group's notify.
                    homeWidgetRepository.fetchMyTickets(group)
                    group.notify(FetchWithCallbackAction(homeWidgetRepository, refreshCallback))
                }
            }
        }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        // A fresh HomeDiffUtil bound to this binder is returned on every call.
        return HomeDiffUtil(this)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUiHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The base call must run first, because the handlers and the saved bundle used below are
        // read from it.
        super.initialize(bundle, onSuccess, onFail, listUiHandler, navigationHandler)

        // The launch event is sent only when there is no saved instance bundle.
        if (savedInstanceBundle == null) {
            triggerAnEvent(ZDPEvents.EventName.HOME_LAUNCH, ZDPEvents.EventScreen.HOME)
        }

        // This subscription lets onResultData receive "ticketsWidgetRefresh" results.
        navHandler?.subscribeForResult(requestKey = "ticketsWidgetRefresh")

        // The four segments are requested in this order: collapsing header, top bar, list items,
        // bottom bar.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

}
