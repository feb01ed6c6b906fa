/*
 * Searches across the tickets, Solutions and Community modules and opens the detail screen for a
 * tapped result. The search text arrives as a result under ZDPCommonConstants.ALL_ID. onResultData
 * stores it, clears the cached rows and resets paging, then asks the UI to refresh.
 * getZPlatformListData then either sends a globalSearch request through SearchResultCallback or,
 * when the text is blank, reports a start-search no-data state. Each result is a JsonObject whose
 * "module" field decides which fields bindListItem shows and which screen doPerform opens.
 * doPerform saves the tapped item's fields into properties before navigating, and getBundle reads
 * them back, so they must be set first.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class GlobalSearchBinder(c: Context) : ZDPortalListBinder(c) {

    /**
     * The repository is obtained once per binder, from the binder's context.
     */
    val apiRepository = DeskBaseAPIRepository.getInstance(context)

    /**
     * Module names taken from the "globalSearchPages" argument; they are sent as the searchModule
     * request parameter.
     */
    var searchPages: ArrayList<String>? = null
    var isLoadingMore: Boolean = false

    /**
     * module through categoryName are written by doPerform from the tapped result and read by
     * getBundle, so they only ever describe the most recent tap.
     */
    var module: String? = null
    var itemId: String? = null
    var ticketNumber: String? = null
    var topicSubject: String? = null
    var articleTitle: String? = null
    var categoryName: String? = null
    /**
     * Sent as the "from" request parameter, and set back to 1 whenever the search text changes.
     */
    var fromIndex = 1

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        (data.data as JsonObject?)?.let {
            val moduleName = it.get("module").asString
            var queryText = ""
            var contactName = ""
            var time = ""
            // The module picks the JSON fields to use: for "Solutions" the text comes from "title"
            // and the time from "createdTime". A module not listed here leaves all three strings
            // empty.
            when (moduleName) {
                "tickets" -> {
                    queryText = it.get("subject").asString
                    // The contactName view shows the module's section title rather than a person's
                    // name, for example the my-tickets title for a ticket.
                    contactName = deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Dashboard_myticket_title
                    )
                    time = it.get("customerResponseTime").asString
                }
                "Solutions" -> {
                    queryText = it.get("title").asString
                    contactName = deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Dashboard_helpcenter_title
                    )
                    time = it.get("createdTime").asString
                }
                "Community" -> {
                    queryText = it.get("subject").asString
                    contactName = deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Dashboard_community_title
                    )
                    time = it.get("createdTime").asString
                }
            }
            items.forEach {
                when (it.key) {
                    "subject" -> {
                        // The current searchString is passed along with the result text to the
                        // shared helper.
                        zdpCommonUtil.bindSearchResult(
                            it,
                            searchString,
                            queryText
                        )
                    }
                    "contactName" -> {
                        it.setData(contactName)
                    }
                    "dueDate" -> {
                        it.setData(deskCommonUtil.getDisplayTimeString(context, time).toString())
                    }
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base handling runs for every action key; only "openDetail" adds navigation here.
        super.doPerform(actionKey, data)
        if (actionKey == "openDetail") {
            (data as ZPlatformContentPatternData).let {
                (it.data as JsonObject?)?.let { jsonObject ->
                    itemId = jsonObject.get("id").asString
                    // module and itemId are stored before the branch, because getBundle reads them
                    // when passData(getBundle(actionKey)) is evaluated below.
                    module = jsonObject.get("module").asString
                    when (module) {
                        "tickets" -> {
                            ticketNumber = jsonObject.get("ticketNumber").asString
                            navHandler?.startNavigation(
                                ZPlatformNavigationData()
                                    .add()
                                    .setNavigationKey("ticketDetailScreen")
                                    .passData(getBundle(actionKey))
                                    .build()
                            )
                        }
                        "Community" -> {
                            // For topics and articles, an event carrying the item's permalink is
                            // sent before navigation starts.
                            triggerAnEvent(
                                ZDPEvents.EventName.SEARCH_TOPIC_CLICK,
                                ZDPEvents.EventScreen.GLOBAL_SEARCH,
                                null,
                                jsonObject.get("permalink").asString
                            )
                            topicSubject = jsonObject.get("subject").asString
                            navHandler?.startNavigation(
                                ZPlatformNavigationData()
                                    .add()
                                    .setNavigationKey("communityTopicDetailScreen")
                                    .passData(getBundle(actionKey))
                                    .build()
                            )
                        }
                        "Solutions" -> {
                            articleTitle = jsonObject.get("title").asString
                            val categoryObject = jsonObject.get("category")
                            // "category" must be a JSON object; its "name" becomes the
                            // categoryName bundle entry.
                            categoryName = categoryObject.asJsonObject.get("name").asString
                            triggerAnEvent(
                                ZDPEvents.EventName.SEARCH_ARTICLE_CLICK,
                                ZDPEvents.EventScreen.GLOBAL_SEARCH,
                                null,
                                jsonObject.get("permalink").asString
                            )
                            navHandler?.startNavigation(
                                ZPlatformNavigationData()
                                    .add()
                                    .setNavigationKey("kbArticleDetailScreen")
                                    .passData(getBundle(actionKey))
                                    .build()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // Other action keys get the base bundle unchanged.
        val bundle = super.getBundle(actionKey)
        if (actionKey == "openDetail") {
            // Worked example: tapping a ticket result with id "5" and ticketNumber "101" yields
            // ticketId "5", ticketNumber "101" and isHideSideMenu true.
            when (module) {
                "tickets" -> {
                    bundle.putString("ticketId", itemId)
                    bundle.putString("ticketNumber", ticketNumber)
                }

                "Community" -> {
                    bundle.putString("communityTopicId", itemId)
                    bundle.putString("topicSubject", topicSubject)
                    bundle.putString("isLocked", null)
                    bundle.putString("communityPermission", null)
                }

                "Solutions" -> {
                    bundle.putString("articleId", itemId)
                    bundle.putString("categoryName", categoryName)
                    bundle.putString("articleTitle", articleTitle)
                }
            }
            // Set for every openDetail, even when the module matches none of the branches.
            bundle.putBoolean("isHideSideMenu", true)
        }
        return bundle
    }

    override fun getLoadMoreOffset(): Int {
        // Equal to the "limit" of 50 sent with each search request.
        return 50
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        query: String?,
        isLoadMore: Boolean
    ) {
        // Cached rows are returned as they are unless the cache is empty or more rows are
        // requested. After onResultData clears the cache, the next call therefore hits the API.
        if (currentListData.isEmpty() || isLoadMore) {
            // A blank search string shows the start-search state instead of querying
            searchString?.takeIf { it.isNotBlank() }?.let {
                // The no-match image and header are set before the request, so any no-data state
                // that follows this search uses them instead of the start-search ones.
                noDataErrorImg = R.drawable.zdp_ic_error_search
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDescRes = ""
                val searchCallback = SearchResultCallback(this, onFail, it, onListSuccess)
                val map: HashMap<String, String> = HashMap()
                // After a new search text, fromIndex is 1, so the request asks for results from 1
                // with a limit of 50.
                map["from"] = fromIndex.toString()
                map["limit"] = "50"
                // Pages list as a comma-separated string without brackets or spaces
                map["searchModule"] =
                    searchPages.toString().removeSurrounding("[", "]").replace(" ", "")
                map["searchStr"] = it
                map["locale"] =
                    DeskCommonUtil.getInstance().getKBLocaleToSend(context)
                apiRepository.globalSearch(searchCallback, map)
            } ?: kotlin.run {
                noDataErrorHeaderRes = R.string.DeskPortal_Label_start_search
                noDataErrorDescRes = ""
                noDataErrorImg = R.drawable.zdp_ic_start_search
                noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            }

        } else {
            onListSuccess.invoke(currentListData)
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
        // A null bundle, or one without the key, leaves searchPages null.
        searchPages =
            bundle?.getStringArrayList("globalSearchPages")
        // Subscribing to ALL_ID is what lets search text sent under that key reach onResultData.
        navHandler?.subscribeForResult(ZDPCommonConstants.ALL_ID)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        onSuccess.invoke()
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        if (requestKey == ZDPCommonConstants.ALL_ID) {
            bundle?.let {
                val searchKey = it.getString("searchString")
                // A null text, or one equal to the current search, is ignored, so repeating a
                // search does not reload the list.
                if (searchKey != null && searchKey != searchString) {
                    searchString = searchKey
                    // The cache is cleared and fromIndex reset before the refresh, so the next
                    // list call finds no cached rows and queries from the first result.
                    currentListData.clear()
                    fromIndex = 1
                    uiHandler?.refresh()
                }
            }
        }
    }

    override fun retryAction() {
        super.retryAction()
        // After the base retry handling, the list is refreshed so the last search runs again.
        uiHandler?.refresh()
    }
}
