/*
 * Collects shared helpers for portal screens. It maps portal errors to UI state types and
 * localized messages, and it fills platform view-data items by key for error, search, participant
 * and footer layouts. It also builds the side-menu and language-menu maps from preference and
 * feature checks. One instance is shared through getInstance, so the screen list, the
 * module-to-binder map and the remove list persist across screens. Screens report themselves
 * through saveTheCurrentScreen, and callers then query and clear queued binders with
 * isAvailableInRemoveList and removeFromRemoveList. Each module availability check first tries to
 * load that module's entry class, so a module missing from the app reports false whatever its
 * settings say.
 */
package com.zoho.desk.asap.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.Locale

/**
 * The constructor is private, so instances come only from getInstance, and the instance keeps the
 * context from the first call.
 */
class ZDPCommonUtil private constructor(private val context: Context) {

    private val deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()

    private val prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context)

    /**
     * The event name depends only on isDownload. For the screen, 2 maps to topic detail, 3 to
     * topic comments, and anything else, including null, to article detail. When isPdf is true,
     * the attachment-preview screen replaces that choice.
     */
    fun triggerAttachmentEvent(isDownload : Boolean, screen : Int?, isPdf : Boolean = false) {
        val eventName = if (isDownload) ZDPEvents.EventName.ATTACHMENT_DOWNLOAD else ZDPEvents.EventName.ATTACHMENT_PREVIEW
        val eventScreen = when(screen) {
            2 -> ZDPEvents.EventScreen.TOPIC_DETAIL
            3 -> ZDPEvents.EventScreen.TOPIC_COMMENTS
            else -> ZDPEvents.EventScreen.ARTICLE_DETAIL
        }
        deskCommonUtil.checkAndTriggerEvent(eventName, if(isPdf) ZDPEvents.EventScreen.ATTACHMENT_PREVIEW else eventScreen, null, null)
    }

    fun getLanguageFromLocale(locale : String) : String {
        val langArr = prefUtil.getLocales()
        // Returns the name of the first locale entry whose locale equals the argument exactly, or
        // an empty result when nothing matches.
        return langArr.find { obj -> obj.locale == locale }?.name ?: ""
    }


    companion object {

        private var INSTANCE: ZDPCommonUtil? = null

        /**
         * The first call creates and caches the instance with its context. Later calls return the
         * cached instance and ignore c.
         */
        fun getInstance(c: Context) = INSTANCE ?: ZDPCommonUtil(c).also {
            INSTANCE = it
        }

    }

    var currentSelectedModule: String? = null

    /**
     * saveTheCurrentScreen appends every screen id here, back navigations included, in order and
     * with duplicates kept.
     */
    private val listOfScreensPresented = ArrayList<String>()

    /**
     * To update the views and pass it to ASAP platform sdk for modifying the data value
     * @param views vararg of ZPlatformViewData
     */
    fun updateViews(vararg views: ZPlatformViewData?) : ArrayList<ZPlatformViewData> {
        val listOfChildViews = ArrayList<ZPlatformViewData>()
        // Drops nulls and keeps order. For example, (a, null, b) yields [a, b], and an empty
        // vararg yields an empty list.
        views.forEach {
            if (it != null) {
                listOfChildViews.add(it)
            }
        }
        return listOfChildViews
    }

    fun checkAndGetErrorMsg(error: ZDPortalException?, defaultMsg: Int) : String? {
        return when {
            // Error code 101 takes precedence over defaultMsg. A defaultMsg of -1 means there is
            // no fallback, so the result is null.
            error?.errorCode == 101 -> deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_toast)
            defaultMsg != -1 -> deskCommonUtil.getString(context, defaultMsg)
            else -> null
        }
    }

    fun checkForNetworkErrorMessage(error: ZDPortalException?) : String? {
        return when {
            // Only error code 101 produces text. A null error or any other code returns null.
            error?.errorCode == 101 -> deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_toast)
            else -> null
        }
    }

    fun getErrorMessage(error: ZDPortalException?, defaultMsg: Int, networkErrorMsg : Int, noDataMsg : Int) : Int {
        // Picks one of three resource ids through getErrorState. Code 101 gives networkErrorMsg,
        // code 104 gives noDataMsg, and anything else, including a null error, gives defaultMsg.
        return when (getErrorState(error)) {
            ZPlatformUIProtoConstants.ZPUIStateType.networkError -> networkErrorMsg
            ZPlatformUIProtoConstants.ZPUIStateType.noData -> noDataMsg
            else -> defaultMsg
        }
    }

    fun getErrorState(error: ZDPortalException?) : ZPlatformUIProtoConstants.ZPUIStateType {
        return when {
            // With a null error, errorCode evaluates to null and matches neither code, so the
            // result is dataError.
            error?.errorCode == 104 -> ZPlatformUIProtoConstants.ZPUIStateType.noData
            error?.errorCode == 101 -> ZPlatformUIProtoConstants.ZPUIStateType.networkError
            else -> ZPlatformUIProtoConstants.ZPUIStateType.dataError
        }
    }

    fun invokeOnFail(onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, error: ZDPortalException?, noDataOnly: Boolean?) {
        // onFail is invoked exactly once, with the state derived from the error.
        onFail.invoke(getErrorState(error))
    }

    /**
     * The default noDataIcon is chosen by the current theme at call time. A noDataSubTitle of -1
     * keeps the retry button hidden unless the state is networkError.
     */
    fun bindErrorData(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, items: ArrayList<ZPlatformViewData>, errorMsg: Int, serverErrorDescRes: String, noDataErrorHeader: String, noDataSubTitle: Int = -1, noDataIcon: Int = if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_server_error_night else R.drawable.zdp_ic_server_error, noDataErrorDesc: String = "", noDataTitle: Int) : ArrayList<ZPlatformViewData> {
        var iconResId = noDataIcon
        var errorMessage = deskCommonUtil.getString(context, errorMsg)
        var buttonText = noDataErrorDesc
        var buttonTextRes = noDataSubTitle

        // For noData, the label text becomes noDataErrorHeader and the icon becomes noDataTitle.
        // For networkError, fixed no-internet strings, a themed network icon and a reload button
        // replace the inputs. Any other state keeps the errorMsg text and shows serverErrorDescRes
        // as the content line.
        when(uiStateType) {
            ZPlatformUIProtoConstants.ZPUIStateType.noData -> {
                errorMessage = noDataErrorHeader
                iconResId = noDataTitle
            }
            ZPlatformUIProtoConstants.ZPUIStateType.networkError -> {
                errorMessage = deskCommonUtil.getString(context, R.string.DeskPortal_Error_message_noInternet)
                buttonText = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_desc)
                iconResId = if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_network_error_night else R.drawable.zdp_ic_network_error
                buttonTextRes = R.string.DeskPortal_Error_message_reload
            }
            else -> {
                buttonText = serverErrorDescRes
            }
        }

        // Items are matched by key across the no-data, data-error and network-error layouts. Keys
        // not listed are left untouched, and the same list is changed in place and returned.
        items.forEach {
            when(it.key) {
                "zpnodatacontent", "zpDataErrorContent", "zpNetworkErrorContent" -> {
                    it.setHide(true)
                    // The content item is hidden first and shown again only when there is button
                    // text to display.
                    if (buttonText != "") {
                        it.setData(deskCommonUtil.getString(context, buttonText))
                        it.setHide(false)
                    }
                }
                "zpnodata", "zpDataErrorLabel", "zpNetworkErrorLabel" -> {
                    it.setData(errorMessage)
                }
                "zpnodataimage", "zpDataErrorImage", "zpNetworkErrorImage" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context, iconResId), null, null)
                }
                "zpRetryButton" -> {
                    it.setHide(true)
                    // The retry button is shown only when a button resource is present. The
                    // networkError branch always supplies the reload string.
                    if (buttonTextRes != -1) {
                        it.setData(deskCommonUtil.getString(context, buttonTextRes))
                        it.setHide(false)
                    }
                }
            }
        }
        return items
    }

    fun bindSearchResult(item: ZPlatformViewData, label: String?, fullContent: CharSequence?) {
        // If the label is null or blank, or the content is null, plain text is set with no
        // highlighting, and that text is null when the content is null.
        if (label == null || label.isBlank() || fullContent == null)
        {
            item.setData(fullContent?.toString())
        }else{
            val spannableStringBuilder = SpannableString(fullContent)
            // The search ignores case and finds only the first match. For example, label "pay" in
            // "Repay and Pay" is found at index 2, so characters 2 through 4 get the highlight.
            val index = fullContent.indexOf(label, 0, true)
            if (index != -1) {
                // The span runs from index to index + label.length, exclusive at the end, and uses
                // the theme's accent color.
                spannableStringBuilder.setSpan(ForegroundColorSpan(DeskCommonUtil.getInstance().getCurrentThemeBuilder().colorAccent), index, index + label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The plain string goes in as data and the highlighted spannable as rawData.
            item.setData(fullContent.toString(), rawData = spannableStringBuilder)
        }
    }

    /**
     * A null participant leaves the name and photo values null. The top bordered icon is always
     * hidden.
     */
    fun bindParticipantsListItem(participant: ASAPUser?, items: ArrayList<ZPlatformViewData>) {
        items.forEach {
            when(it.key) {
                "zpTopIconWithBorder" -> {
                    it.setHide(true)
                }
                "zpUserImage" -> {
                    val photoUrl = participant?.photoURL
                    val userName = participant?.name
                    it.setImageData(deskCommonUtil.getPlaceHolderText(userName), null, photoUrl, null)
                }
                "participantName" -> {
                    it.setData(participant?.name)
                }
            }
        }
    }

    fun bindPoweredBy(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when(it.key) {
                "zpPoweredByHolder" -> {
                    // The footer holder is visible only when the common footer flag and the
                    // preference flag are both true.
                    val shouldHide = !deskCommonUtil.isPoweredByFooterEnabled() || !prefUtil.showZohoTag()
                    it.setHide(shouldHide)
                }
                "zpPoweredByIcon" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_powered_by_desk), null, null)
                }
                "zpPoweredBy" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_powered_by))
                }
                "zpASAP" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_asap))
                }
            }
        }
        return items
    }

    fun checkAndStartChat(activity: Activity) {
        // Does nothing when no chat interface is set.
        deskCommonUtil.chatInterface?.startChat(activity)
    }

    fun getBundleForPickList (pickList : LinkedHashMap<String, String>?, screenTitle : String, selectedField : String?) : Bundle {
        val bundle = Bundle()
        // A LinkedHashMap keeps the insertion order of the options through serialization. A null
        // map or a null selected id is stored as given.
        bundle.putSerializable("pickListData", pickList)
        bundle.putString("screenTitle", screenTitle)
        bundle.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID, selectedField)
        return bundle
    }

    /**
     * Starts as "kb", so the first knowledge-base screen does not count as a module switch.
     */
    private var currentModule = "kb"
    /**
     * Each module maps to its binders in registration order. The remove list collects binders from
     * modules that are entered again.
     */
    private val moduleAndBinderMap = HashMap<String, ArrayList<ZPlatformBaseDataBridge?>>()
    private val listOfBindersNeedToRemove = ArrayList<ZPlatformBaseDataBridge?>()

    /**
     * On back navigation, only the screen id is recorded and the binder is not mapped.
     */
    fun saveTheCurrentScreen(screenId: String, screenBaseDataBridge: ZPlatformBaseDataBridge?, isBackNavigation: Boolean) {
        listOfScreensPresented.add(screenId)
        if (!isBackNavigation) {
            checkAndMapScreenId(screenId, screenBaseDataBridge)
        }
    }

    // Groups binders by module; switching to a module marks its earlier binders for removal.
    private fun checkAndMapScreenId(screenName: String, screenBaseDataBridge: ZPlatformBaseDataBridge?) {
        // Screen names not listed fall to "kb".
        val module = when (screenName) {
            "ticketConversationListScreen", "ticketFilterScreen", "ticketPropertyEditorScreen", "ticketPropertyListScreen",
            "ticketDashboardScreen", "ticketListScreen", "ticketDetailScreen"
            -> "tickets"

            "ticketLayoutScreen", "ticketDepartmentScreen"
            -> "submitTicket"

            "communityTopicDetailScreen", "communitySubCategoryCollapseListScreen", "communityCategoryListParentScreen", "communityCategoryListScreen", "communityTopicCollapseListScreen"
            , "communityTopicCommentListScreen", "communityTopicChildListScreen", "communityTagsTopicListScreen", "communityDetailScreen"
            -> "community"
            else -> "kb"
        }
        // For example, take binder A on a tickets screen, then a kb screen, then a tickets screen
        // again. On the return, A is queued for removal. The map entry is not cleared, so the new
        // binder joins A, and a later re-entry queues both.
        if (currentModule != module) {
            currentModule = module
            val binderArray = moduleAndBinderMap[module]
            binderArray?.let {
                listOfBindersNeedToRemove.addAll(binderArray)
            }
        }
        // A null binder is accepted and stored like any other.
        val arrayList = moduleAndBinderMap[currentModule]
        if (arrayList != null) {
            arrayList.add(screenBaseDataBridge)
        } else {
            // Creates the module's list the first time a binder is registered for it.
            try {
                moduleAndBinderMap[currentModule] = ArrayList()
                moduleAndBinderMap[currentModule]?.add(screenBaseDataBridge)
            }catch(e:Throwable) {}
        }
    }

    fun isAvailableInRemoveList(screenBaseDataBridge: ZPlatformBaseDataBridge?) : Boolean {
        // Matching uses equals, so a queued null matches a null argument.
        return listOfBindersNeedToRemove.contains(screenBaseDataBridge)
    }

    fun removeFromRemoveList(screenBaseDataBridge: ZPlatformBaseDataBridge?) {
        // ArrayList.remove drops only the first matching entry, so a binder queued twice must be
        // removed twice.
        listOfBindersNeedToRemove.remove(screenBaseDataBridge)
    }

    fun getDisplayLanguage(language: String): String {
        return try {
            // Prefers the configured locale name. Otherwise it returns the language's name in that
            // language itself, for example "de" gives "Deutsch". If an exception is thrown, the
            // raw code is returned.
            prefUtil.getLocales().find { it.locale == language }?.name ?: Locale(
                language
            ).getDisplayLanguage(Locale(language))
        } catch (e: Exception) {
            language
        }
    }

    /**
     * Uses the context passed in, not the stored one. If the package lookup throws
     * NameNotFoundException, the dashboard menu title string is returned instead.
     */
    fun getAppLabel(context: Context) : String? {
        val ai = try {
            context.packageManager.getApplicationInfo(
                context.applicationInfo.packageName,
                0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return ai?.let { context.packageManager.getApplicationLabel(it).toString() } ?: deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_title_menu)
    }

    /**
     * The LinkedHashMap insertion order is the menu order: KB, community, add ticket, add topic,
     * my tickets, live chat, GC, answer bot, then ZBM. Each value pairs a drawable id with a
     * title.
     */
    fun getMapForSideMenu() : LinkedHashMap<String, Pair<Int, String>> {
        val sideMenuMap = LinkedHashMap<String, Pair<Int, String>>()

        if (isKBAvailable()) {
            val drawableId = R.drawable.zdp_ic_home_menu_kb
            val title = prefUtil.getKbDisplayName()
            sideMenuMap[ZDPCommonConstants.KB_ID] = Pair(drawableId, title)
        }
        if (isCommunityAvailable()) {
            val drawableId = R.drawable.zdp_ic_home_menu_community
            val title = prefUtil.getCommunityDisplayName()
            sideMenuMap[ZDPCommonConstants.COMMUNITY_ID] = Pair(drawableId, title)
        }
        if (isAddTicketAvailable()) {
            val drawableId = R.drawable.zdp_ic_home_menu_add_ticket
            val title = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_addticket_title)
            sideMenuMap[ZDPCommonConstants.SUBMIT_TICKET_ID] = Pair(drawableId, title)
        }
        // Add topic requires community availability, a signed-in user and the add-topic flag, all
        // three together.
        if (isCommunityAvailable() && prefUtil.isUserSignedIn() && deskCommonUtil.isAddTopicEnabled()) {
            val drawableId = R.drawable.zdp_ic_home_menu_add_topic
            val title = deskCommonUtil.getString(context, R.string.DeskPortal_Community_addTopic_title)
            sideMenuMap[ZDPCommonConstants.ADD_TOPIC_ID] = Pair(drawableId, title)
        }
        if (isMyTicketsAvailable()) {
            val drawableId = R.drawable.zdp_ic_home_menu_tickets
            val title = prefUtil.getTicketsDisplayName()
            sideMenuMap[ZDPCommonConstants.TICKETS_ID] = Pair(drawableId, title)
        }
        // The business-hours check returns false when no chat interface is set, so live chat also
        // needs that interface.
        if (prefUtil.isLiveChatInitiated() && isChatAllowedByBusinessHours(context)) {
            if (deskCommonUtil.isLiveChatEnabled()) {
                val drawableId = R.drawable.zdp_ic_home_menu_chat
                val title = prefUtil.getSiqDisplayName()
                sideMenuMap[ZDPCommonConstants.LIVE_CHAT_ID] = Pair(drawableId, title)
            }
        }
        if (isGCAvailable()) {
            val drawableId = R.drawable.zdp_ic_home_menu_gc
            val title = prefUtil.getGcDisplayName()
            sideMenuMap[ZDPCommonConstants.GC_ID] = Pair(drawableId, title)
        }
        if (isAnswerBotAvailable()) {
            val drawableId = R.drawable.zdp_ic_home_menu_answer_bot
            val title = prefUtil.getAnswerBotDisplayName()
            sideMenuMap["answerBot"] = Pair(drawableId, title)
        }
        if (isZBMAvailable()) {
            val drawableId = R.drawable.zdp_ic_home_menu_bm
            val title = prefUtil.getZbmDisplayName()
            sideMenuMap["zbm"] = Pair(drawableId, title)
        }
        return sideMenuMap
    }

    fun isKBAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.ZDPortalKB")
            // By De Morgan's law, this is true only when the user is signed in or the help center
            // is public, and KB is visible, available for Android and enabled. A missing class
            // throws ClassNotFoundException, which is caught, so the method returns false.
            return !((!prefUtil.isUserSignedIn() && !prefUtil.isHelpCenterPublic()) || !prefUtil.isKBVisisble() || !prefUtil.isKBAvailForAndroid() || !deskCommonUtil.isKBEnabled())
        } catch (e: Exception) {}
        return false
    }

    fun isCommunityAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.ZDPortalCommunity")
            // Uses the same pattern as the KB check. It needs signed-in or public access, and
            // forum visibility, Android availability and the community flag.
            return !((!prefUtil.isUserSignedIn() && !prefUtil.isHelpCenterPublic()) || !prefUtil.isForumVisible() || !prefUtil.isCommunityAvailForAndroid() || !deskCommonUtil.isCommunityEnabled())
        } catch (e: Exception) {}
        return false
    }

    fun isAddTicketAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket")
            // True when guests may submit or the user is signed in, and submit ticket is also
            // enabled.
            return !((!prefUtil.showSubmitTicketForGuest() && !prefUtil.isUserSignedIn()) || !deskCommonUtil.isSubmitTicketEnabled())
        } catch (e: Exception) {}
        return false
    }

    fun isMyTicketsAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalTickets")
            // All three must hold: a signed-in user, Android availability and the tickets flag.
            return prefUtil.isUserSignedIn() && prefUtil.isTicketsAvailForAndroid() && deskCommonUtil.isTicketsEnabled()
        } catch (e: Exception) {}
        return false
    }

    fun isChatAllowedByBusinessHours(context: Context?): Boolean {
        // Returns false when there is no chat interface. Otherwise the interface decides, given
        // the passed context, which may be null.
        return if (deskCommonUtil.chatInterface != null) {
            deskCommonUtil.chatInterface!!.isChatAllowedInBusinessHours(context)
        } else false
    }

    fun isChatAvailable(): Boolean {
        return deskCommonUtil.chatInterface != null
    }

    fun isGCAvailable() : Boolean {
        try {
            // GC, answer bot and ZBM all probe the same chat-kit class, so that one dependency
            // gates all three. Each then needs both its preference flag and its common-util flag.
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit")
            return !(!prefUtil.isGCEnabled() || !deskCommonUtil.isChatBotEnabled())
        } catch (e: Exception) {}
        return false
    }

    fun isAnswerBotAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit")
            return !(!prefUtil.isAnswerBotEnabled() || !deskCommonUtil.isAnswerBotEnabled())
        } catch (e: Exception) {}
        return false
    }

    fun isZBMAvailable() : Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit")
            return prefUtil.isZBMEnabled() && deskCommonUtil.isZBMEnabled()
        } catch (e: Exception) {}
        return false
    }

    fun getMapForLangMenu(): LinkedHashMap<String, String> {
        val langMenuMap = LinkedHashMap<String, String>()
        // getLocales is read with a safe call, so a null result yields an empty map. A repeated
        // locale overwrites the earlier name but keeps its original position.
        prefUtil.getLocales()?.forEach {
            langMenuMap[it.locale] = it.name
        }
        return langMenuMap
    }
}
