/*
 * Drives a knowledge-base article list screen that can show a category, a tag, sorted lists,
 * previous/next articles or search results. initialize reads the navigation bundle to choose the
 * mode, page size, segments and no-data visuals, and getZPlatformListData then picks the matching
 * repository call from articleType, selectedTag, categoryId and searchString. checkAndRenderList
 * turns a fetched batch into list rows, appends them to currentListData, advances fromIdx and
 * switches load-more on or off. doPerform fires an analytics event and navigates on taps, and
 * onResultData resets paging when the search text changes. fromIdx, currentListData and
 * isLoadMoreAvailable are shared across these calls, so a first-page fetch depends on them having
 * been reset.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.utils.ArticleCache
import com.zoho.desk.asap.kb.utils.KBUtilProvider
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.common.R as CommonR

/**
 * articleLocale defaults to the locale from KBUtilProvider for the given context; the other
 * parameters configure the list mode and the callbacks fired on article taps and on loaded
 * batches.
 */
internal class ArticlesListBinder(
    c: Context,
    var articleType: String? = null,
    var articleData: KBArticleEntity? = null,
    articleLocale: String = KBUtilProvider.getInstance().getLocale(c),
    var canHideSideMenu: Boolean = false,
    var onArticleClicked: () -> Unit = ClearedCallbackNoOp,
    var onArticlesLoaded: ((Boolean) -> Unit)? = null
) : AbstractKBArticleBinder(c, articleLocale) {
    /**
     * Set to true when the bundle carries any of categoryId, kbSearchCategoryId, listType or
     * selectedTag; it then raises the page size and shows the top navigation bar.
     */
    private var isFullList: Boolean = false
    private var searchCategory: String? = null

    // "-1" means no category was chosen
    private var categoryId: String = "-1"


    /**
     * Page size, passed only to getArticlesWithSortBy: 5 for a preview list, 50 in full-list mode.
     */
    private var limit: Int = 5
    /**
     * Written only by checkAndRenderList; a load-more request fetches nothing while it is false.
     */
    private var isLoadMoreAvailable: Boolean = false

    /**
     * Every other constructor parameter keeps its default.
     */
    constructor(context: Context) : this(c = context)

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)

        noDataErrorHeaderRes = (R.string.DeskPortal_Errormsg_no_articles)
        // On a locale change the list uses the cached article locale, and the no-data text names
        // the language that has no articles.
        if (isLocaleChanged) {
            // lazily create the shared instance
            var articleCache = ArticleCache.instance
            // Creates the cache once and stores it, so later readers share the same instance.
            if (articleCache == null) {
                articleCache = ArticleCache()
                ArticleCache.instance = articleCache
            }
            articleLocale = (articleCache.getLocale(c))
            noDataErrorImg = (R.drawable.zdp_ic_lang_error)
            noDataErrorImgDark = (R.drawable.zdp_ic_lang_error_night)
            noDataErrorDescRes = (
                deskCommonUtil.getString(
                    context, R.string.DeskPortal_Helpcenter_articles_not_available_for_lang,
                    zdpCommonUtil.getLanguageFromLocale(articleLocale)
                )
            )
        } else {
            noDataErrorDescRes = ("")
            noDataErrorImg = (R.drawable.zdp_ic_no_article)
            noDataErrorImgDark = (R.drawable.zdp_ic_no_article_night)
        }

        // Success is reported before the bundle is parsed and segments are rendered.
        onSuccess()

        // Paging index is 1-based; a value of 1 makes checkAndRenderList discard earlier rows.
        fromIdx = (1)

        // Bundle arguments are applied only when there is no saved instance state.
        if (savedInstanceBundle == null) {
            screenTitle = (
                deskCommonUtil.getString(
                    context,
                    CommonR.string.DeskPortal_Dashboard_helpcenter_title
                )
            )
            bundle?.getString("categoryId")?.let {
                categoryId = it
                isFullList = true
            }

            bundle?.getString("kbSearchCategoryId")?.let {
                searchCategory = it
                isFullList = true
            }

            bundle?.getString("listType")?.let {
                articleType = it
                isFullList = true
            }

            // screenTitle is the default, so a missing categoryName keeps the help center title.
            bundle?.getString("categoryName", screenTitle)
                ?.let {
                    screenTitle = (it)
                }

            bundle?.getString("selectedTag")?.let {
                selectedTag = (it)
                isFullList = true
            }

        }

        // The floating header is rendered only for a tag list, where it shows the tag label.
        if (isFullList) {
            limit = 50
            listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            if (selectedTag != null) {
                listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
            }
        }

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // Search results come back through onResultData under the KB_ID key.
        if (isSearchEnabled)
            navHandler?.subscribeForResult(ZDPCommonConstants.KB_ID)

        val categoryIdStr = categoryId
        // "-1" is skipped; a real id is passed as both arguments of setSearchCategory.
        categoryIdStr.takeIf { it != "-1" }?.let {
            setSearchCategory(it, it)
        }
    }


    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The tag header is hidden when selectedTag is null or empty, even though its text is
        // still set.
        items.find { it.key == "zpTagHeader" }?.let {
            it.setData(
                deskCommonUtil.getString(
                    context,
                    CommonR.string.DeskPortal_Label_tags_header,
                    selectedTag
                )
            )
            it.setHide(selectedTag.isNullOrEmpty())
        }
        return items
    }

    /**
     * A row holds either a KBArticleEntity or a String; the String case is the show-more row added
     * by checkAndRenderList with empty data.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        (data.data as? KBArticleEntity)?.let { article ->
            items.forEach {
                when (it.key) {
                    "zparticledescription" -> {
                        // Binds the article title with the current searchString so that matches
                        // can be marked.
                        zdpCommonUtil.bindSearchResult(
                            it,
                            searchString,
                            article.title
                        )
                    }

                    "zparticleicon" -> {
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context,
                                CommonR.drawable.zdp_ic_file
                            ),
                            null,
                            null
                        )
                    }

                    "zpShowMoreLabel" -> {
                        it.setData(
                            deskCommonUtil.getString(
                                context,
                                CommonR.string.DeskPortal_Label_show_more
                            )
                        )
                    }
                }
            }
        }
        ((data.data as? String)?.let {
            // Only the show-more label is filled for the String show-more row.
            items.find { it.key == "zpShowMoreLabel" }?.let {
                it.setData(
                    deskCommonUtil.getString(
                        context,
                        CommonR.string.DeskPortal_Label_show_more
                    )
                )
            }
        })

        return items
    }

    /**
     * selectedArticle is overwritten on every action, becoming null when the tapped data is not an
     * article.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        val contentPatternData = data as? ZPlatformContentPatternData
        selectedArticle = ((contentPatternData?.data) as? KBArticleEntity)
        if (actionKey == "openArticleDetail") {
            onArticleClicked()
            // Event choice follows a fixed order: previous/next source first, then search screen,
            // then tag list, then the plain article list.
            if (articleType == "prevNextArticles") {
                triggerAnEvent(
                    ZDPEvents.EventName.KB_ARTICLE_CLICK,
                    ZDPEvents.EventScreen.ARTICLE_DETAIL,
                    ZDPEvents.EventSource.PREVIOUS_NEXT_ARTICLES,
                    selectedArticle?.permalink
                )

            } else {
                if (isSearchEnabled) {
                    triggerAnEvent(
                        ZDPEvents.EventName.SEARCH_ARTICLE_CLICK,
                        ZDPEvents.EventScreen.GLOBAL_SEARCH,
                        source = null,
                        permalink = selectedArticle?.permalink
                    )

                } else if (selectedTag != null) {
                    triggerAnEvent(
                        ZDPEvents.EventName.KB_ARTICLE_CLICK,
                        ZDPEvents.EventScreen.TAGS_ARTICLES_LIST,
                        source = null,
                        permalink = selectedArticle?.permalink
                    )

                } else {
                    triggerAnEvent(
                        ZDPEvents.EventName.KB_ARTICLE_CLICK,
                        ZDPEvents.EventScreen.ARTICLES_LIST,
                        source = null,
                        permalink = selectedArticle?.permalink
                    )
                }
            }
            // For openArticleDetail the bundle is only what the base getBundle builds, since extra
            // keys are added only for the show-more action.
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().add().passData(
                getBundle(
                    actionKey
                )
            ).build())
        }
    }

    /**
     * The show-more keys categoryId and categoryName are those initialize reads, so the next
     * screen opens as a full list for the article's category.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        if (actionKey == "zpShowMoreActionClicked") {
            bundle.putBoolean("isHideSideMenu", isHideSideMenu)
            bundle.putString("categoryId", articleData?.categoryId)
            bundle.putString("categoryName", screenTitle)
        }
        return bundle
    }

    /**
     * Load-more offset is fixed at 50, the full-list page size.
     */
    override fun getLoadMoreOffset(): Int {
        return 50
    }


    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        query: String?,
        isLoadMore: Boolean
    ) {
        // A first-page request with rows already cached is answered from currentListData without a
        // fetch; a load-more request fetches only when isLoadMoreAvailable, and otherwise neither
        // callback is called.
        if (!isLoadMore && currentListData.isNotEmpty())
            onListSuccess(currentListData)
        else if (!isLoadMore || isLoadMore && isLoadMoreAvailable) {
            // listHasData stays false until checkAndRenderList receives rows.
            listHasData = (false)
            val successHandler = ArticlesListSuccessHandler(this, onListSuccess, onFail)
            val errorHandler = ArticlesListErrorHandler(this, onFail)
            // The non-null assertion holds because these branches match only non-null strings;
            // both branches return, so the tag and category checks below are skipped.
            when (articleType) {
                "mostViewedArticles",
                "popularArticles",
                "recentArticles" -> {
                    kbRepository.getArticlesWithSortBy(
                        categoryId,
                        fromIdx,
                        limit,
                        articleType!!,
                        successHandler,
                        errorHandler
                    )
                    return
                }

                "prevNextArticles" -> {
                    // Previous/next mode takes its title from the article's category and copies
                    // canHideSideMenu into the side-menu flag.
                    articleData?.categoryName?.let {
                        screenTitle = (it)
                    }
                    isHideSideMenu = (canHideSideMenu)
                    kbRepository.getPrevNextArticles(articleData, successHandler, errorHandler)
                    return
                }
            }

            // A tag takes priority over the category and search branches; categoryId may still be
            // "-1" here.
            if (selectedTag != null) {
                kbRepository.getArticlesByTags(
                    categoryId, selectedTag!!, fromIdx,
                    successHandler, errorHandler
                )
                return
            }
            when {
                // With no category and no tag, the list falls back to search.
                categoryId != "-1" -> {
                    kbRepository.getArticles(
                        categoryId,
                        fromIdx,
                        successHandler,
                        errorHandler
                    )
                }
                else -> {
                    (searchString ?: "").let {
                        // A non-blank search string switches the no-data visuals to "no matching
                        // results" before searching; a null or blank one (for example "   ") shows
                        // the start-search prompt and reports noData without any fetch.
                        it.ifBlank { null }?.let { searchString ->
                            noDataErrorImg = (CommonR.drawable.zdp_ic_error_search)
                            noDataErrorImgDark = (CommonR.drawable.zdp_ic_error_search_night)
                            noDataErrorHeaderRes = (CommonR.string.DeskPortal_errormsg_no_matching_results)
                            noDataErrorDescRes = ("")
                            kbRepository.searchArticles(
                                searchString, fromIdx, searchCategory,
                                false, ArticleSearchResultHandler(this, onListSuccess, onFail),
                                errorHandler
                            )
                        }
                        if (it.isBlank()) {
                            noDataErrorImg = (CommonR.drawable.zdp_ic_start_search)
                            noDataErrorImgDark = (CommonR.drawable.zdp_ic_start_search_night)
                            noDataErrorHeaderRes = (CommonR.string.DeskPortal_Label_start_search);
                            noDataErrorDescRes = ("")
                            onFail(ZPlatformUIProtoConstants.ZPUIStateType.noData)
                        }
                    }
                }
            }
        }
    }

    /**
     * A changed search string, including a change to or from null, resets fromIdx to 1 and empties
     * currentListData, so the refresh fetches again instead of replaying cached rows.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        if (requestKey == ZDPCommonConstants.KB_ID) {
            (bundle?.getString("searchString")).let {
                if (it != searchString) {
                    fromIdx = (1)
                    searchString = (it)
                    currentListData.clear()
                    uiHandler?.refresh()
                }
            }
        }
    }

    /**
     * preserveIndex keeps fromIdx unchanged, turns load-more off and suppresses the failure
     * callback for an empty batch.
     */
    internal fun checkAndRenderList(
        list: List<KBArticleEntity>,
        hasMore: Boolean,
        preserveIndex: Boolean,
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        if (list.isNotEmpty()) {
            // The search category is taken from the first article's root category, with categoryId
            // as the second argument.
            setSearchCategory(list[0].rootCategoryId, categoryId)
        }
        val listData = arrayListOf<ZPlatformContentPatternData>()
        // Load-more is available only when the batch reports more rows and the index advances.
        isLoadMoreAvailable = hasMore && !preserveIndex
        list.forEach {
            listData.add(
                ZPlatformContentPatternData(
                    it.id ?: it.rowId.toString(),
                    it
                )
            )
        }

        // In previous/next mode, more rows add a show-more row, and otherwise the last article
        // gets the lastArticlePattern; an empty list changes nothing.
        if (articleType == "prevNextArticles") {
            if (hasMore) {
                listData.add(ZPlatformContentPatternData("", "", "zpShowMorePattern"))
            } else {
                listData.lastOrNull()?.patternKey = ("lastArticlePattern")
            }
        }
        // Example: a first page of 50 rows clears the old rows and moves fromIdx from 1 to 51, so
        // the next page starts at 51.
        if (fromIdx == 1)
            currentListData.clear()
        currentListData.addAll(listData)
        if (!preserveIndex)
            fromIdx = (fromIdx + list.size)
        if (listData.isNotEmpty()) {
            listHasData = (true)
            onSuccess(listData)
            // The callback gets true only when the batch has at least 5 articles, the preview page
            // size.
            onArticlesLoaded?.invoke(list.size >= 5)
        } else {
            // An empty batch with preserveIndex set calls neither onSuccess nor onFail.
            if (!preserveIndex) {
                invokeOnFail(onFail, ZDPortalException(104, "No data"))
            }
        }
        uiHandler?.enableLoadMore(isLoadMoreAvailable)

    }

    /**
     * A null screen defaults to ARTICLES_LIST before the event is passed to the base class.
     */
    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        screen: ZDPEvents.EventScreen?,
        source: ZDPEvents.EventSource?,
        permalink: String?
    ) {
        super.triggerAnEvent(
            eventName,
            screen ?: ZDPEvents.EventScreen.ARTICLES_LIST,
            source, permalink
        )
    }

}
