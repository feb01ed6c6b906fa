/*
 * Runs a tabbed global search screen: a search field with clear and mic icons on top, and one list
 * page per searchable module underneath. initialize reads the current module and category ids.
 * getZPlatformHeaderData then builds the pages once, and getZPlatformViewPagerData hands the same
 * list to the pager. bindItems picks the starting tab. bindTopNavigation captures the field and
 * icon views that doPerform, onTextChange and onResultData later update. Text edits and tab
 * switches both launch handleTextChange on a fresh IO scope, with a 500 ms delay for typing and
 * none for tab changes.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalSearchBinder2(private val c: Context) : ZDPortalDetailsBinder(c) {
    /**
     * These lateinit views are assigned only in bindTopNavigation. Reading them earlier, in
     * clearSearch, onTextChange or a speech result, throws UninitializedPropertyAccessException.
     */
    private lateinit var searchField: ZPlatformViewData

    private lateinit var clearIconView: ZPlatformViewData

    private lateinit var micIconView: ZPlatformViewData

    /**
     * buildTabs compares currentModule against these keys to restrict the tabs when module-based
     * search is on.
     */
    private val allPageKey = "101"
    private val kbPageKey = "102"
    private val communityPageKey = "103"
    private val ticketsPageKey = "104"

    internal var searchText: String? = null

    /**
     * Parallel to pages: tabIds[i] is the module id of pages[i], which bindItems relies on to find
     * the starting tab.
     */
    internal var tabIds = arrayListOf<String>()

    /**
     * Null until the user switches tabs; after that it takes precedence over currentModule when
     * bindItems picks the tab.
     */
    internal var pageIndex: Int? = null

    private var currentModule: String? = null

    private val pages = arrayListOf<ZPlatformPageContentPatternData>()

    private var kbCategoryId: String? = null
    private var communityCategoryId: String? = null


    /**
     * Rebuilds pages and tabIds from scratch. Every page receives the same Bundle instance, so
     * keys put later in this method, such as sortOption and globalSearchPages, are also present in
     * pages added earlier.
     */
    private fun buildTabs() {
        pages.clear()
        val bundle = Bundle()
        val pageList = arrayListOf<String>()
        bundle.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, true)
        bundle.putBoolean("isHideSideMenu", true)
        tabIds.clear()
        if (zdpCommonUtil.isKBAvailable()) {
            // With module-based search off, every available module gets a tab. With it on, a tab
            // appears only when no module was given or the module matches its key. For example,
            // enabled with currentModule "103" leaves only the community tab.
            if (!deskCommonUtil.isModuleBasedSearchEnabled() || (deskCommonUtil.isModuleBasedSearchEnabled() && (currentModule == null || currentModule == kbPageKey))) {
                bundle.putString("kbSearchCategoryId", kbCategoryId)
                pages.add(
                    ZPlatformPageContentPatternData(
                        kbPageKey,
                        "kbArticleChildListScreen",
                        bundle,
                        deskCommonUtil.getString(c, R.string.DeskPortal_Dashboard_helpcenter_title)
                    )
                )
                pageList.add("SOLUTIONS")
                tabIds.add(ZDPCommonConstants.KB_ID)
            }
        }
        if (zdpCommonUtil.isCommunityAvailable()) {
            if (!deskCommonUtil.isModuleBasedSearchEnabled() || (deskCommonUtil.isModuleBasedSearchEnabled() && (currentModule == null || currentModule == communityPageKey))) {
                bundle.putString("sortOption", "122333")
                bundle.putString("communitySearchCategoryId", communityCategoryId)
                pages.add(
                    ZPlatformPageContentPatternData(
                        communityPageKey,
                        "communityGlobalSearchTopicListScreen",
                        bundle,
                        deskCommonUtil.getString(
                            c,
                            R.string.DeskPortal_Dashboard_community_title
                        )
                    )
                )
                pageList.add("COMMUNITY")
                tabIds.add(ZDPCommonConstants.COMMUNITY_ID)
            }
        }
        if (prefUtil.isUserSignedIn()) {
            if (!deskCommonUtil.isModuleBasedSearchEnabled() || (deskCommonUtil.isModuleBasedSearchEnabled() && (currentModule == null || currentModule == ticketsPageKey))) {
                bundle.putString("sortOption", "122333")
                pages.add(
                    ZPlatformPageContentPatternData(
                        ticketsPageKey,
                        "ticketChildListScreen",
                        bundle,
                        deskCommonUtil.getString(
                            c,
                            R.string.DeskPortal_Dashboard_myticket_title
                        )
                    )
                )
                pageList.add("CASES")
                tabIds.add(ZDPCommonConstants.TICKETS_ID)
            }
        }
        // The "All" tab needs at least two module tabs, a signed-in user, an empty departmentId,
        // and no single-module restriction. For example, with KB, community and tickets present,
        // tabIds ends as [ALL_ID, KB_ID, COMMUNITY_ID, TICKETS_ID].
        if (pages.size > 1
            && prefUtil.isUserSignedIn()
            && TextUtils.isEmpty(prefUtil.departmentId)
            && (!deskCommonUtil.isModuleBasedSearchEnabled() || (deskCommonUtil.isModuleBasedSearchEnabled() && currentModule == null))
        ) {
            // pageList holds the names of the module tabs added above, in the same order.
            bundle.putStringArrayList("globalSearchPages", pageList)
            pages.add(
                0,
                ZPlatformPageContentPatternData(
                    allPageKey,
                    "globalSearchAllChildListScreen",
                    bundle,
                    deskCommonUtil.getString(c, R.string.DeskPortal_Community_sub_forum_filter_all)
                )
            )
            // The tab is inserted at index 0 in both lists, so pages and tabIds stay aligned.
            tabIds.add(0, ZDPCommonConstants.ALL_ID)
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The stack holder is touched only when a module was passed in, and it is hidden when
        // module-based search is enabled.
        if (currentModule != null) {
            val stackHolder = items.firstOrNull { it.key == "baseStackHolder" }
            stackHolder?.setHide(deskCommonUtil.isModuleBasedSearchEnabled())
        }
        // The tab index comes from pageIndex or, before any switch, from the position of
        // currentModule in tabIds. indexOf yields -1 when currentModule is null or not among the
        // ids.
        items.firstOrNull { it.key == "global-TabViewPagingLayout" }?.setData(
            null, rawData = (pageIndex ?: tabIds.indexOf(currentModule)),
        )

        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach {
            when (it.key) {
                "zpsearcheditfield" -> {
                    searchField = it
                    // The search field asks for focus each time the bar is bound, and it starts
                    // with any earlier text.
                    uiHandler?.requestFocusItemUI(it.key)
                    it.setData(
                        data = searchText ?: "",
                        placeHolderData = deskCommonUtil.getString(
                            c,
                            R.string.DeskPortal_Options_search
                        )
                    )
                }

                "zpSpeechIcon" -> {
                    // The mic is visible only when voice search is enabled and the text is null or
                    // blank. A null text gives null == false, which is false, so the mic is not
                    // hidden.
                    it.setHide(
                        if (deskCommonUtil.isVoiceToSearchEnabled()) {
                            searchText?.isBlank() == false
                        } else {
                            true
                        }
                    )
                    micIconView = it
                    it.setImageData(
                        nativeImage = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_mic)
                    )
                }

                "zpclearicon" -> {
                    // The clear icon shows only for non-blank text, so with voice search on it
                    // never shows together with the mic.
                    it.setHide(
                        searchText.isNullOrBlank()
                    )
                    clearIconView = it
                    it.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close)
                    )
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, extraData: ZPlatformPatternData?) {
        super.doPerform(actionKey, extraData)
        // clearSearch empties the field through a top-bar update and puts focus back on it;
        // searchText itself is not changed here.
        if (actionKey == "clearSearch") {
            // Reset search field and focus
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                searchField.setData(data = "")
            )
            uiHandler?.requestFocusItemUI("zpsearcheditfield")
        } else if (actionKey == "onSpeechClick") {
            // The request key is the action key, which is how onResultData recognises the
            // recogniser's reply as "onSpeechClick".
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke()
                    .setRequestKey(
                        actionKey
                    )
                    .setNavigationKey("startSpeechRecognizerAction")
                    .setSpeechIndentLanguage(
                        DeskCommonUtil.getInstance().getLanguage()
                    ).build()
            )
        }
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Tabs are built only on the first call; later calls reuse pages unless
        // resumeFromBackStack rebuilds them.
        if (pages.isEmpty()) {
            buildTabs()
        }
        onHeaderSuccess.invoke(ZPlatformContentPatternData(uniqueId = "1"))
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData> {
        // Returns the live list, not a copy, for any recordId or fieldName.
        return pages
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        // These values must be set before getZPlatformHeaderData triggers buildTabs, which filters
        // tabs by them.
        currentModule = arguments?.getString("currentModule")
        kbCategoryId = arguments?.getString("kbSearchCategoryId")
        communityCategoryId = arguments?.getString("communitySearchCategoryId")
        // All three segments are requested before success is reported.
        detailUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        detailUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        detailUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        onSuccess.invoke()
    }

    override fun onPageSelected(
        recordId: String,
        fieldName: String,
        tabIndex: Int
    ) {
        super.onPageSelected(recordId, fieldName, tabIndex)
        // The tab is stored first, and then a search runs at once with no delay, so the newly
        // shown tab gets the current text.
        pageIndex = tabIndex
        // Each call creates a new scope that this class keeps no reference to, so nothing here
        // cancels it.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).handleTextChange()
    }

    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        super.onTextChange(recordId, fieldName, text)
        val previousText = this.searchText
        // A change counts only when at least one side is non-blank and the two differ, with null
        // read as "". For example, "a" to "ab" is a change, but null to "" or "  " to "" is not.
        val hasTextChanged = ((!previousText.isNullOrBlank() || !text.isNullOrBlank())
                && (previousText ?: "") != (text ?: ""))
        // Icons are pushed only when the text switches between blank and non-blank, not on every
        // keystroke; the icon views must already be set by bindTopNavigation.
        if (
            (text.isNullOrBlank() != previousText.isNullOrBlank())
        ) {
            uiHandler?.let { uiHandler ->
                clearIconView.setHide(text.isNullOrBlank())
                // This matches the rule in bindTopNavigation: the mic shows only when voice search
                // is on and the text is blank.
                micIconView.setHide(!(deskCommonUtil.isVoiceToSearchEnabled() && text.isNullOrBlank()))
                uiHandler.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                    arrayListOf(clearIconView, micIconView)
                )
            }
        }
        // The new text is stored before the launch below, so the delayed work started from this
        // binder sees it.
        this.searchText = text
        if (hasTextChanged) {
            // The 500 ms delay applies only to typing; tab switches pass 0.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).handleTextChange(500L)
        }
    }

    override fun onResultData(requestKey: String, resultData: Bundle?) {
        super.onResultData(requestKey, resultData)
        if (requestKey == "onSpeechClick") {
            // Only results for the speech request are handled; the first recognition match
            // replaces the field text.
            val intent: Intent? = resultData?.getParcelable("ZPlatformResultIntent")
            if (intent != null) {
                val matches: ArrayList<String>? =
                    intent.getStringArrayListExtra(
                        "android.speech.extra.RESULTS"
                    )
                if (matches != null) {
                    val data = searchField.setData(matches[0])
                    uiHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                        data
                    )
                }
            }
        }
    }

    /**
     * After the delay, the search text goes to the selected tab's list as a result under its
     * module id.
     */
    private fun CoroutineScope.handleTextChange(delayMillis: Long = 0L) {
        // Launched in the receiver scope, passing this binder and the delay through.
        launch {
            startChatAfterDelay(this@GlobalSearchBinder2, delayMillis)
        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // Tabs are rebuilt so that their titles are fetched again in the new locale.
        if (isLocaleChanged) {
            buildTabs()
        }
    }
}
