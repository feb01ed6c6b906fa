package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Binds a community category list: the root categories when categoryId is null, otherwise the
 * child categories of that category followed by four extra sections (announcements, most-discussed
 * topics, sticky posts, top contributors) that are fetched in parallel and inserted after the
 * categories.
 */
class CategoriesListBinder(c: Context) : CommunityCategoryBinder(c) {
    /**
     * Filled from the incoming category's permissions in initialize.
     */
    private var categPerm: List<String>? = null
    /**
     * uniqueId of the section whose show-more row was tapped; doPerform sets it before calling
     * getBundle, which sends it as "listType", so that order must be kept.
     */
    private var currentList: String? = null

    /**
     * Reassigned on every doPerform call, and becomes null when the tapped row holds no category,
     * so getBundle's fall-through adds category data only for category rows.
     */
    internal var selectedCategory: CommunityCategoryEntity? = null

    /**
     * Section ids; TOP_CONTRIB is compared in doPerform to choose the participant screen instead
     * of the topic list screen.
     */
    internal val MOST_DIS_TOPICS = "101"
    private val MOST_DIS_TOPICS_MORE = "201"
    internal val STICKY_POSTS = "102"
    private val STICKY_POSTS_MORE = "202"
    internal val ANNOUNCEMENTS = "103"
    private val ANNOUNCEMENTS_MORE = "203"
    internal val TOP_CONTRIB = "104"

    /**
     * Cached rows for each section; an empty list is what makes checkAndFetchSubList request that
     * section again, and doPerform checks membership in these lists to label the event source.
     */
    internal var mostDiscussedTopics = arrayListOf<ZPlatformContentPatternData>()
    internal var stickyPosts = arrayListOf<ZPlatformContentPatternData>()
    internal var announcements = arrayListOf<ZPlatformContentPatternData>()
    internal var topContributor = arrayListOf<ZPlatformContentPatternData>()

    internal var passedOnToNext = false

    /**
     * Cap on rows per section in getAsDataList; the sticky-posts request asks for this plus one,
     * i.e. 6.
     */
    val ITEM_COUNT_TO_SHOW = 5

    /**
     * At root level (categoryId null) nothing is fetched; otherwise only the sections still empty
     * are requested, each entering the shared group before its request and passing the group to
     * its success and failure handlers, so a repeat call skips sections already loaded.
     */
    internal fun checkAndFetchSubList() {
        categoryId ?: return
        val dispGroup = ASAPDispatcherGroup()
        if (mostDiscussedTopics.isEmpty()) {
            fetchMostDisTopics(dispGroup)
        }
        if (announcements.isEmpty()) {
            fetchAnnouncements(dispGroup)
        }
        if (stickyPosts.isEmpty()) {
            fetchStickyPosts(dispGroup)
        }
        if (topContributor.isEmpty()) {
            fetchContributors(dispGroup)
        }
        // Registered after every fetch has entered the group, and still called when no fetch
        // started because all four lists were already filled.
        dispGroup.notify(CategoriesSubListRefresher(this))
    }

    /**
     * Appends the non-empty sections in a fixed order (announcements, most discussed, sticky,
     * contributors) to both the backing list and the UI, then copies the result into oldListData
     * so the next diff starts from what is now shown.
     */
    internal fun checkAndInsertSubList() {
        if (announcements.isNotEmpty()) {
            currentListData.addAll(announcements)
            uiHandler?.insertData(announcements)
        }
        if (mostDiscussedTopics.isNotEmpty()) {
            currentListData.addAll(mostDiscussedTopics)
            uiHandler?.insertData(mostDiscussedTopics)
        }
        if (stickyPosts.isNotEmpty()) {
            currentListData.addAll(stickyPosts)
            uiHandler?.insertData(stickyPosts)
        }
        if (topContributor.isNotEmpty()) {
            currentListData.addAll(topContributor)
            uiHandler?.insertData(topContributor)
        }
        oldListData.clear()
        oldListData.addAll(currentListData)
    }

    /**
     * Requests type "ANNOUNCEMENT" with the literal 1 and 5 where the sticky-posts fetch passes 1
     * and ITEM_COUNT_TO_SHOW + 1; the third argument is false here and true there.
     */
    private fun fetchAnnouncements(dispGroup: ASAPDispatcherGroup) {
        dispGroup.enter()
        communityRepository.getTopics(
            null, categoryId, false, "ANNOUNCEMENT", null, null, null, 1, null, 5, null,
            CategoriesAnnouncementsCallback(this, dispGroup), DispatcherGroupLeaveHandler(dispGroup)
        )
    }

    /**
     * Top contributors for the current category, with the group passed to both the updater and the
     * failure handler.
     */
    private fun fetchContributors(dispGroup: ASAPDispatcherGroup) {
        dispGroup.enter()
        communityRepository.getTopContributors(
            categoryId, TopContributorsUpdater(this, dispGroup),
            DispatcherLeaveOnFailure(dispGroup)
        )
    }

    /**
     * Uses the "mostDiscussedTopics" key with 1 and 5, mirroring the announcement request's
     * numbers.
     */
    private fun fetchMostDisTopics(dispGroup: ASAPDispatcherGroup) {
        dispGroup.enter()
        communityRepository.getMostPopDisTopics(
            categoryId, "mostDiscussedTopics", 1, 5, CategoriesTopicsLoadedHandler(this, dispGroup),
            DispatcherLeaveOnErrorHandler(dispGroup)
        )
    }

    /**
     * Differs from fetchAnnouncements in passing true and no type, and in requesting 6 items.
     */
    private fun fetchStickyPosts(dispGroup: ASAPDispatcherGroup) {
        dispGroup.enter()
        communityRepository.getTopics(
            null, categoryId, true, null, null, null, null, 1, null, ITEM_COUNT_TO_SHOW + 1, null,
            StickyPostsUpdateCallback(this, dispGroup), DispatcherLeaveOnFail(dispGroup)
        )
    }

    /**
     * Turns topics into rows keyed by topic id, keeping at most the first five; the last row gets
     * the shadow pattern only when showMore is false and its index equals list.size - 1, e.g.
     * three topics with showMore false give pattern indices 0 and 1 plain and index 2 shadowed.
     */
    internal fun getAsDataList(
        list: List<TopicEntity>,
        showMore: Boolean
    ): ArrayList<ZPlatformContentPatternData> {
        val patData = arrayListOf<ZPlatformContentPatternData>()
        list.take(ITEM_COUNT_TO_SHOW).forEachIndexed { index, topic ->
            val pat =
                if (index == list.size - 1 && !showMore) "zpTopicWithShadowPattern" else "zpTopicPattern"
            patData.add(ZPlatformContentPatternData(topic.id, topic, pat))
        }
        return patData
    }

    /**
     * Loads child categories for the current category, or root categories when there is none,
     * handing both outcomes to handlers that wrap the caller's callbacks.
     */
    private fun subcategoriesFetch(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        val categLoaded = CategoriesLoadedHandler(this, onSuccess)
        val error = CategoriesListErrorHandler(this, onFail)
        // Copied to a local because a mutable property cannot be smart-cast, so the null check and
        // the call see the same value.
        val categId = categoryId
        if (categId != null) {
            communityRepository.getCategories(categId, categLoaded, error)
        } else {
            communityRepository.getRootCategories(categLoaded, error)
        }
    }

    /**
     * A row's data may be a category, a topic, a user or an Int string resource for a section
     * header; each cast that does not match yields null, so keys for the other kinds receive null
     * data.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData> {
        val cData = data.data as? CommunityCategoryEntity
        val tData = data.data as? TopicEntity
        val pData = data.data as? ASAPUser
        val title = data.data as? Int

        // User rows are bound entirely by the shared participant binder and return early, skipping
        // the key loop below.
        pData?.let {
            zdpCommonUtil.bindParticipantsListItem(it, items)
            return items
        }

        items.forEach {
            when (it.key) {
                "repliesHolder" -> it.hide = cData?.commentCount == 0
                "forumsHolder" -> it.hide = cData?.subForumCount == 0
                "followersHolder" -> it.hide = cData?.followersCount == 0
                "postsHolder" -> it.hide = cData?.postCount == 0
                "zpSeparator" -> it.hide = true
                "zpTopicDescription" -> it.setData(
                    tData?.subject
                )

                "zpSectionHeaderTitle" -> title?.let { titleRes ->
                    it.setData(
                        deskCommonUtil.getString(context, titleRes)
                    )
                }

                "posts_placeHolder" -> it.setData(
                    deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_posts)
                )

                "forums_placeHolder" -> it.setData(
                    deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_forums)
                )

                "zpShowMoreLabel" -> it.setData(
                    deskCommonUtil.getString(
                        context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more
                    )
                )

                "categoryTitle" -> it.setData(
                    cData?.name
                )


                "categoryDesc" -> {
                    // Falls back to the category name when the description is null or empty.
                    val desc = if (!cData?.description.isNullOrEmpty()) cData?.description else cData?.name
                    it.setData(desc)
                }

                "posts_noOfPosts" -> it.setData(
                    deskCommonUtil.getFormattedCount(cData?.postCount?.toString())
                )

                "replies_noOfReplies" -> it.setData(
                    deskCommonUtil.getFormattedCount(
                        if (categoryId == null)
                            cData?.commentCount?.toString()
                        else
                            cData?.followersCount?.toString()
                    )
                )

                "forums_noOfForums" -> it.setData(
                    deskCommonUtil.getFormattedCount(cData?.subForumCount?.toString())
                )

                "zpTopicIcon" -> {
                    // Topic rows always show the generic file icon, with no remote image.
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            com.zoho.desk.asap.common.R.drawable.zdp_ic_file
                        )
                    )
                }

                "categoryImage" -> {
                    // Inside a category the folder drawable is the fallback image; at root the
                    // fallback is placeholder text built from the category name, in both cases
                    // alongside the photo URL.
                    if (categoryId != null) {
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context,
                                com.zoho.desk.asap.common.R.drawable.zdp_ic_folder
                            ), cData?.photoUrl
                        )
                    } else {
                        val placeHolder = deskCommonUtil.getPlaceHolderText(cData?.name)
                        it.setImageData(placeHolder, null, cData?.photoUrl)
                    }
                }

                "replies_placeHolder" -> {
                    // Pairs with replies_noOfReplies: at root both show replies (comment count),
                    // inside a category both show followers, so changing one branch requires
                    // changing the other.
                    it.setData(
                        deskCommonUtil.getString(
                            context,
                            if (categoryId == null)
                                R.string.DeskPortal_Title_replies
                            else
                                R.string.DeskPortal_Community_Label_followers
                        )
                    )
                }
            }
        }
        return items
    }

    /**
     * Runs the base handling first, then records the tapped category before any branch, because
     * getBundle reads selectedCategory.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)

        val patData = data as? ZPlatformContentPatternData
        selectedCategory = patData?.data as? CommunityCategoryEntity
        when (actionKey) {
            "zpListAction" -> {
                // Defaults for a root-level tap; inside a category they switch to the forum screen
                // and event.
                var screen = ZDPEvents.EventScreen.CATEGORIES_LIST
                var eventName = ZDPEvents.EventName.COMMUNITY_CATEGORY_CLICK
                selectedCategory?.let {
                    if (categoryId != null) {
                        screen = ZDPEvents.EventScreen.FORUMS_LIST
                        eventName = ZDPEvents.EventName.COMMUNITY_FORUM_CLICK
                    }

                    // Categories that have sub-forums open another collapsible category list;
                    // those with none open the topic list.
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.Companion().add().setNavigationKey(
                            if (it.subForumCount != 0) {
                                "communitySubCategoryCollapseListScreen"
                            } else {
                                "communityTopicCollapseListScreen"
                            }
                        ).passData(getBundle(actionKey)).build()
                    )
                    triggerAnEvent(eventName, screen, null, null)
                }
            }

            "onInfoClick" -> {
                ((data as ZPlatformContentPatternData).data as? ASAPUser).let { pUser ->
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.Companion().add().passData(
                            Bundle().apply {
                                // Serialises the tapped user to JSON; no navigation key is set on
                                // this navigation data.
                                putString("userData", gson.toJson(pUser))
                            }).build())
                }
            }

            "openTopicDetail" -> {
                // Topic id and subject go on top of getBundle's result, which for this key already
                // carries "reqKey".
                val topicData = (patData?.data as? TopicEntity)
                val bundle = getBundle(actionKey)
                bundle.putString("communityTopicId", topicData?.id)
                bundle.putString("topicSubject", topicData?.subject)

                // Checked in order announcements, then sticky posts; any topic in neither list,
                // not only most-discussed ones, is reported as most discussed.
                val source = if (announcements.contains(data)) {
                    ZDPEvents.EventSource.ANNOUNCEMENT_TOPICS
                } else if (stickyPosts.contains(data)) {
                    ZDPEvents.EventSource.STICKY_POSTS
                } else {
                    ZDPEvents.EventSource.MOST_DISCUSSED_TOPICS
                }
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_TOPIC_CLICK,
                    ZDPEvents.EventScreen.FORUMS_LIST,
                    source = source
                )

                navHandler?.startNavigation(
                    ZPlatformNavigationData.Companion().add().setNavigationKey(
                        "communityTopicDetailScreen"
                    ).passData(bundle).build()
                )
            }

            "zpShowMoreActionClicked" -> {
                // Must be set before getBundle below, which copies currentList into "listType".
                currentList = data?.uniqueId
                navHandler?.startNavigation(
                    ZPlatformNavigationData.Companion().add().setNavigationKey(
                        if (data?.uniqueId == TOP_CONTRIB)
                            "communityTopicParticipantListScreen"
                        else
                            "communityTagsTopicListScreen"
                    ).passData(getBundle(actionKey)).build()
                )
            }
        }
    }

    /**
     * Three keys return early with their own extras; every other key, such as "zpListAction",
     * falls through and adds the selected category's JSON and a lock flag that is true when either
     * this binder or the category is locked.
     */
    override fun getBundle(actionKey: String): Bundle {
        val finalBundle = super.getBundle(actionKey)

        when (actionKey) {
            "openTopicDetail" -> {
                finalBundle.putString("reqKey", actionKey)
                return finalBundle
            }

            "zpsearch" -> {
                return finalBundle
            }

            "zpShowMoreActionClicked" -> {
                finalBundle.putString("communityCategId", categoryId)
                finalBundle.putString("listType", currentList)
                return finalBundle
            }

        }

        selectedCategory?.let {
            finalBundle.putBoolean("isFromCateg", true)
            finalBundle.putString("categData", gson.toJson(it))
            finalBundle.putBoolean("isLocked", isLocked || it.isLocked)
        }
        return finalBundle
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return CategoriesDiffCallback(this)
    }

    /**
     * First load fetches categories from the repository; once rows exist they are returned as they
     * are and the parent is told "communityPasson" is false.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        lastItem: String?,
        resetData: Boolean
    ) {
        if (currentListData.isEmpty()) {
            subcategoriesFetch(onListSuccess, onFail)
        } else {
            onListSuccess.invoke(currentListData)
            navHandler?.let {
                val bundle = Bundle().apply {
                    putBoolean("communityPasson", false)
                }
                it.setParentResult("communityPasson", bundle)
            }
        }
    }

    /**
     * onSuccess is invoked straight after base initialisation, before the bundle is read; the
     * category setup below only runs while categData is still null, so later calls do not parse
     * the bundle again.
     */
    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess.invoke()

        if (categData == null) {
            var launch = false
            // A category passed in the bundle makes this a nested list: its id, permissions and
            // name become this binder's state and the side menu is synced to it.
            bundle?.getString("categData")?.let {
                categData = gson.fromJson(it, CommunityCategoryEntity::class.java)
                categData?.let { categ ->
                    launch = true
                    categoryId = categ.id
                    categPerm = categ.permissions
                    screenTitle = categ.name
                    syncCategIdToSideMenu(categoryId, null)
                }
            }
            // The launch event fires only for the top-level list and not when the screen is
            // restored from saved state.
            if (!launch && savedInstanceBundle == null) {
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_CATEGORY_LAUNCH,
                    ZDPEvents.EventScreen.CATEGORIES_LIST
                )
            }
        }
        // Nested lists get the collapsing header and top bar and subscribe to the sub-category
        // result key that onResultData handles.
        if (categData != null) {
            screenTitle = deskCommonUtil.getString(
                context,
                com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_community_title
            )

            bundle?.let {
                isLocked = it.getBoolean("isLocked")
            }
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)

            navHandler?.subscribeForResult("regKeySubCategories")
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // Kept in step with categoryId, null at root.
        currentCommunitySearchCategory = categoryId
    }

    /**
     * Reacts only to the subscribed sub-category key, and only when the result flags a resume from
     * the back stack.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        if (requestKey == "regKeySubCategories") {
            if (bundle?.getBoolean("resumeFromBackStack") == true) {
                resumeFromBackStack()
            }
        }
    }

    /**
     * Snapshots the shown rows into oldListData before rebuilding, so the refresh can diff old
     * against new; the rebuild runs only when the local DB is initialised.
     */
    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        oldListData.clear()
        oldListData.addAll(currentListData)
        if (isDBInitialized()) {
            currentListData.clear()
            // Categories are read from the local DB: children of the current category, or root
            // categories at top level.
            val subCat = categoryId?.let {
                communityDB.deskCommunityCategoryDAO().getChildCommunityCategories(it)
            } ?: communityDB.deskCommunityCategoryDAO().getRootCategories()
            subCat.forEach {
                currentListData.add(ZPlatformContentPatternData(it.id, it))
            }
            // Sections are re-added after the categories in the same order checkAndInsertSubList
            // uses, keeping the rebuilt list aligned with what was inserted earlier.
            currentListData.addAll(announcements)
            currentListData.addAll(mostDiscussedTopics)
            currentListData.addAll(stickyPosts)
            currentListData.addAll(topContributor)

            syncCategIdToSideMenu(categoryId, null)
            uiHandler?.refresh()
        }
    }

    /**
     * Calls the base retry, then refreshes the list UI.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    /**
     * Ignores the passed screen and always reports the forum list inside a category and the
     * category list at root, so screens chosen by callers have no effect.
     */
    override fun triggerAnEvent(eventName: ZDPEvents.EventName, screen: ZDPEvents.EventScreen?, source: ZDPEvents.EventSource?, means: String?) {
        super.triggerAnEvent(
            eventName,
            if (categoryId != null) ZDPEvents.EventScreen.FORUMS_LIST else ZDPEvents.EventScreen.CATEGORIES_LIST,
            source,
            means
        )
    }
}
