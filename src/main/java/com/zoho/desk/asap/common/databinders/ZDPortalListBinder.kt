/*
 * Base class for portal list screens that connects the platform list renderer to the portal's
 * shared helpers. After initialize stores the UI and navigation handlers, the renderer calls the
 * bind methods to fill the top bar, the error state and the footer, and doPerform sends taps to
 * navigation, search events or the download-all flow. Download-all is split over several calls:
 * doPerform keeps the attachments and asks for a document writer, onResultData receives the chosen
 * URI and starts the download, and updateDownloadStatus switches the row views that
 * bindAttachmentItems captured, keyed by the row's uniqueId. The list error helpers decide between
 * a toast, stopping paging and a full error state, based on currentListData and fromIdx.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.DeskFileHandler2
import com.zoho.desk.asap.common.utils.DownloadStatus
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.bumptech.glide.load.model.GlideUrl
import java.util.Locale

/**
 * Each helper below is built from the constructor context c. currentModuleId is compared with the
 * KB and community constants for search events, and with the side menu's selected module on
 * resume.
 */
abstract class ZDPortalListBinder constructor(c: Context, currentModuleId: String? = null) : ZPlatformListDataBridge {

    /**
     * Captured from the "zpIndicatorView" item in bindTopNavigation. It stays null until the top
     * bar is bound, and until then showHideToolbarProgress does nothing.
     */
    var toolBarProgressBar: ZPlatformViewData? = null

    var uiHandler: ZPlatformOnListUIHandler? = null
    var navHandler: ZPlatformOnNavigationHandler? = null
    /**
     * Overwritten on every doPerform call. onResultData reads it to learn which row the
     * download-all result belongs to.
     */
    var selectedItem: ZPlatformContentPatternData? = null
    /**
     * Attachments picked when download-all is tapped. They are held here until the document writer
     * result reaches onResultData.
     */
    private var dataList:ArrayList<ZDPortalAttachmentData>? = null
    var savedInstanceBundle: Bundle? = null
    var needRefresh: Boolean = false
    val attachmentUtil = ZDPAttachmentUtil.getInstance(c)
    val deskCommonUtil = DeskCommonUtil.getInstance()
    val zdpCommonUtil = ZDPCommonUtil.getInstance(c)
    var isErrorShowing = false
    val deskFileHandler = DeskFileHandler2(c)
    val prefUtil = ZohoDeskPrefUtil.getInstance(c)
    val context = c
    var isSearchEnabled = false
    var isLocaleChanged = false
    var currentKBSearchCategory:String?=null
    var currentCommunitySearchCategory:String?=null
    var currentModuleId: String? = currentModuleId
    var isHideSideMenu = false
    var searchString: String? = null
    var needToPassDataOnBackPress: Boolean = false

    // Common error message
    var serverErrorHeaderRes: Int = R.string.DeskPortal_Errormsg_server_error_general
    /**
     * Resolved once here and again in initialize.
     */
    var serverErrorDescRes = deskCommonUtil.getString(
        c, R.string.DeskPortal_errormsg_server_error_desc
    )
    var networkErrorDescRes: Int = R.string.DeskPortal_errormsg_no_network_connection_desc
    var networkErrorToastRes: Int =
        R.string.DeskPortal_errormsg_no_network_connection_toast
    var noDataErrorHeaderRes: Int = R.string.DeskPortal_Nodatamsg_general
    /**
     * initialize overwrites this with the general no-data text, so a subclass that needs its own
     * description must set it after initialize has run.
     */
    var noDataErrorDescRes: String =
        deskCommonUtil.getString(c, noDataErrorHeaderRes)
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
    var addBtnMsg: Int = -1
    var screenTitle: String = ""

    // Required variables
    var gson = Gson()
    var reqKey = ""
    /**
     * Rows currently shown. The error helpers use its emptiness to choose between a toast,
     * stopping load-more or a full error.
     */
    var currentListData = arrayListOf<ZPlatformContentPatternData>()
    var oldListData = arrayListOf<ZPlatformContentPatternData>()
    /**
     * Paging start index, where 1 means the first page. handleSilentRefresh resets it to 1, and
     * the error helpers treat any other value as a later page.
     */
    var fromIdx: Int = 1
    private var zipFileName: String? = null
    var selectedTag: String? = null
    /**
     * Language snapshot that resumeFromBackStack compares with the current language to detect a
     * change.
     */
    private var localLanguage = DeskCommonUtil.getInstance().getLanguage()
    var isSearchAvailale = true

    var listHasData:Boolean = false

    /**
     * The three view maps and downloadAllStatus are keyed by row uniqueId. bindAttachmentItems
     * fills the view maps, while the status map outlives rebinding, so a rebound row gets the
     * right visibility.
     */
    private var downloadAllLabelViewMap = HashMap<String,ZPlatformViewData>()
    private var downloadAllProgressViewMap = HashMap<String, ZPlatformViewData>()
    private var downloadAllTickIconViewMap = HashMap<String, ZPlatformViewData>()
    private val downloadAllStatus = HashMap<String,DownloadStatus>()
    var attachmentsBridge = HashMap<String,ZDPortalAttachmentsBridge>()

    /// File Attachments Download Action

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Precondition: data must be null or a ZPlatformContentPatternData, otherwise this cast
        // throws. The cast also lets the branches below use it as content data.
        data as ZPlatformContentPatternData?
        selectedItem = data
        when (actionKey) {
            "onLangChoserClick", "onMenuClick" -> {
                (navHandler ?: return).startNavigation(
                    ZPlatformNavigationData().add().passData(getBundle(actionKey)).build()
                )
            }
            "zpRetry" -> {
                retryAction()
            }
            "backPress" -> {
                navHandler?.onBackPressed()
            }
            "zpAttachmentDownloadAll" -> {

                // This non-null cast throws if data is null. With the base getAttachmentData
                // returning null, nothing happens unless a subclass overrides it.
                val result = getAttachmentData(data as ZPlatformContentPatternData)
                result?.let {

                    // If no zip name is produced, no writer is requested, but dataList is still
                    // stored below.
                    val zipName = deskFileHandler.createZipFileName(context, Locale.getDefault())
                    zipFileName = zipName

                    zipName?.let {
                        // The writer is opened under the request key "zpAttachmentDownloadAll",
                        // which is the key onResultData checks for when the chosen URI comes back.
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .setRequestKey(actionKey)
                                .setNavigationKey("startDocumentWriter")
                                .setDocumentWriterData(zipName, deskCommonUtil.getAttachmentType(zipName))
                                .build()
                        )
                    }

                    // Stored after navigation starts, which is safe because the writer's result
                    // only arrives later through onResultData.
                    dataList = result
                }

            }
            "zpsearch"->{

                // Picks the event from the module: KB_ID gives the KB search event, COMMUNITY_ID
                // gives the community one, and anything else, including null, gives the home
                // search event. No screen is passed.
                triggerAnEvent(
                    if (currentModuleId == ZDPCommonConstants.KB_ID)
                        ZDPEvents.EventName.KB_SEARCH_CLICK
                    else if (currentModuleId == ZDPCommonConstants.COMMUNITY_ID)
                        ZDPEvents.EventName.COMMUNITY_SEARCH_CLICK
                    else ZDPEvents.EventName.HOME_SEARCH_CLICK,null
                )

                navHandler?.startNavigation(
                        ZPlatformNavigationData().add().passData(getBundle(actionKey)).build()
                )
            }
        }
    }

    /**
     * Hook for subclasses returning the attachments of a tapped row. A null result makes
     * download-all do nothing.
     */
    open fun getAttachmentData(patternData: ZPlatformContentPatternData) :ArrayList<ZDPortalAttachmentData>?{
        return null
    }

    /**
     * Records the status and shows exactly one view per status: the label for
     * DOWNLOAD_NOT_STARTED, the progress view for DOWNLOADING, the tick for DOWNLOADED. For
     * example, DOWNLOADING hides the label and the tick and shows the progress view. Views not yet
     * captured are skipped, and the stored status is applied when the row binds.
     */
    fun updateDownloadStatus(status: DownloadStatus, uniquieId: String) {
        downloadAllStatus[uniquieId] = status
        val updateList = ArrayList<ZPlatformViewData>()
        downloadAllLabelViewMap[uniquieId]?.apply {
            isHide = (status != DownloadStatus.DOWNLOAD_NOT_STARTED)
            updateList.add(this)
        }

        downloadAllTickIconViewMap[uniquieId]?.let {
            it.isHide = (status != DownloadStatus.DOWNLOADED)
            updateList.add(it)
        }

        downloadAllProgressViewMap[uniquieId]?.let {
            it.isHide = (status != DownloadStatus.DOWNLOADING)
            updateList.add(it)
        }
        // Pushes only the captured views, addressing the row by a new pattern data that uses
        // uniqueId for both arguments.
        uiHandler?.updateData(ZPlatformContentPatternData(uniquieId, uniquieId),updateList)
    }

    fun bindAttachmentItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ) {
        items.forEach {
            when (it.key) {
                "zpAttachmentDownloadLabel" -> {
                    // With no recorded status, the layout's own visibility is left unchanged.
                    downloadAllStatus[data.uniqueId]?.let { downloadStatus ->
                        it.isHide = (downloadStatus != DownloadStatus.DOWNLOAD_NOT_STARTED)
                    }
                    // Keeping the view lets updateDownloadStatus change it later without a rebind.
                    downloadAllLabelViewMap[data.uniqueId] = it
                    it.setData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_download_all
                        )
                    )

                }

                "zpProgressView" -> {
                    downloadAllStatus[data.uniqueId]?.let { downloadStatus ->
                        it.isHide = (downloadStatus != DownloadStatus.DOWNLOADING)
                    }
                    downloadAllProgressViewMap[data.uniqueId] = it
                }

                "zpTickIcon" -> {
                    downloadAllStatus[data.uniqueId]?.let { downloadStatus ->
                        it.isHide = (downloadStatus != DownloadStatus.DOWNLOADED)
                    }
                    it.setImageData(nativeImage = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_select))
                    downloadAllTickIconViewMap[data.uniqueId] = it
                }
            }
        }
    }


    /// End: File Attachments Download Action

    override fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindSectionItem(data, items)
    }

    override fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindNestedListItem(data, items)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindListItem(data, items)
    }

    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindSearch(items)
    }

    /**
     * Marks the error as shown; nothing in this class sets the flag back. The no-data header is
     * formatted with searchString, and the dark-theme flag chooses which image is passed as
     * noDataTitle.
     */
    override fun bindDataError(
        uiStateType: ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        isErrorShowing = true
        return ZDPCommonUtil.getInstance(context).bindErrorData(
            uiStateType, items,
            serverErrorHeaderRes,
            serverErrorDescRes,
            deskCommonUtil.getString(context, noDataErrorHeaderRes, searchString),
            addBtnMsg,
            noDataErrorDesc = noDataErrorDescRes,
            noDataTitle = if (deskCommonUtil.isDarkTheme()) noDataErrorImgDark else noDataErrorImg
        )
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        return ZDPCommonUtil.getInstance(context).bindPoweredBy(items)
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindItems(data, items)
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpback" -> {
                    it.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_arrow_back)
                    )
                }

                "zpsearchicon" -> {
                    it.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_action_search
                        )
                    )
                    // The search icon is hidden if search is unavailable on this screen, the side
                    // menu is hidden, or global search is turned off.
                    it.isHide =
                        (!isSearchAvailale || isHideSideMenu || !deskCommonUtil.isGlobalSearchEnabled())
                }

                "zpMenu" -> {
                    // The menu is hidden if this screen hides the side menu or the side menu
                    // feature is disabled.
                    it.isHide = isHideSideMenu || !deskCommonUtil.isSideMenuEnabled()
                    it.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_menu_hamburger
                        )
                    )
                }

                "zpscreentitle" -> {
                    it.setData(screenTitle)
                }

                "zpIndicatorView" -> {
                    // Only the reference is stored; showHideToolbarProgress later toggles it and
                    // re-renders the top bar.
                    toolBarProgressBar = it
                }

                "zpLanguage" -> {
                    // Shows the language captured in localLanguage, which initialize and a
                    // detected language change refresh.
                    it.setData(ZDPCommonUtil.getInstance(context).getDisplayLanguage(localLanguage))
                }

                "zpLanguageDownArrow" -> {
                    it.setImageData(
                        nativeImage = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_arrow_down)
                    )
                }

                "zpLanguageHolder" -> {
                    it.isHide = !deskCommonUtil.isLangChooserEnabled(context)
                }
            }
        }
        return items
    }

    override fun downloadImage(
        photoUrl: String,
        onCompletion: (GlideUrl?, String?) -> Unit
    ) {
        // The completion is wrapped together with the photoUrl it was requested for, and URL
        // building is left to buildLogoURL.
        deskCommonUtil.buildLogoURL(
            context,
            photoUrl,
            ImgUrlCallbackWithId(photoUrl, onCompletion)
        )
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return super.getDiffUtil()
    }

    override fun getLoadMoreOffset(): Int {
        return super.getLoadMoreOffset()
    }

    override fun getZPlatformListHeaderData(
        onHeaderData: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ): Boolean {
        return super.getZPlatformListHeaderData(onHeaderData, onFail)
    }

    override fun getZPlatformSuggestionData(text: CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        return super.getZPlatformSuggestionData(text)
    }



    override fun getZPlatformViewPagerData(
        pagerKey: String,
        pageReloadKey: String
    ): ArrayList<ZPlatformPageContentPatternData>? {
        return super.getZPlatformViewPagerData(pagerKey, pageReloadKey)
    }

    /**
     * Call order matters: the handlers set here must exist before the UI helpers below do
     * anything, because they all reach the UI through uiHandler.
     */
    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Initial error messages
        serverErrorDescRes = deskCommonUtil.getString(
            context, R.string.DeskPortal_errormsg_server_error_desc
        )
        noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Nodatamsg_general)

        // Set data & handlers
        uiHandler = listUIHandler
        navHandler = navigationHandler
        savedInstanceBundle = listUIHandler.getSavedInstanceState()
        // reqKey and screenTitle come from the arguments, on a fresh start and on recreation; a
        // missing key keeps the current value.
        if (bundle != null) {
            // The safe calls are redundant inside the null check. A missing key keeps the field's
            // current value.
            reqKey = bundle?.getString("reqKey") ?: reqKey
            screenTitle = bundle?.getString("screenTitle") ?: screenTitle
        }
        // Bundle.getBoolean returns false for a missing key, so any non-null bundle without the
        // flag resets it to false.
        bundle?.let { isSearchEnabled = it.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH) }
        bundle?.let { isHideSideMenu = it.getBoolean("isHideSideMenu") }
        // Refreshes the snapshot so that a later language check compares against the language in
        // use at this start.
        localLanguage = deskCommonUtil.getLanguage()
    }

    /**
     * Three outcomes. If rows are shown and the error code is 101, a toast appears and the rows
     * stay. Otherwise, if rows are shown and a later page failed, load-more is just turned off;
     * for example, 20 rows, fromIdx 21 and any other code keep the rows. Otherwise the rows are
     * cleared and the full error state is shown.
     */
    fun checkDataAndInvokeOnFail(
        onFail: (ZPUIStateType) -> Unit,
        e: ZDPortalException?
    ) {
        if (currentListData.isNotEmpty() && e != null && e.getErrorCode() == 101) {
            invokeOnFail(onFail, e, true)
        } else if (currentListData.isNotEmpty() && fromIdx != 1) {
            uiHandler?.enableLoadMore(false)
        } else {
            currentListData.clear()
            invokeOnFail(onFail, e)
        }
    }

    /**
     * Same decision as checkDataAndInvokeOnFail: a toast for code 101 with rows shown, load-more
     * stopped for a failed later page, and otherwise a cleared list with the full error state.
     */
    fun handleListError(
        onFail: (ZPUIStateType) -> Unit,
        e: ZDPortalException?
    ) {
        if (currentListData.isNotEmpty() && e != null && e.getErrorCode() == 101) {
            invokeOnFail(onFail, e, true)
        } else if (currentListData.isNotEmpty() && fromIdx != 1) {
            uiHandler?.enableLoadMore(false)
        } else {
            currentListData.clear()
            invokeOnFail(onFail, e)
        }
    }

    override fun isItemCacheNeeded(): Boolean {
        return super.isItemCacheNeeded()
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        // Removes this screen from the remove list before leaving, so resumeFromBackStack logic
        // elsewhere no longer pops it.
        ZDPCommonUtil.getInstance(context).removeFromRemoveList(this)
        if(needToPassDataOnBackPress) {
            // When a subclass asks for it, the bundle from getBundleForBackPress goes back under
            // the reqKey this screen was opened with.
            return Pair(false, Pair(reqKey, getBundleForBackPress()))
        }
        return super.onBackPressed()
    }

    override fun onCheckPermissionsResult(result: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(result)
    }

    override fun onCheckedChange(formKey: String, key: String, checked: Boolean) {
        super.onCheckedChange(formKey, key, checked)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
    }

    override fun onFocusChange(formKey: String, key: String, hasFocus: Boolean) {
        super.onFocusChange(formKey, key, hasFocus)
    }

    override fun onListRendered() {
        super.onListRendered()
    }

    override fun onPageSelected(pagerKey: String, pageReloadKey: String, position: Int) {
        super.onPageSelected(pagerKey, pageReloadKey, position)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(result: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(result)
    }

    /**
     * The base handling runs first, then the download-all result or a refresh request is
     * processed.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)

        if (requestKey == "zpAttachmentDownloadAll") {
            // The document writer returns its Intent under "ZPlatformResultIntent". A missing
            // intent or URI, such as a cancelled picker, leaves everything unchanged.
            val uri = (bundle?.get("ZPlatformResultIntent") as Intent?)?.data
            uri?.let {
                // The event's screen value is taken from the type of the first picked attachment.
                zdpCommonUtil.triggerAttachmentEvent(
                    isDownload = true,
                    screen = dataList?.get(0)?.type
                )
                selectedItem?.apply {
                    // The row shows progress before the download begins. The two action objects
                    // receive this binder and the row so that the finished or not-started outcome
                    // can update that row.
                    updateDownloadStatus(DownloadStatus.DOWNLOADING, this.uniqueId)
                    dataList?.let { attachmentUtil.downloadAll(
                            it,
                            uri,
                            DownloadAllCompleteAction(this@ZDPortalListBinder, this),
                            DownloadNotStartedAction(this@ZDPortalListBinder,this)
                    )}
                }
            }
        } else {
            bundle?.let {
                // Any other result carrying needRefresh set to true reloads the list from the
                // first page.
                if (it.getBoolean("needRefresh")) {
                    handleSilentRefresh()
                }
            }
        }
    }


    /**
     * Shows the top-bar progress, resets paging to the first page and swaps in a new empty list
     * before asking the UI to reload. On failure, invokeOnFail hides the progress again.
     */
    open fun handleSilentRefresh() {
        showHideToolbarProgress(true)
        fromIdx = 1
        currentListData = arrayListOf()
        uiHandler?.refresh()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
    }

    override fun onTextChange(formKey: String, key: String, text: String?) {
        super.onTextChange(formKey, key, text)
    }

    override fun onTextSubmit(formKey: String, key: String, text: String?) {
        super.onTextSubmit(formKey, key, text)
    }

    override fun onWebContentLoaded(requestData: String, uniqueId: String) {
        super.onWebContentLoaded(requestData, uniqueId)
    }

    override fun passData(): Bundle? {
        return super.passData()
    }

    /**
     * If this screen is on the remove list, it pops itself so a side-menu jump can close stacked
     * screens. Otherwise, if its module differs from the side menu's selection, it sends
     * "reqKeySideMenu" with its module id. Separately, a language change restarts the fragment
     * with a fresh snapshot.
     */
    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // side menu navigation handle
        if (ZDPCommonUtil.getInstance(context).isAvailableInRemoveList(this)) {
            navHandler?.onBackPressed()
        } else if(currentModuleId != null && zdpCommonUtil.currentSelectedModule != currentModuleId) {
            navHandler?.setResult("reqKeySideMenu", Bundle().apply {
                putString("currentModuleId", currentModuleId)
            })
        }
        if(deskCommonUtil.isLanguageChanged(localLanguage)) {
            isLocaleChanged = true
            localLanguage = deskCommonUtil.getLanguage()
            navHandler?.restartFragment()
        }
    }

    /**
     * Always carries the action as "reqKey". The language picker adds the picklist bundle with the
     * current language preselected, and search adds the module and the KB and community category
     * ids, which may be null. Other actions get only "reqKey".
     */
    open fun getBundle(actionKey: String): Bundle {
        return Bundle().apply {
            putString("reqKey", actionKey)
            if (actionKey == "onLangChoserClick") {
                putAll(
                    zdpCommonUtil.getBundleForPickList(
                        zdpCommonUtil.getMapForLangMenu(),
                        deskCommonUtil.getString(
                            context, R.string.DeskPortal_Dashboard_lang_title
                        ), localLanguage
                    )
                )
            } else if (actionKey == "zpsearch") {
                putString("currentModule", currentModuleId)
                putString("kbSearchCategoryId",currentKBSearchCategory)
                putString("communitySearchCategoryId",currentCommunitySearchCategory)
            }
        }
    }

    /**
     * Hook for the data returned by onBackPressed when needToPassDataOnBackPress is set; the base
     * returns an empty bundle.
     */
    open fun getBundleForBackPress(): Bundle {
        return Bundle()

    }

    /** Sets the title and redraws the top bar; named apart from screenTitle's own JVM setter. */
    @JvmName("updateScreenTitle")
    fun setScreenTitle(title: String) {
        // Stores the title that bindTopNavigation shows for "zpscreentitle", then asks for the top
        // bar to be rendered again so it appears.
        screenTitle = title
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
    }

    /**
     * Hook run for "zpRetry"; the base does nothing.
     */
    open fun retryAction() {

    }

    /**
     * Does nothing until bindTopNavigation has captured the indicator view.
     */
    fun showHideToolbarProgress(show: Boolean) {
        toolBarProgressBar?.let {
            it.isHide = !show
            uiHandler?.updateSegmentItemUI(
                segmentType = ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                data = it
            )
        }
    }

    /**
     * Always hides the top-bar progress and disables load-more. When showInSnackBar is true, a
     * toast shows the message chosen from e. When it is false or null, the list is cleared and the
     * full error state is delegated to ZDPCommonUtil.
     */
    fun invokeOnFail(
        onFail: (ZPUIStateType) -> Unit,
        e: ZDPortalException?,
        showInSnackBar: Boolean? = false
    ) {
        showHideToolbarProgress(false)
        uiHandler?.enableLoadMore(false)
        if (showInSnackBar == true) {
            uiHandler?.showToast(
                deskCommonUtil.getString(
                    context, ZDPCommonUtil.getInstance(context)
                    .getErrorMessage(
                            e,
                            serverErrorHeaderRes,
                            networkErrorToastRes,
                            noDataErrorHeaderRes
                        )
                )
            )
        } else {
            uiHandler?.clearData()
            ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, e, showInSnackBar)
        }
    }

    /**
     * Overridable point for analytics. The base forwards to checkAndTriggerEvent, and source and
     * id default to null.
     */
    open fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        screen: ZDPEvents.EventScreen?,
        source: ZDPEvents.EventSource? = null,
        id: String? = null
    ) {
        deskCommonUtil.checkAndTriggerEvent(eventName, screen, source, id)
    }

}
