/*
 * Gives detail screens the parts they share. initialize stores the handlers, re-reads the error
 * texts, and takes reqKey, title, search and side-menu flags and the module id from the arguments.
 * It also records the language in effect. doPerform turns the shared action keys into navigation,
 * each carrying the bundle from getBundle, which subclasses may extend. On return from the back
 * stack, a screen in the remove list closes itself, and otherwise it reports its module to the
 * side menu. It also restarts when the language changed meanwhile.
 */
package com.zoho.desk.asap.common.databinders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.DeskFileHandler2
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Base of the portal's detail screens (drawer host, alert dialog, previews, global search, article,
 * topic and ticket details): the handlers, the shared error texts, the top bar (back, search, menu,
 * title, language), the powered-by footer, the live chat / submit ticket actions at the bottom and
 * the back-stack handling of the side menu and of a language change.
 */
abstract class ZDPortalDetailsBinder(c: Context, currentModuleId: String? = null) : ZPlatformDetailDataBridge {

    val context = c
    var uiHandler: ZPlatformOnDetailUIHandler? = null
    var navHandler: ZPlatformOnNavigationHandler? = null
    /**
     * Shared helpers looked up when the binder is built; subclasses call them directly.
     */
    val deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()
    val zdpCommonUtil = ZDPCommonUtil.getInstance(c)
    val prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(c)
    val attachmentUtil = ZDPAttachmentUtil.getInstance(c)
    val deskFileHandler = DeskFileHandler2(c)
    /**
     * Set whenever bindDataError runs; this class only ever sets it to true.
     */
    var isErrorShowing = false
    var gson = Gson()
    /**
     * Empty until the arguments carry "reqKey". It is the key getBundle stores for each action,
     * and the key returned with getBundleForBackPress.
     */
    var reqKey = ""
    var screenTitle: String = ""
    /**
     * The module this screen belongs to. It chooses the search event, goes to the search screen,
     * and is compared with the side menu's selected module on resume.
     */
    var currentModuleId: String? = currentModuleId
    var isHideSideMenu = false
    var isSearchEnabled = false
    /**
     * Defaults to true. The search icon is hidden when this is false, and also when the side menu
     * is hidden or global search is off.
     */
    @JvmField var isSearchAvailable = true
    /**
     * Set on resume when the language changed, just before the fragment restarts, so a subclass
     * can tell a restart for a new locale from a plain one.
     */
    var isLocaleChanged = false
    @JvmField var needToPassDataOnBackPress = false
    var savedInstanceBundle: Bundle? = null
    /**
     * The language this screen was built in. resumeFromBackStack compares it with the current one
     * to detect a change, and the language picker gets it as the selected option.
     */
    private var localLanguage = deskCommonUtil.getLanguage()

    // Common error message
    var serverErrorHeaderRes: Int = R.string.DeskPortal_Errormsg_server_error_general
    /**
     * Read here in the language current at construction, and read again in initialize, so a
     * restarted screen shows the texts of the new locale.
     */
    var serverErrorDescRes: String = deskCommonUtil.getString(c, R.string.DeskPortal_errormsg_server_error_desc)
    var networkErrorToastRes: Int = R.string.DeskPortal_errormsg_no_network_connection_toast
    var noDataErrorHeaderRes: Int = R.string.DeskPortal_Nodatamsg_general
    var noDataErrorDescRes: String = deskCommonUtil.getString(c, noDataErrorHeaderRes)
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
    var serverErrorImg = R.drawable.zdp_ic_server_error
    var serverErrorImgDark = R.drawable.zdp_ic_server_error_night
    /**
     * Starts at -1 and is passed to bindErrorData unchanged unless a subclass sets a string
     * resource.
     */
    var addBtnMsg: Int = -1

    /** Set when an action changed the shown data, so the screen that returns to it fetches again. */
    var needRefresh = false

    /** The loaded detail content, reused until a locale change or refresh clears it. */
    var currentContentData: ZPlatformContentPatternData? = null
    /**
     * Kept from the last top-bar bind so the title's view data can be reached later.
     */
    var screenTitleViewData: ZPlatformViewData? = null

    /**
     * Captured in bindTopNavigation; until then showHideToolbarProgress does nothing.
     */
    var toolBarProgressBar: ZPlatformViewData? = null

    /** The live chat and submit ticket actions stay hidden until the content has loaded. */
    var hideBottomActions = true
    /**
     * Captured while binding so the visibility of these holders can be changed after the first
     * bind without rebinding the list.
     */
    var liveChatHolder: ZPlatformViewData? = null
    var submitTicketHolder: ZPlatformViewData? = null
    var otherItemsHolder: ZPlatformViewData? = null

    /** The attachment list of an article or topic, made once and kept across binds. */
    var attachmentsBridge: ZDPortalAttachmentsBridge? = null

    /** Handed to the screen's web view: shows the bottom actions once its content has loaded. */
    val onContentLoaded: VoidAction = DetailHeaderUpdateAction(this)

    fun setSearchAvailable(available: Boolean) {
        isSearchAvailable = available
    }

    fun setNeedToPassDataOnBackPress(needToPass: Boolean) {
        needToPassDataOnBackPress = needToPass
    }

    override fun initialize(
        bundle: Bundle?,
        onReady: () -> Unit,
        onUiStateChange: (ZPUIStateType) -> Unit,
        uiHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Re-read on every initialize, so a screen restarted after a language change shows these
        // texts in the new language.
        serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)
        noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Nodatamsg_general)
        this.uiHandler = uiHandler
        navHandler = navigationHandler
        // Kept for subclasses that restore their state after recreation.
        savedInstanceBundle = uiHandler.getSavedInstanceState()
        // reqKey and the title come from the arguments, on a fresh start and on recreation
        if (bundle != null) {
            // A key missing from the bundle keeps the value already held; only a present value
            // replaces it.
            reqKey = bundle?.getString("reqKey") ?: reqKey
            screenTitle = bundle?.getString("screenTitle") ?: screenTitle
        }
        // Both flags become false when their keys are absent, and a null module id argument keeps
        // the one given to the constructor.
        bundle?.let {
            isSearchEnabled = it.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH)
            isHideSideMenu = it.getBoolean("isHideSideMenu")
            it.getString("currentModuleId")?.let { moduleId -> currentModuleId = moduleId }
        }
        // Taken as the baseline for the language check in resumeFromBackStack.
        localLanguage = deskCommonUtil.getLanguage()
    }

    /**
     * Every navigation here carries getBundle(actionKey), so a subclass that overrides getBundle
     * changes what each of these actions passes on. Submit ticket opens the property editor
     * directly when a form to load is configured, and the department screen otherwise.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "onLangChoserClick", "onMenuClick" -> navHandler?.startNavigation(
                ZPlatformNavigationData().add().passData(getBundle(actionKey)).build()
            )
            "zpRetry" -> retryAction()
            "backPress" -> navHandler?.onBackPressed()
            "zpsearch" -> {
                // Logs the search tap before navigating: a knowledge base or community event for
                // those modules, and the home event for any other module or none.
                triggerAnEvent(
                    when (currentModuleId) {
                        ZDPCommonConstants.KB_ID -> ZDPEvents.EventName.KB_SEARCH_CLICK
                        ZDPCommonConstants.COMMUNITY_ID -> ZDPEvents.EventName.COMMUNITY_SEARCH_CLICK
                        else -> ZDPEvents.EventName.HOME_SEARCH_CLICK
                    }, null
                )
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().passData(getBundle(actionKey)).build()
                )
            }
            "zpLiveChat" -> (context as? Activity)?.let { zdpCommonUtil.checkAndStartChat(it) }
            "zpSubmitTicket" -> navHandler?.startNavigation(
                ZPlatformNavigationData().add().passData(getBundle(actionKey))
                    .setNavigationKey(
                        if (deskCommonUtil.getFormToLoad() != null) "ticketPropertyEditorScreen" else "ticketDepartmentScreen"
                    ).build()
            )
        }
    }

    /**
     * Always stores the action key as "reqKey". The language picker also gets the language map,
     * its title and the current language as the selected id. Search gets the module id, and submit
     * ticket gets the department and layout ids of the form to load when one is set.
     */
    open fun getBundle(actionKey: String): Bundle {
        return Bundle().apply {
            putString("reqKey", actionKey)
            when (actionKey) {
                "onLangChoserClick" -> putAll(
                    zdpCommonUtil.getBundleForPickList(
                        zdpCommonUtil.getMapForLangMenu(),
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_lang_title),
                        localLanguage
                    )
                )
                "zpsearch" -> putString("currentModule", currentModuleId)
                "zpSubmitTicket" -> deskCommonUtil.getFormToLoad()?.let {
                    putString("departmentId", it.first)
                    putString("layoutId", it.second)
                }
            }
        }
    }

    /**
     * Empty here; a subclass fills it with what the previous screen should receive when
     * needToPassDataOnBackPress is set.
     */
    open fun getBundleForBackPress(): Bundle = Bundle()

    /** Sets the title and redraws the top bar; named apart from screenTitle's own JVM setter. */
    @JvmName("updateScreenTitle")
    fun setScreenTitle(title: String) {
        // Only the top navigation bar is redrawn, and its bind reads the new screenTitle.
        screenTitle = title
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
    }

    open fun retryAction() {
    }

    /** Called once the screen's web content has loaded. */
    open fun onWebContentLoaded() {
    }

    /** The live chat and submit ticket holders at the bottom of article and topic details. */
    fun bindSubmitTicketLiveChatHolder(items: ArrayList<ZPlatformViewData>) {
        // Live chat shows only once content has loaded, chat is available, live chat is enabled
        // and business hours allow it; any one failing condition hides it. Submit ticket needs
        // loaded content and add-ticket availability.
        items.forEach {
            when (it.key) {
                "zpLiveChatHolder" -> {
                    liveChatHolder = it
                    it.setHide(hideBottomActions || !zdpCommonUtil.isChatAvailable()
                            || !deskCommonUtil.isLiveChatEnabled() || !zdpCommonUtil.isChatAllowedByBusinessHours(context))
                }
                "zpSubmitTicketHolder" -> {
                    submitTicketHolder = it
                    it.setHide(hideBottomActions || !zdpCommonUtil.isAddTicketAvailable())
                }
                "zpSubmitTicketLabel" -> it.setData(
                    deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_addticket_title)
                )
            }
        }
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpback" -> it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                "zpsearchicon" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search))
                    it.isHide = !isSearchAvailable || isHideSideMenu || !deskCommonUtil.isGlobalSearchEnabled()
                }
                "zpMenu" -> {
                    // Hidden by the argument flag or when the side menu is turned off for the
                    // portal.
                    it.isHide = isHideSideMenu || !deskCommonUtil.isSideMenuEnabled()
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_menu_hamburger))
                }
                "zpscreentitle" -> {
                    screenTitleViewData = it
                    it.setData(screenTitle)
                }
                "zpIndicatorView" -> toolBarProgressBar = it
                "zpLanguage" -> it.setData(zdpCommonUtil.getDisplayLanguage(localLanguage))
                "zpLanguageDownArrow" -> it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_down))
                "zpLanguageHolder" -> it.isHide = !deskCommonUtil.isLangChooserEnabled(context)
            }
        }
        return items
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The footer is the shared powered-by binding.
        return zdpCommonUtil.bindPoweredBy(items)
    }

    override fun bindDataError(
        uiStateType: ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        isErrorShowing = true
        // Chooses the light or dark server-error and no-data images from the current theme, and
        // uses the texts refreshed in initialize.
        return zdpCommonUtil.bindErrorData(
            uiStateType, items,
            serverErrorHeaderRes,
            serverErrorDescRes,
            deskCommonUtil.getString(context, noDataErrorHeaderRes),
            addBtnMsg,
            if (deskCommonUtil.isDarkTheme()) serverErrorImgDark else serverErrorImg,
            noDataErrorDesc = noDataErrorDescRes,
            noDataTitle = if (deskCommonUtil.isDarkTheme()) noDataErrorImgDark else noDataErrorImg
        )
    }

    fun showHideToolbarProgress(show: Boolean) {
        // Does nothing until bindTopNavigation has captured the indicator, and then updates only
        // that item rather than the whole bar.
        toolBarProgressBar?.let {
            it.isHide = !show
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
        }
    }

    /** Shows a network error over existing content as a toast; any other failure as the error state. */
    fun invokeOnFail(onFail: (ZPUIStateType) -> Unit, e: ZDPortalException?, showInSnackBar: Boolean? = false) {
        // The toolbar spinner is hidden on every failure, whichever way it is shown.
        showHideToolbarProgress(false)
        // Only an explicit true shows a toast; both null and false go to the shared failure
        // handling.
        if (showInSnackBar == true) {
            // The toast text is picked for the exception from the server, network and no-data
            // resources.
            uiHandler?.showToast(
                deskCommonUtil.getString(
                    context,
                    zdpCommonUtil.getErrorMessage(e, serverErrorHeaderRes, networkErrorToastRes, noDataErrorHeaderRes)
                )
            )
        } else {
            zdpCommonUtil.invokeOnFail(onFail, e, showInSnackBar)
        }
    }

    open fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        screen: ZDPEvents.EventScreen?,
        source: ZDPEvents.EventSource? = null,
        id: String? = null
    ) {
        deskCommonUtil.checkAndTriggerEvent(eventName, screen, source, id)
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        // The screen leaves the remove list whichever way back is then handled.
        zdpCommonUtil.removeFromRemoveList(this)
        // Returns false together with reqKey and getBundleForBackPress for the previous screen;
        // otherwise the interface's default result is used.
        if (needToPassDataOnBackPress) {
            return Pair(false, Pair(reqKey, getBundleForBackPress()))
        }
        return super.onBackPressed()
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // A module left through the side menu closes; otherwise the menu is told the module shown.
        if (zdpCommonUtil.isAvailableInRemoveList(this)) {
            navHandler?.onBackPressed()
        } else if (currentModuleId != null && zdpCommonUtil.currentSelectedModule != currentModuleId) {
            // The side menu gets this module under "reqKeySideMenu" only when its selected module
            // differs, for example on returning to the knowledge base while community is still
            // marked.
            navHandler?.setResult("reqKeySideMenu", Bundle().apply {
                putString("currentModuleId", currentModuleId)
            })
        }
        // Checked after the side-menu step. localLanguage takes the new value before the fragment
        // restarts in the new locale.
        if (deskCommonUtil.isLanguageChanged(localLanguage)) {
            isLocaleChanged = true
            localLanguage = deskCommonUtil.getLanguage()
            navHandler?.restartFragment()
        }
    }
}
