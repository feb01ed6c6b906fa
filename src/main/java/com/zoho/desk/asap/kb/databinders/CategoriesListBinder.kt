/*
 * Drives the knowledge-base category screen: it loads root categories, a category's subcategories,
 * or a category found by permalink, turns them into list rows, and sends taps to the subcategory,
 * article list or article detail screen. getZPlatformListData picks the source. A permalink is
 * resolved first and fills categoryId, selectedCategory and sectionsCount; otherwise
 * checkAndFetchCategories uses rootCategId, then categoryId, then the root list. Once a category's
 * rows are delivered, checkAndFetchSubList fetches popular and recent article rows in parallel and
 * inserts both after the two calls finish. initialize must run first, because it reads the ids and
 * permalink that fetching, icons, events and offsets depend on. doPerform records the tapped row,
 * and getBundle packs it into the next screen's arguments.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Reads list state it does not declare, notably currentListData, fromIdx, uiHandler and
 * navHandler; every fetch path below replaces currentListData before passing it to onListSuccess.
 */
internal class CategoriesListBinder(c: Context) : KBListBinder(c) {

    internal var kbRepository: KBAPIRepo = KBAPIRepo.getInstance(c)
    /**
     * Set only in initialize after a locale change, when there is no permalink and a parent is
     * known. When non-null, checkAndFetchCategories fetches from it first, and triggerAnEvent
     * treats the screen as a sections list.
     */
    private var rootCategId: String? = null
    /**
     * uniqueId of the row whose show-more was tapped; getBundle sends it as "listType".
     */
    private var currentList: String? = null
    private var parentCategName: String = ""
    /**
     * Comes from the bundle or the permalink category; on the permalink path, zero means the
     * category holds articles, so articles and subcategories are fetched together.
     */
    private var sectionsCount: Int = 0
    internal var selectedCategory: KBCategoryEntitiy? = null
    /**
     * Null means this is the root categories screen; this also decides the icon style in
     * bindListItem, the event screen and getLoadMoreOffset.
     */
    internal var categoryId: String? = null
    /**
     * From the bundle, or set equal to categoryId after a permalink lookup; while it or a
     * permalink is present, getCategories gets false as its second argument.
     */
    internal var parentCategoryId: String? = null
    internal var categoryPermaLink: String? = null

    /**
     * Cached article rows for the category; a non-empty list is not fetched again, and initialize
     * clears both after a locale change.
     */
    internal var popularArticlesData: ArrayList<ZPlatformContentPatternData> = ArrayList()
    internal var recentArticlesData: ArrayList<ZPlatformContentPatternData> = ArrayList()


    /**
     * Set to true when a page comes back full and never reset here; it lets internal reloads fetch
     * again in checkAndFetchCategories.
     */
    internal var isLoadMoreAvailable = false

    /** Categories asked for per page. */
    internal val limit = 50

    /** One row per category; the last one gets the shadow pattern unless more rows follow. */
    internal fun getListData(list: List<KBCategoryEntitiy>, isLoadMoreAvailable: Boolean = false): ArrayList<ZPlatformContentPatternData> {
        // Example: three categories with isLoadMoreAvailable false give two "zpCategoryPattern"
        // rows and then one "zpCategoryWithShadowPattern" row; a null id falls back to the rowId
        // as text.
        val dataList = arrayListOf<ZPlatformContentPatternData>()
        list.forEachIndexed { index, it -> dataList.add(ZPlatformContentPatternData(it.id ?: "${it.rowId}", it, if (index == list.size - 1 && !isLoadMoreAvailable) "zpCategoryWithShadowPattern" else "zpCategoryPattern")) }
        return dataList
    }

    /** The row that opens the rest of the list. */
    internal fun getShowMoreData() = ZPlatformContentPatternData("showMore", deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more), "zpShowMorePattern")

    /**
     * Fetches when the call is internal or nothing is cached yet; otherwise it replays the cached
     * rows without any network call.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        offset: String?,
        isInternal: Boolean
    ) {
        if (isInternal || currentListData.isEmpty()) {
            // The permalink path: resolve the category first, then load its contents with the
            // resolved id.
            categoryPermaLink?.let {
                kbRepository.getCategoryWithPermaLink(it, { categ ->
                    triggerAnEvent(
                        ZDPEvents.EventName.KB_CATEGORY_LAUNCH,
                        ZDPEvents.EventScreen.SECTIONS_LIST,
                        ZDPEvents.EventSource.LAUNCH_WITH_PERMALINK, categ.permalink
                    )
                    categoryId = categ.id
                    // Making the parent equal the resolved id changes the flag passed to
                    // getCategories later and sets the parent id that getBundle sends on.
                    parentCategoryId = categoryId
                    selectedCategory = KBCategoryEntitiy.from(categ)
                    sectionsCount = categ.sectionsCount?.toInt() ?: 0
                    parentCategName = categ.name
                    // With no sections, articles are fetched first, then subcategories; the list
                    // shows subcategory rows followed by article rows.
                    if (sectionsCount == 0) {
                        kbRepository.getArticles(
                            categ.id,
                            fromIdx,
                            { listData, _, _ ->
                                kbRepository.getCategories(
                                    categ.id,
                                    true,
                                    { dataCallback, _, _ ->
                                        currentListData = getListData(ArrayList(dataCallback.toMutableList()))
                                        currentListData.addAll(getAsDataList(listData, false))
                                        onListSuccess(currentListData)
                                          // Article sub-lists are added only after the main rows
                                          // reach the UI, so insertData has a list to extend.
                                          checkAndFetchSubList()
                                    },
                                    { err ->
                                        kbRepository.handleError(err, onFail, action = {
                                            getZPlatformListData(
                                                onListSuccess,
                                                onFail,
                                                null,
                                                isInternal
                                            )
                                        })

                                    })
                            },
                            { err ->
                                kbRepository.handleError(err, onFail, action = {
                                    getZPlatformListData(
                                        onListSuccess,
                                        onFail,
                                        null,
                                        isInternal
                                    )
                                })
                            })
                    } else {
                        // With sections, only subcategories are listed; no article rows are merged
                        // in.
                        kbRepository.getCategories(
                            categ.id,
                            true,
                            { dataCallback, _, _ ->
                                currentListData = getListData(dataCallback)
                                onListSuccess(currentListData)
                                checkAndFetchSubList()
                            },
                            { err ->
                                kbRepository.handleError(err, onFail, action = {
                                    getZPlatformListData(
                                        onListSuccess,
                                        onFail,
                                        null,
                                        isInternal
                                    )
                                })

                            })
                    }
                }, { err ->
                    kbRepository.handleError(err, onFail, handleInvalidPermaLink = true, permalink = categoryPermaLink)
                })
            } ?: run {
                checkAndFetchCategories(onListSuccess, onFail, isInternal)
            }
        } else {
            // The cached path still calls checkAndFetchSubList, which reinserts cached popular and
            // recent rows, or fetches them if both are empty.
            onListSuccess(currentListData)
            checkAndFetchSubList()
        }

    }

    internal fun checkAndFetchCategories(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        isInternal: Boolean
    ) {
        // An external call always fetches. An internal call fetches only after a full page set
        // isLoadMoreAvailable.
        if (!isInternal || isLoadMoreAvailable) {
            val successCallback: (List<KBCategoryEntitiy>, Any?, Any?) -> Unit = { list, _, _ ->
                // A category's sections scope a search from here, as CategoriesLoadedHandler would.
                categoryId?.let { setSearchCategory(list.firstOrNull()?.rootCategoryId ?: it, it) }
                currentListData = getListData(ArrayList(list), false)
                if (!list.isNullOrEmpty() && list.size == limit) {
                    isLoadMoreAvailable = true
                    currentListData.add(getShowMoreData())
                }
                onListSuccess(currentListData)
            }
            // Errors here go to handleError without a retry action.
            val onErrorCallBack: (ex: KBAPIException) -> Unit = { err ->
                kbRepository.handleError(err, onFail)
            }

            // A root id found in the database is tried first; its subcategories are used when the
            // list is not empty.
            rootCategId?.let {
                kbRepository.getCategories(it, true, { result, status, info ->
                    if (!result.isNullOrEmpty()) {
                        successCallback(result, status, info)
                    } else {
                        // If the root has no listed subcategories, the whole category is loaded
                        // and the rows are derived from it.
                        kbRepository.getWholeCategory(it, {
                            val tempList = arrayListOf<KBCategoryEntitiy>()
                            // Example: sectionsCount "0" shows the category itself as the single
                            // row; "3", or a null count, shows its subCategories, and none if that
                            // is null.
                            if (it?.sectionsCount != null && !(it.sectionsCount!!.toInt() > 0)) {
                                tempList.add(it)
                            } else {
                                tempList.addAll(it?.subCategories ?: listOf())
                            }
                            successCallback(tempList, status, info)
                        }, onErrorCallBack)
                    }
                }, onErrorCallBack)
            } ?: run {
                categoryId?.let {
                    // The flag is true only when there is neither a permalink nor a parent id.
                    kbRepository.getCategories(
                        it,
                        categoryPermaLink == null && parentCategoryId == null, successCallback,
                        onErrorCallBack
                    )
                } ?: kbRepository.getRootCategories(
                    fromIdx,
                    50,
                    successCallback, onErrorCallBack
                )
            }
        }
    }


    internal fun checkAndFetchSubList() {
        // Only category screens get article sub-lists; the root screen (categoryId null) skips
        // this.
        categoryId?.let {
            if (popularArticlesData.isNullOrEmpty() && recentArticlesData.isNullOrEmpty()) {
                // Each fetch enters the group and leaves on every branch, success or failure.
                // notify therefore fires once, after both have finished.
                val group = ASAPDispatcherGroup()
                fetchPopularArticles(group)
                fetchRecentArticles(group)
                group.notify {
                    checkAndInsertSubList()
                }
            } else {
                checkAndInsertSubList()
            }
        }
    }

    /**
     * Popular rows are inserted before recent rows; an empty list is skipped.
     */
    internal fun checkAndInsertSubList() {
        if (!popularArticlesData.isNullOrEmpty())
            uiHandler?.insertData(popularArticlesData)
        if (!recentArticlesData.isNullOrEmpty())
            uiHandler?.insertData(recentArticlesData)
    }

    internal fun checkAndPassOn(position: Int, id: String?): Boolean {
        // After a locale change it does nothing and returns false, so the caller handles the row
        // itself.
        if (isLocaleChanged)
            return false
        // Replaces the current screen: position 0 opens the article list, and any other position
        // opens the subcategory list for the given id.
        navHandler?.startNavigation(
            ZPlatformNavigationData()
                .passOn()
                .passData(Bundle().apply {
                    putString("categoryId", id)
                })
                .setNavigationKey(if (position == 0) "kbArticleListScreen" else "kbSubCategoryListScreen")
                .finishCurrentScreen()
                .build()
        )
        return true
    }

    private fun fetchPopularArticles(group: ASAPDispatcherGroup) {
        // enter comes before the branch so that each path, including the cached one, balances it
        // with exactly one leave.
        group.enter()
        if (popularArticlesData.isNullOrEmpty()) {
            // Asks for up to 5 articles sorted by popularity. An empty result leaves the cache
            // empty, so the next call tries again.
            kbRepository.getArticlesWithSortBy(
                categoryId, fromIdx, 5,
                "popularArticles", { listData, _, _ ->
                    if (!listData.isNullOrEmpty()) {
                        popularArticlesData = getAsDataList(listData, false)
                    }
                    group.leave()
                },
                {
                    group.leave()
                }
            )
        } else {
            group.leave()
        }
    }

    private fun fetchRecentArticles(group: ASAPDispatcherGroup) {
        group.enter()
        if (recentArticlesData.isNullOrEmpty()) {
            // Same as the popular fetch, but up to 5 articles sorted by recency.
            kbRepository.getArticlesWithSortBy(
                categoryId, fromIdx, 5,
                "recentArticles", { listData, _, _ ->
                    if (!listData.isNullOrEmpty()) {
                        recentArticlesData = getAsDataList(listData, false)
                    }
                    group.leave()
                },
                {
                    group.leave()
                }
            )
        } else {
            group.leave()
        }
    }

    internal fun getAsDataList(
        list: List<KBArticleEntity>,
        isLoadMoreAvailable: Boolean
    ): ArrayList<ZPlatformContentPatternData> {
        // Same row rules as getListData, for articles: the last row gets the shadow pattern unless
        // more rows follow.
        val dataList = arrayListOf<ZPlatformContentPatternData>()
        list.forEachIndexed { index, it -> dataList.add(ZPlatformContentPatternData(it.id ?: "${it.rowId}", it, if (index == list.size - 1 && !isLoadMoreAvailable) "zpArticleWithShadowPattern" else "zpArticlePattern")) }
        return dataList
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The row's data type decides the binding. A String is a label row, an article is an
        // article row, and anything else is bound as a category.
        val categData = (data.data as? KBCategoryEntitiy)
        val articledata = (data.data as? KBArticleEntity)
        val dataStr = (data.data as? String)
        dataStr?.let {
            items.forEach {
                when (it.key) {
                    "zpShowMoreLabel", "zpSectionHeaderTitle" -> {
                        it.setData(dataStr)
                    }
                }
            }
            return items
        }
        articledata?.let {
            items.forEach {
                when (it.key) {
                    "zparticledescription" -> it.setData(articledata.title)
                    "zparticleicon" -> it.setImageData(null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_file))
                }
            }
            return items
        }

        items.forEach {
            when (it.key) {
                "zpCategoryTitle", "zparticledescription" -> it.setData(categData?.translatedName)
                "zpcategoryimage", "zpCategoryIcon" -> {
                    // Inside a category the icon is a folder drawable with the logo URL; on the
                    // root screen it is placeholder text derived from the name.
                    if (categoryId != null) {
                        it.setImageData(
                            null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_folder), (categData?.logoUrl)
                        )
                    } else
                        it.setImageData(
                            deskCommonUtil.getPlaceHolderText(categData?.translatedName),
                            null,
                            categData?.logoUrl
                        )
                }
                "zpCategoryDescription" -> it.setData(
                    categData?.description?.let { description ->
                        if (TextUtils.isEmpty(description)) null else description
                    } ?: categData?.translatedName)
                "zpArticleCount" -> {
                    // Hidden when the count is missing or not above zero. Example: articlesCount
                    // "0" hides both count and heading, while "12" shows the formatted count.
                    it.setData(deskCommonUtil.getFormattedCount(categData?.articlesCount)).setHide(
                        categData?.articlesCount?.let { count -> count.toInt() <= 0 }
                            ?: true)
                }
                "zpArticleTitle" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_articles_subheading))
                        .setHide(categData?.articlesCount?.let { count -> count.toInt() <= 0 } ?: true)
                }
                "zpSectionsCount" -> {
                    // Sections use the same rule as articles, with the categories subheading as
                    // the title.
                    it.setData(deskCommonUtil.getFormattedCount(categData?.sectionsCount)).setHide(
                        categData?.sectionsCount?.let { count -> count.toInt() <= 0 }
                            ?: true)
                }
                "zpSectionsTitle" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_categories_subheading))
                        .setHide(categData?.sectionsCount?.let { count -> count.toInt() <= 0 } ?: true)
                }
                "zpShowMoreLabel" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more))
                }

            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The super call comes first. selectedCategory is then set again from the tapped row, and
        // is null for non-category rows.
        super.doPerform(actionKey, data)
        selectedCategory = (data as? ZPlatformContentPatternData)?.data as? KBCategoryEntitiy
        when (actionKey) {
            "zpShowMoreActionClicked" -> {
                // Stores which row asked for more, so getBundle can pass it as "listType".
                currentList = data?.uniqueId
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey("kbArticleListScreen")
                        .passData(getBundle(actionKey)).build()
                )
            }
            "openCategory", "subcategory" -> {
                var eventScreen = ZDPEvents.EventScreen.CATEGORIES_LIST
                var eventName = ZDPEvents.EventName.KB_CATEGORY_CLICK
                var sectionCount: Int? = 0

                (data as? ZPlatformContentPatternData)?.let {
                    selectedCategory = it.data as? KBCategoryEntitiy
                    sectionCount = selectedCategory?.sectionsCount?.toInt()
                }
                // Inside a category, clicks are reported as section clicks on the sections list.
                if (categoryId != null) { //trigger events with sub categ screen
                    eventScreen = ZDPEvents.EventScreen.SECTIONS_LIST
                    eventName = ZDPEvents.EventName.KB_SECTION_CLICK
                }
                // A row whose category or sectionsCount is missing stops here, with no event and
                // no navigation. A count above 0 opens subcategories; otherwise the article list
                // opens.
                val count = sectionCount ?: return
                triggerAnEvent(eventName, eventScreen, null, null)

                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey(
                        if (count > 0) {
                            "kbSubCategoryListScreen"
                        } else
                            "kbArticleListScreen"
                    )
                        .passData(getBundle(actionKey))
                        .build()
                )
            }

            "openArticleDetail" -> {
                selectedArticle = (data as? ZPlatformContentPatternData)?.data as? KBArticleEntity
                // The source is found by identity against the cached sub-list rows; articles from
                // the main list report no source.
                val source = when {
                    popularArticlesData.any { it.data === selectedArticle }-> ZDPEvents.EventSource.POPULAR_ARTICLES
                    recentArticlesData.any { it.data === selectedArticle } -> ZDPEvents.EventSource.RECENT_ARTICLES
                    else -> null
                }
                triggerAnEvent(
                    ZDPEvents.EventName.KB_ARTICLE_CLICK,
                    ZDPEvents.EventScreen.SECTIONS_LIST, source,  selectedArticle?.permalink
                )
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey("kbArticleDetailScreen")
                        .passData(getBundle(actionKey)).build()
                )
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        // Search and language actions return only the base bundle. The other listed actions add
        // their own key and return.
        when (actionKey) {
            "onLangChoserClick" -> {
                return bundle
            }
            "zpsearch" -> {
                return bundle
            }
            "openArticleDetail" -> {
                // If no article is selected, this case falls through and the category fields below
                // are added instead.
                selectedArticle?.apply {
                    bundle.apply {
                        putString("articleId", id)
                        putString("articleTitle", title)
                    }
                    return bundle
                }
            }
            "passOnToArticles" -> {
                bundle.putString("categoryId", categoryId)
                return bundle
            }
            "zpShowMoreActionClicked" -> {
                bundle.putString("listType", currentList)
                return bundle
            }
        }
        // Default path: the selected category's id, sectionsCount and name; translatedName
        // replaces the name when it is present.
        selectedCategory?.apply {
            bundle.putString("categoryId", id) //from click get id
            bundle.putString("sectionCount", sectionsCount)
            bundle.putString("categoryName", name)
            translatedName?.let {
                bundle.putString(
                    "categoryName", it)
            }
        }
        // This screen's own categoryId becomes the next screen's parent, and is null from the root
        // screen.
        bundle.putString("parentCategoryId", categoryId)
        return bundle
    }


    override fun getLoadMoreOffset(): Int {
        // The root screen uses a fixed offset of 50, the root page size; category screens defer to
        // the super implementation.
        return categoryId?.let {
            super.getLoadMoreOffset()
        } ?: 50
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The super call comes first, since isLocaleChanged and savedInstanceBundle are read right
        // after it.
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // After a locale change, the screen shows a language-specific empty state, drops cached
        // article rows and marks the list as empty.
        if (isLocaleChanged) {
            noDataErrorImg = com.zoho.desk.asap.kb.R.drawable.zdp_ic_lang_error
            noDataErrorImgDark = com.zoho.desk.asap.kb.R.drawable.zdp_ic_lang_error_night
            noDataErrorHeaderRes = com.zoho.desk.asap.kb.R.string.DeskPortal_Errormsg_no_categories_found
            noDataErrorDescRes = deskCommonUtil.getString(context,com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_categories_not_available_for_lang,
                zdpCommonUtil.getLanguageFromLocale(
                    latestLocale
                )
            )
            popularArticlesData.clear()
            recentArticlesData.clear()
            listHasData = false
            if (categoryPermaLink == null && parentCategoryId != null)
                // Looks up the root of the current category in the in-memory database, so that
                // checkAndFetchCategories starts from it.
                rootCategId = DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context).deskKBDAO().getRootCategoryId(categoryId)
            screenTitle = deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_helpcenter_title)
        } else {
            noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_categories
            noDataErrorDescRes = ""
        }
        // The arguments are read only on first creation, not when the screen is restored.
        if (savedInstanceBundle == null) {
            bundle?.apply {
                getString("categoryId")?.let { categoryId = it }
                getString("kbPermaLink")?.let {
                    categoryPermaLink = it
                    triggerAnEvent(
                        ZDPEvents.EventName.KB_CATEGORY_LAUNCH,
                        ZDPEvents.EventScreen.SECTIONS_LIST,
                        ZDPEvents.EventSource.LAUNCH_WITH_PERMALINK, it
                    )
                }
            }
            // A launch event for the root categories list is sent only when there is neither a
            // permalink nor a category id.
            if (bundle?.getString("kbPermaLink") == null && categoryId == null) {
                triggerAnEvent(
                    ZDPEvents.EventName.KB_CATEGORY_LAUNCH,
                    ZDPEvents.EventScreen.CATEGORIES_LIST
                )
            }
            bundle?.getString("parentCategoryId")?.let { parentCategoryId = it }
            sectionsCount = bundle?.getInt("sectionsCount", 0)!!
            parentCategName = deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_helpcenter_title)
            // A categoryName in the bundle replaces the default title; an empty name falls back to
            // the help-center title on the next line.
            parentCategName = bundle?.getString("categoryName", parentCategName)!!
            screenTitle = (if (TextUtils.isEmpty(parentCategName)) deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_helpcenter_title) else parentCategName)
        }
        // Renders the top bar, the list and the bottom bar, in that order.
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    override fun retryAction() {
        super.retryAction()
        // The refresh comes after the super retry, so the list is asked for again.
        uiHandler?.refresh()
    }

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        screen: ZDPEvents.EventScreen?,
        source: ZDPEvents.EventSource?,
        contextId: String?
    ) {
        // When no screen is given, it counts as the root categories list only when both
        // rootCategId and categoryId are null; otherwise it is a sections list.
        val eventScreen =
            screen ?: if (rootCategId == null && categoryId == null) ZDPEvents.EventScreen.CATEGORIES_LIST else ZDPEvents.EventScreen.SECTIONS_LIST
        super.triggerAnEvent(eventName, eventScreen, source, contextId)
    }
}
