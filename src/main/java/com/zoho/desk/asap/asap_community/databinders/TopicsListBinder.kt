/*
 * Drives a community topic list screen: it loads topics from the remote repository, the local
 * topic cache or a search query, and binds the filter, sort and tag header views. initialize reads
 * the launch Bundle into category, lock, list-type, tag and sort state, then renders the UI
 * segments. getZPlatformListData uses that state to pick one data source and hands paging to the
 * callback objects. Filter and sort pickers are opened through doPerform and getBundle, and
 * onResultData applies their picks. Each pick resets fromIdx to 1, clears the list data and
 * refreshes, so the list reloads from its first page.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.utils.CommunityConfigManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicsListBinder(c: Context) : TopicListBinder(c) {

    /**
     * Set from the "userId" launch argument and passed to every getTopics call. While it is
     * non-null, the filter picker is told that status filtering is not allowed.
     */
    private var userIdToCheckPost: String? = null
    private var isSticky = false
    /**
     * Taken from the "isFromCateg" argument. When true, handleSilentRefresh reloads from the local
     * topic cache, and a new topic clears and refetches that category.
     */
    private var needSync = false
    /**
     * One-shot flag set by handleSilentRefresh. The next getZPlatformListData call reads it and
     * clears it.
     */
    private var silentRefresh = false
    private var parentCategoryId: String? = null
    /**
     * Permission strings of the opened category. getBundle checks this list for "RESPOND" before
     * opening a topic.
     */
    private var categPerm: List<String>? = null
    /**
     * After initialize this also includes the parent's lock, so a locked parent marks its child as
     * locked.
     */
    private var isCategoryLocked = false
    private var isParentLocked = false

    /**
     * Resource ids that bindItems renders and onResultData changes. Because they are kept here, a
     * later re-bind shows the latest filter and sort choice.
     */
    private var currentTopicTypeIconRes: Int? = null
    private var currentTopicTypeIconColor: Int? = null
    private var currentTopicTypeLabelRes: Int? = null
    private var currentTopicSortLabelRes: Int? = null
    private var currentTopicSortOption: String? = null

    /**
     * Header views kept from the last bindItems call, so that filter and sort results can update
     * them in place. They are null until the floating header has been bound.
     */
    private var topicTypeIconView: ZPlatformViewData? = null
    private var topicTypeLabelView: ZPlatformViewData? = null
    private var topicSortLabelView: ZPlatformViewData? = null

    private var hideFilter = false
    private var searchCategory: String? = null
    /**
     * Built lazily by getMapForSortOption, then reused for the life of the binder.
     */
    private var sortOptionsMap: LinkedHashMap<String, String>? = null

    private var titleToShow = deskCommonUtil.getString(this@TopicsListBinder.context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_community_title)
    private var currentTopicStatus: String? = null



    /**
     * Maps the sort id to its label. The two publish-date ids get their own labels. Any other
     * value, including null, falls back to the relevance label.
     */
    private fun changeSortLabelValue() {
        currentTopicSortLabelRes = when(currentTopicSortOption) {
            "122334" -> {
                com.zoho.desk.asap.asap_community.R.string.DeskPortal_Label_SortOption_publish_date_new
            }
            "122335" -> {
                com.zoho.desk.asap.asap_community.R.string.DeskPortal_Label_SortOption_publish_date_old
            }
            else -> {
                com.zoho.desk.asap.common.R.string.DeskPortal_Label_SortOption_relevance
            }
        }

    }

    /**
     * A LinkedHashMap keeps insertion order, so the picker lists relevance first and then the two
     * publish-date options. Labels are resolved only once, on the first call.
     */
    private fun getMapForSortOption(): LinkedHashMap<String, String> {
        if (sortOptionsMap == null) {
            sortOptionsMap = linkedMapOf()
            sortOptionsMap!!["122333"] = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_SortOption_relevance)
            sortOptionsMap!!["122334"] = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Label_SortOption_publish_date_new)
            sortOptionsMap!!["122335"] = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Label_SortOption_publish_date_old)
        }
        return sortOptionsMap!!
    }

    /**
     * Runs after the parent has bound the item. It fills the header views from the current filter,
     * sort and tag state and keeps references to the views that change later.
     */
    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindItems(data, items)
        items.forEach {
            when(it.key) {
                "zpTopicTypeIcon" -> {
                    topicTypeIconView = it
                    it.setImageData(
                        nativeImage = currentTopicTypeIconRes?.let { deskCommonUtil.getDrawable(context,it) }
                    )
                    // The tint is applied only when a color is known. Otherwise the view keeps
                    // whatever color it had.
                    currentTopicTypeIconColor?.let {
                        it1 -> it.setDataColor(
                        it1)
                    }
                }

                "zptopicfilter" -> {
                    it.setImageData(nativeImage = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_filter))
                }

                "zpSortDownArrow" -> {
                    it.setImageData(nativeImage = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_down_arrow))
                }

                "baseStackHolder" -> {
                    // hideFilter is set when the screen is opened for one fixed topic type, so the
                    // filter and sort stack is hidden.
                    it.setHide(hideFilter)
                }

                "zpTopicTypeLabel" -> {
                    topicTypeLabelView = it
                    it.setData(currentTopicTypeLabelRes?.let { deskCommonUtil.getString(context, it) })
                }

                "zpSortTypeLabel" -> {
                    topicSortLabelView = it
                    it.setData(currentTopicSortLabelRes?.let { deskCommonUtil.getString(context, it) })
                }

                "zpTagHeader" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_tags_header,selectedTag))
                    // The tag header is shown only when a non-empty tag was given at launch.
                    it.setHide(selectedTag.isNullOrEmpty())
                }
            }
        }
        return items
    }

    /**
     * selectedTopic is overwritten on every action. It becomes null when the action carries no
     * TopicEntity, for example a filter tap.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        val selectedData = (data as? ZPlatformContentPatternData)?.data
        selectedTopic = selectedData as? TopicEntity
        when (actionKey) {
            "topicFilter" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey)
                        .add().passData(getBundle(actionKey)).build()
                )
            }
            "sortFilter" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey)
                        .add().passData(getBundle(actionKey)).build()
                )
            }
            "zpListAction" -> {
                // In global search, a topic tap goes straight to the detail screen with this
                // binder's own bundle. The list path below defers to the parent instead.
                if (isSearchEnabled) {
                    triggerAnEvent(ZDPEvents.EventName.SEARCH_TOPIC_CLICK, ZDPEvents.EventScreen.GLOBAL_SEARCH)
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke()
                        .add()
                        .setNavigationKey("communityTopicDetailScreen")
                        .passData(getBundle(actionKey))
                        .build())
                } else {
                    // The first matching case wins. For example, a sticky list that also has a tag
                    // reports STICKY_TOPICS_LIST, and an announcement list reports
                    // ANNOUNCEMENT_TOPICS_LIST whatever its other flags. A categoryId of "-1"
                    // counts as no category.
                    val screen = when {
                        currentTopicType == "ANNOUNCEMENT" -> ZDPEvents.EventScreen.ANNOUNCEMENT_TOPICS_LIST
                        isSticky -> ZDPEvents.EventScreen.STICKY_TOPICS_LIST
                        selectedTag != null -> ZDPEvents.EventScreen.TAGS_TOPICS_LIST
                        categoryId != null && categoryId != "-1" -> ZDPEvents.EventScreen.TOPICS_LIST
                        else -> ZDPEvents.EventScreen.RECENT_TOPIC_LIST
                    }
                    triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_CLICK, screen)
                    super.doPerform(actionKey, data)
                }
            }
            else -> super.doPerform(actionKey, data)
        }
    }

    /**
     * Starts from the parent's bundle and adds the extras each action needs. For "zpsearch" with a
     * tag, it returns a new bundle instead.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "topicFilter" -> {
                bundle.putString("currentFilterStatus", currentTopicStatus)
                // Status filtering is offered only on a plain list. It is turned off in search and
                // on a single user's topics.
                bundle.putBoolean("isStatusAllowed", userIdToCheckPost == null && !isSearchEnabled)
                // The unreplied-posts option is offered only when no tag is selected.
                bundle.putBoolean("isUnRepliedPost", selectedTag.isNullOrEmpty())
                bundle.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, isSearchEnabled)
                bundle.putString("currentFilter", currentTopicType)
                bundle.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH,
                    isSearchEnabled
                )
            }
            "zpListAction" -> {
                bundle.putBoolean(
                    ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH,
                    isSearchEnabled
                )
                bundle.putBoolean(
                    "isHideSideMenu",
                    isHideSideMenu
                )
                // The lock and permission flags are added only when the screen was opened with
                // category data.
                categData?.let {
                    bundle.putBoolean("isLocked", isCategoryLocked)
                    bundle.putBoolean(
                        "communityPermission",
                        categPerm?.contains("RESPOND")
                            ?: let { return@let true })
                }
            }
            "zpsearch" -> {
                // With a tag selected, the search screen gets only the module and KB search
                // category. The parent's extras are dropped.
                if (this.selectedTag != null) {
                    return Bundle().also {
                        it.putString("currentModule",
                            currentModuleId
                        )
                        it.putString("kbSearchCategoryId",
                            currentKBSearchCategory
                        )
                    }
                }
            }
            "sortFilter" -> {
                // The pick-list extras are added only once a sort option is set. Before that, the
                // bundle carries only the parent's data.
                currentTopicSortOption?.also {
                    zdpCommonUtil.let { zdpCommonUtil ->
                        bundle.putAll(zdpCommonUtil.getBundleForPickList(getMapForSortOption(),
                            deskCommonUtil.getString(context, R.string.DeskPortal_Label_sory_by),
                            it))
                    }
                }
            }
        }
        return bundle
    }

    /**
     * Page size. It is also the threshold: a cached list of at least this many items is treated as
     * having more to load.
     */
    override fun getLoadMoreOffset(): Int
            = 25

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        retry: String?,
        isPaginated: Boolean
    ) {
        // A non-paginated request with data already in memory re-delivers that data without a
        // fetch, for example after a re-render.
        if (!isPaginated && currentListData.isNotEmpty()) {
            onListSuccess.invoke(currentListData)
            return
        }
        // A paging request after the last page is ignored, and neither callback is invoked.
        if (isPaginated && !isLoadMoreAvailable) {
            return
        }
        // The default empty-state text for topic lists. The search branch below replaces it.
        noDataErrorHeaderRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Errormsg_no_topics
        noDataErrorDescRes = ""

        val callBack = TopicsListRenderer(this@TopicsListBinder, onListSuccess)

        val searchCallBack = TopicsSearchResultHandler(this@TopicsListBinder, onListSuccess)

        val failureHandler = TopicsListFailureHandler(this@TopicsListBinder, onListSuccess, onFail)
        if (isSearchEnabled) {
            // A blank or null query does not reach the repository. The screen shows the "start
            // search" empty state instead.
            searchString?.takeIf { it.isNotBlank() }?.also {
                noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search
                noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search_night
                noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDescRes = ""
                communityRepository.searchTopics(it, fromIdx, currentTopicType, searchCategory, currentTopicSortOption, searchCallBack, failureHandler)
            } ?: run {
                noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_Label_start_search
                noDataErrorDescRes = ""
                noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_start_search
                noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_start_search_night
                onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            }
        }
        else if (silentRefresh) {
            silentRefresh = false
            val cacheList = communityDB.deskTopicDAO().getTopics(categoryId, currentTopicType, currentTopicStatus)
            // The next page starts after the cached rows. For example, 25 cached topics give
            // fromIdx 26, and load more stays on because 25 >= 25.
            fromIdx = cacheList.size + 1
            convertDataAndRenderList(cacheList, onListSuccess, cacheList.size >= getLoadMoreOffset(), true)
        } else {
            // The normal path fetches from fromIdx, filtered by user, category, sticky, type,
            // status and tag. needSync is passed through with the request.
            this@TopicsListBinder.communityRepository.getTopics(
                userIdToCheckPost,
                categoryId,
                isSticky,
                currentTopicType,
                currentTopicStatus,
                null,
                null,
                fromIdx,
                needSync,
                tagName = selectedTag,
                onSuccess = callBack,
                onFailure = failureHandler
            )
        }
    }

    /**
     * Without needSync this defers to the parent. With it, the list is cleared and rebuilt from
     * the cache on the next load.
     */
    override fun handleSilentRefresh() {
        if (!needSync) {
            super.handleSilentRefresh()
            return
        }
        currentListData.clear()
        silentRefresh = true
        // Paging restarts from the first topic. It must be set before refresh, which triggers the
        // load.
        fromIdx = 1
        uiHandler?.refresh()
    }

    /**
     * The order of steps matters. The parent runs first, then the launch arguments fill the state,
     * then onSuccess is called, and only then are segments rendered and results subscribed.
     */
    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // A fixed topic type from the launch arguments hides the filter. The launch event fires
        // only on a fresh start, not on restore.
        bundle?.getString("status")?.also {
            hideFilter = true
            currentTopicType = it
            if (savedInstanceBundle == null) {
                triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPICS_LAUNCH, ZDPEvents.EventScreen.TOPICS_LIST, ZDPEvents.EventSource.LAUNCH_WITH_TOPIC_TYPE, currentTopicType)
            }
        }
        // Defaults apply only when nothing is set yet, so values already present are kept.
        currentTopicTypeLabelRes = currentTopicTypeLabelRes?: com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_filterLabel
        currentTopicTypeIconRes = currentTopicTypeIconRes?: com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_topic_type
        // The icon color follows the current topic type, which may still be null here.
        currentTopicTypeIconColor = CommunityConfigManager.getInstance().getTopicTypeDrawableAndColor(currentTopicType).second
        // Category data arrives as JSON. It sets the category id, title and permissions, and syncs
        // the side menu to the parent and child ids.
        bundle?.getString("categData")?.also {
            categData = gson.fromJson(it, CommunityCategoryEntity::class.java)
            categData?.also {
                categoryId = it.id
                titleToShow = it.name
                categPerm = it.permissions
                screenTitle = it.name
                syncCategIdToSideMenu(categData?.parentCategoryId, categoryId)
            }
        }
        searchCategory = bundle?.getString("communitySearchCategoryId")
        // Runs after the categData block, so an explicit "communityCategId" wins over the id
        // inside the category JSON.
        bundle?.getString("communityCategId")?.also { categoryId = it }
        bundle?.getString("communityParentCategId")?.also { parentCategoryId = it }
        bundle?.also { isCategoryLocked = it.getBoolean("isLocked") }
        bundle?.also { isParentLocked = it.getBoolean("isParentLocked") }
        bundle?.getString("listType")?.also {
            listType = it
            when (listType) {
                "ANNOUNCEMENT" -> {
                    // On restore, the announcement defaults are skipped, so the restored filter
                    // state is not overwritten.
                    if (savedInstanceBundle != null) {
                        return@also
                    }
                    currentTopicType = "ANNOUNCEMENT"
                    val iconPair = CommunityConfigManager.getInstance().getTopicTypeDrawableAndColor(currentTopicType)
                    currentTopicTypeIconRes = iconPair.first
                    currentTopicTypeIconColor = iconPair.second
                    currentTopicTypeLabelRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_type_announcement
                }
                "stickyPosts" -> {
                    isSticky = true
                }
            }
        }
        bundle?.getString("userId")?.let {
            userIdToCheckPost = it
            if (savedInstanceBundle == null) {
                triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPICS_LAUNCH, ZDPEvents.EventScreen.TOPICS_LIST, ZDPEvents.EventSource.USER_TOPICS)
            }

        }
        // The launch sort option is taken only while none is set, so a sort the user picked is not
        // overwritten by the launch value.
        if (currentTopicSortOption == null) {
            bundle?.getString("sortOption")?.also {
                currentTopicSortOption = it
                changeSortLabelValue()
            }
        }
        selectedTag = bundle?.getString("selectedTag")
        needSync = bundle?.getBoolean("isFromCateg", false)?: false
        // A locked parent locks the list as well. isLocked is updated before onSuccess, but
        // isCategoryLocked is updated after it.
        isLocked = isCategoryLocked || isParentLocked
        onSuccess.invoke()
        isCategoryLocked = isCategoryLocked || isParentLocked
        titleToShow = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_community_title)
        screenTitle = titleToShow
        // Every segment is re-rendered so the headers pick up the state set above.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // Listens for the new-topic result. The search-text result is subscribed only in search
        // mode.
        navHandler?.subscribeForResult("addTopicRes")
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.COMMUNITY_ID)
        }
        // The current category becomes the search scope for later searches.
        currentCommunitySearchCategory = categoryId
    }

    /**
     * Applies the results of screens opened from here, after the parent has handled them.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when (requestKey) {
            "addTopicRes" -> {
                // A null bundle means nothing was posted, so the list is left unchanged.
                if (bundle != null) {
                    if (needSync) {
                        // The cached topics of this category are deleted before page 1 is
                        // refetched. The silent-refresh callbacks then handle the new data.
                        communityDB.deskTopicDAO().deleteTopicsByCategory(categoryId)
                        communityRepository.getTopics(
                            userIdToCheckPost,
                            categoryId,
                            isSticky,
                            currentTopicType,
                            currentTopicStatus,
                            null,
                            null,
                            1,
                            needSync,
                            tagName = selectedTag,
                            onSuccess = TopicsSilentRefreshCallback(this@TopicsListBinder),
                            onFailure = TopicsSilentRefreshHandler(this@TopicsListBinder)
                        )
                    } else {
                        handleSilentRefresh()
                    }
                    // Runs in both branches, once the refresh has been started.
                    resumeFromBackStack()
                }
            } ZDPCommonConstants.COMMUNITY_ID -> {
                val searchText = bundle?.getString("searchString")
                // Only a changed query resets paging and reloads, so returning with the same text
                // keeps the current results.
                if (searchText != searchString) {
                    searchString = searchText
                    fromIdx = 1
                    currentListData.clear()
                    uiHandler?.refresh()
                }

            }
            "topicFilter" -> {
                // No "currentFilter" means no choice was made, and nothing changes. The icon and
                // label are still recomputed before the change check.
                bundle?.getString("currentFilter")?.also { filter ->
                    var topicType: String? = filter
                    val status = bundle.getString("currentFilterStatus")
                    currentTopicTypeIconRes = com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_topic_type
                    when (filter) {
                        "IDEA" -> currentTopicTypeLabelRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_type_idea
                        "DISCUSSION" -> currentTopicTypeLabelRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_type_discussion
                        "QUESTION" -> currentTopicTypeLabelRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_type_question
                        "PROBLEM" -> currentTopicTypeLabelRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_type_problem
                        "ANNOUNCEMENT" -> currentTopicTypeLabelRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_type_announcement
                        "UNREPLIEDPOSTS" -> {
                            currentTopicTypeLabelRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_status_UNREPLIEDPOST
                        }
                        "ALLTOPICS" -> {
                            currentTopicTypeLabelRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_filterLabel
                            // All topics means no type filter
                            topicType = null
                        }
                    }
                    // The icon and color come from the config for the chosen type. "ALLTOPICS"
                    // passes null here.
                    val iconPair = CommunityConfigManager.getInstance().getTopicTypeDrawableAndColor(topicType)
                    currentTopicTypeIconRes = iconPair.first
                    currentTopicTypeIconColor = iconPair.second
                    // Views are updated and data reloaded only when the type or status really
                    // changed. Reselecting QUESTION with the same status does nothing visible.
                    if (topicType != currentTopicType || status != currentTopicStatus) {
                        val updateSet = arrayListOf<ZPlatformViewData>()
                        topicTypeLabelView?.also {
                            it.setData(currentTopicTypeLabelRes?.let { this.deskCommonUtil.getString(context, it) })
                            updateSet.add(it)
                        }
                        // The icon is redrawn only when the type changed. A status-only change
                        // updates just the label.
                        if (topicType != currentTopicType) {
                            topicTypeIconView?.also {
                                it.setImageData(
                                    nativeImage = currentTopicTypeIconRes?.let { deskCommonUtil.getDrawable(context,it) }
                                )
                                currentTopicTypeIconColor?.let { it1 -> it.setDataColor(it1) }
                                updateSet.add(it)
                            }
                        }
                        currentTopicType = topicType
                        currentTopicStatus = status
                        fromIdx = 1
                        // A new list replaces the old one, so the reload fetches from the first
                        // page.
                        currentListData = arrayListOf()
                        uiHandler?.refresh()
                        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader, updateSet)
                        // The event value joins type and status. For example, type QUESTION with a
                        // status gives "QUESTION_" followed by that status, and with no status it
                        // gives just "QUESTION".
                        triggerAnEvent(if (isSearchEnabled) ZDPEvents.EventName.SEARCH_FILTER_SELECTION else ZDPEvents.EventName.COMMUNITY_FILTER_SELECTION,
                            ZDPEvents.EventScreen.TOPICS_LIST,
                            ZDPEvents.EventSource.TOPICS_TYPE_FILTER,
                            if (currentTopicStatus == null) currentTopicType else "${currentTopicType}_${currentTopicStatus}")
                    }
                }
            }
            "sortFilter" -> {
                // A changed sort id resets paging and reloads. The label is recomputed before it
                // is logged and shown.
                if (this@TopicsListBinder.currentTopicSortOption != bundle?.getString("selectedId")) {
                    this@TopicsListBinder.currentTopicSortOption = bundle?.getString("selectedId")
                    changeSortLabelValue()
                    fromIdx = 1
                    currentListData = arrayListOf()
                    uiHandler?.refresh()
                    val sortTypeLabel = currentTopicSortLabelRes?.let { this.deskCommonUtil.getString(context, it) }
                    triggerAnEvent(ZDPEvents.EventName.SEARCH_FILTER_SELECTION, ZDPEvents.EventScreen.GLOBAL_SEARCH, ZDPEvents.EventSource.TOPICS_SORT_BY, sortTypeLabel)
                    // The sort label view is updated only if it has already been bound.
                    topicSortLabelView?.also {
                        it.setData(sortTypeLabel)
                        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader, it)
                    }
                }
            }
        }
    }

    /**
     * After the parent's retry, the list is refreshed so a new load starts.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }
}
