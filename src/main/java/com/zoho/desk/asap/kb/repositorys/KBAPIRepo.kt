/*
 * Fetches knowledge-base categories, articles, comments, attachments and votes through
 * ZDPortalKBAPI, and keeps categories and articles in a Room database built from the context.
 * Several list methods first pass rows already stored for the current locale to onSuccess. They
 * then build a HashMap of query parameters and start a server request, whose callback object often
 * gets this repo as well. The locale comes from the ArticleCache singleton, which is created and
 * stored the first time any method reads it. Callers share one repo through getInstance, so the
 * database, Gson and preference utility are created once and reused.
 */
package com.zoho.desk.asap.kb.repositorys

import android.content.Context
import android.database.Cursor
import android.text.TextUtils

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery

import com.google.gson.Gson

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalKBAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.asap.kb.localdata.ArticleDAOImpl
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.utils.ArticleCache
import com.zoho.desk.asap.kb.utils.KBUtilProvider
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the context of whoever first called getInstance; every locale lookup, database access and
 * error report uses it.
 */
class KBAPIRepo(val context: Context) {

    /**
     * Every local read in this class, and the category sync in parseCategories, goes through this
     * database.
     */
    var kbDatabase: DeskKBDatabase = DeskKBDatabase
        .getInMemoryDatabaseDeskKBDatabase(context)

    var gsonObj: Gson = Gson()

    /**
     * Only its departmentId is read here, by getRootCategories and searchArticles, and only when
     * that value is non-empty.
     */
    var prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context)

    /**
     * Stored children of categoryId are reported first. A server request for the category tree
     * follows only when isFromServer is true; otherwise the call ends after the local read, and an
     * empty local result becomes error 104.
     */
    fun getCategories(
        categoryId: String,
        isFromServer: Boolean,
        onSuccess: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {

        //First, send the local data and then fetch from the server
        fetchLocalCategories(categoryId, onSuccess, onFailure, isFromServer)
        val map: HashMap<String, String> = HashMap()
        // The elvis-plus-also idiom creates an ArticleCache and stores it in ArticleCache.instance
        // on first use, so every later read shares that object.
        map["locale"] = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
            .getLocale(context)
        map["hasArticles"] = "true"

        val categoryDownloadHandler = CategoryDownloadHandler(
            this, categoryId,
            onSuccess, onFailure
        )

        // The include parameter asks for section and article counts, and it is added only to
        // requests that are actually sent.
        if (isFromServer) {
            map["include"] = "sectionsCount,articlesCount,allArticleCount"
            ZDPortalKBAPI.getKBCategoriesTree(
                categoryDownloadHandler,
                categoryId, map
            )
        }

    }

    /**
     * A null categoryId reads root categories. The two flags go to onSuccess unchanged, so the
     * caller can tell this local report from later server reports.
     */
    private fun fetchLocalCategories(
        categoryId: String?,
        onSuccess: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit,
        onError: (ZDPortalException) -> Unit,
        isFromServer: Boolean,
        isFromError: Boolean = false
    ) {

        val categories = kbDatabase.deskKBDAO().getCategories(
            categoryId,
            (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                .getLocale(context)
        )
        if (categories.isNotEmpty()) {
            onSuccess(categories, isFromServer, isFromError)
        } else {
            // When a server request follows, an empty cache stays silent, so the server result
            // alone decides between data and error. Only a local-only call reports 104 "No data".
            if (!isFromServer) onError(ZDPortalException(104, "No data"))
        }

    }

    /**
     * No local step here: the category is looked up on the server by permalink. The handler gets
     * this repo along with both callbacks.
     */
    fun getCategoryWithPermaLink(
        permaLink: String,
        onSuccess: (KBCategory) -> Unit, onFailure: (ZDPortalException) -> Unit
    ) {

        val map: HashMap<String, String> = HashMap()
        map["permalink"] = permaLink
        map["include"] = "sectionsCount,articlesCount,allArticleCount"
        map["locale"] = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
            .getLocale(context)
        map["hasArticles"] = "true"

        ZDPortalKBAPI.getKBCategoryWithPermalink(
            CategoryInsertHandler(
                this,
                onFailure, onSuccess
            ), map
        )
    }

    /**
     * Paged root category list. from is the start position sent to the server, and size is the
     * limit.
     */
    fun getRootCategories(
        from: Int,
        size: Int,
        onSuccess: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {

        //First, send the local data and then fetch from the server
        if (from == 1) {
            // Local rows are shown only for the first page, and isFromServer is true so that an
            // empty cache raises no error before the server answers.
            fetchLocalCategories(null, onSuccess, onFailure, true)
        }

        val map: HashMap<String, String> = HashMap()
        map["locale"] = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
            .getLocale(context)

        val categoriesHandler =
            CategoriesHandler(this, onSuccess, onFailure, from, size)

        // The department filter is added only when a department is set. An empty or null
        // departmentId fetches across all departments.
        if (!TextUtils.isEmpty(prefUtil.departmentId)) {
            map["departmentId"] = prefUtil.departmentId
        }

        map["from"] = "$from"
        map["limit"] = "$size"
        map["hasArticles"] = "true"
        map["include"] = "sectionsCount,articlesCount,allArticleCount"
        ZDPortalKBAPI.geRootKBCategories(
            categoriesHandler,
            map
        )
    }

    /**
     * For the first page, stored articles of the category are reported with flags false and true.
     * Every page, including the first, is then requested from the server, 50 at a time.
     */
    fun getArticles(
        categoryId: String,
        from: Int,
        onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        if (from == 1) {
            val articles = kbDatabase.deskKBArticleDAO()
                .getArticlesByCategory(
                    categoryId,
                    (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                        .getLocale(context)
                )
            if (articles.isNotEmpty()) onSuccess(articles, false, true)
        }

        val map: HashMap<String, String> = HashMap()
        map["categoryId"] = categoryId
        map["from"] = "$from"
        map["limit"] = "50"
        map["locale"] = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
            .getLocale(context)

        ZDPortalKBAPI.getArticlesList(
            ArticlesPageCacheHandler(
                this,
                from, categoryId, onFailure, onSuccess
            ), map
        )
    }

    /**
     * Loads articles sorted for one of the home-screen sections. Five-item requests may be
     * answered from ArticleCache without any network call.
     */
    fun getArticlesWithSortBy(
        categoryId: String?,
        pageNumber: Int,
        pageSize: Int,
        articleType: String,
        onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        val categoryIdVar = categoryId
        val sortBy: String
        // articleType picks the server sort key. "popularArticles" gives "-likeCount",
        // "mostViewedArticles" gives "-viewCount", and any other value, "recentArticles" included,
        // gives "-createdTime".
        when (articleType) {
            "popularArticles" -> {
                sortBy = "-likeCount"
            }
            "mostViewedArticles" -> {
                sortBy = "-viewCount"
            }
            else -> {
                sortBy = "-createdTime"
            }
        }


        // The caches are consulted only when pageSize is 5. They are keyed by the raw categoryId,
        // so a null or "-1" id is looked up as is.
        if (pageSize == 5) {
            //checking in the cache first
            when (articleType) {
                "mostViewedArticles" -> {
                    (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                        .mostViewedCache
                        .get(categoryId)?.let { list ->
                            list.takeIf { it.isNotEmpty() }
                                ?.let {
                                    onSuccess(list, false, false)
                                    // A non-local return from inside the inline let lambdas ends
                                    // the whole method, so a cache hit sends no request. An empty
                                    // cached list falls through to the server.
                                    return
                                }
                        }
                }
                "popularArticles" -> {
                    (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                        .popularArticlesCache
                        .get(categoryId)?.let { list ->
                            list.takeIf { it.isNotEmpty() }
                                ?.let {
                                    onSuccess(list, false, false)
                                    return
                                }
                        }
                }
                "recentArticles" -> {
                    (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                        .recentArticlesCache
                        .get(categoryId)?.let { list ->
                            list.takeIf { it.isNotEmpty() }
                                ?.let {
                                    onSuccess(list, false, false)
                                    return
                                }
                        }
                }
            }
        }


        val map: HashMap<String, String> = HashMap()
        map["from"] = "$pageNumber"
        map["limit"] = "$pageSize"
        map["locale"] = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
            .getLocale(context)
        map["sortBy"] = sortBy
        map["includeChildCategoryArticles"] = "true"
        // A null id or "-1" leaves out categoryId, so the server sorts across all categories. For
        // example, categoryId "-1" with "popularArticles" sends only from, limit, locale,
        // sortBy=-likeCount and includeChildCategoryArticles.
        if (categoryIdVar != null && categoryIdVar != "-1") {
            map["categoryId"] = categoryIdVar
        }

        ZDPortalKBAPI.getArticlesList(
            SortedArticlesHandler(
                this,
                pageSize,
                articleType,
                categoryId,
                onSuccess,
                onFailure
            ), map
        )
    }

    /**
     * Tag search goes straight to the server, 50 results per page. categoryId narrows the search
     * only when it is non-null.
     */
    fun getArticlesByTags(
        categoryId: String?,
        tag: String,
        pageNumber: Int,
        onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {

        val map: HashMap<String, String> = HashMap()
        map["tag"] = tag
        map["from"] = "$pageNumber"
        categoryId?.let {
            map["categoryId"] = it
        }
        map["limit"] = "50"
        map["locale"] = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
            .getLocale(context)

        ZDPortalKBAPI.articlesSearchByTag(
            TagArticlesHandler(
                this,
                onFailure, onSuccess
            ), map
        )
    }

    /**
     * A stored article is used only when it has its body (answer). A row saved without one, for
     * example from a list response, triggers a detail request.
     */
    fun getArticle(
        articleId: String,
        isFromBCU: Boolean,
        onSuccess: (KBArticleEntity) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        val article = kbDatabase.deskKBArticleDAO().getArticle(
            articleId,
            (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                .getLocale(context)
        )
        if (article?.answer == null) {
            val handler =
                ArticleDetailsHandler(this, onSuccess, onFailure)
            // With isFromBCU set, articleId is sent as a permalink rather than an id, and no
            // locale is added.
            if (isFromBCU) {
                val map = HashMap<String, String>()
                map["permalink"] = articleId
                ZDPortalKBAPI.getArticleDetailsWithPermalink(handler, map)
            } else {
                ZDPortalKBAPI.getArticleDetails(
                    handler,
                    articleId,
                    (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                        .getLocale(context),
                    null
                )
            }
        } else
            onSuccess(article)
    }

    /**
     * Related articles, at most 5, in the article's own locale rather than the app locale. The
     * result handler gets only the two callbacks.
     */
    fun getRelatedArticles(
        articleId: String?,
        articleLocale: String,
        onSuccess: (KBArticlesList) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        val map: HashMap<String, String> = HashMap()
        map.put("locale", articleLocale)
        map.put("limit", "5")
        ZDPortalKBAPI.getRelatedArticles(
            articleId,
            articleLocale,
            ArticlesResultHandler(onFailure, onSuccess),
            map
        )
    }

    /**
     * Article comments, 50 per page starting at from, sorted by -commentedTime.
     */
    fun getArticleComments(
        articleId: String?,
        articleLocale: String?,
        from: Int,
        onSuccess: (ArrayList<ArticleComment>, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        val map: HashMap<String, String> = HashMap()
        map.put("from", from.toString())
        map.put("limit", "50")
        map.put("sortBy", "-commentedTime")
        ZDPortalKBAPI.getArticleComments(
            ArticleCommentsHandler(onSuccess, onFailure),
            articleId,
            articleLocale,
            map
        )
    }

    /**
     * The attachment handler gets this repo and the article id. onFailure takes no argument, so
     * callers never see the exception.
     */
    fun getArticleAttchments(
        articleId: String?,
        articleLocale: String?,
        onSuccess: (ArrayList<ASAPAttachment>) -> Unit,
        onFailure: () -> Unit
    ) {
        ZDPortalKBAPI.getArticleAttachments(
            AttachmentsHandler(onSuccess, this, articleId, onFailure),
            articleId,
            articleLocale,
            null
        )
    }

    /**
     * The caller's data map is sent as the feedback body without changes.
     */
    fun articleFeedback(
        articleId: String?,
        articleLocale: String?,
        data: HashMap<String, String>,
        onSuccess: () -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        ZDPortalKBAPI.articleFeedback(
            ArticleFeedbackHandler(onSuccess, onFailure), articleId,
            articleLocale, data, null
        )
    }

    /**
     * Asks for up to 6 neighbouring articles. A null article sends a null id.
     */
    fun getPrevNextArticles(
        article: KBArticleEntity?,
        onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        val map: HashMap<String, String> = HashMap()
        val locale =
            (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                .getLocale(context)
        map["limit"] = "6"
        val handler =
            PrevNextArticlesHandler(this, onFailure, onSuccess)
        ZDPortalKBAPI.getPrevNextArticles(article?.id, locale, handler, map)
    }

    /**
     * Search runs in two stages. For the first page a hand-written query searches stored articles;
     * then every page is searched on the server. Each report echoes searchString.
     */
    fun searchArticles(
        searchString: String,
        from: Int,
        categoryId: String?,
        exactMatch: Boolean,
        onSuccess: (List<KBArticleEntity>, Boolean, Boolean, String) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {

        if (from == 1) {
            // Search the locally stored articles first
            val articleDAO = kbDatabase.deskKBArticleDAO()
            val locale = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                .getLocale(context)
            // The cast is needed because the query reuses the generated DAO's database and
            // converters. It throws ClassCastException if the DAO is any other implementation.
            val articleDAOImpl = articleDAO as ArticleDAOImpl
            // The statement declares four placeholders, so it is acquired with 4 bind slots, and
            // all four are bound below before it runs.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (localeId = ?)",
                4
            )
            // The search string is bound to LIKE wrapped in %, so a row matches when any of the
            // fields contains the text.
            query.bindString(1, "%$searchString%")
            // The same %text% pattern goes into all three LIKE slots. Searching "wifi" matches a
            // row whose summary, solution or solutionTitle contains "wifi" anywhere.
            query.bindString(2, "%$searchString%")
            query.bindString(3, "%$searchString%")
            // A null locale binds SQL NULL. In SQL, "localeId = NULL" is never true, so the local
            // search then returns no rows.
            if (locale == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, locale)
            }
            // Room's guard: it throws if this blocking query is made inside a suspending
            // transaction.
            articleDAOImpl.database.assertNotSuspendingTransaction()
            // The cursor is opened without copying it into memory and without a cancellation
            // signal.
            val cursor: Cursor = dbQuery(articleDAOImpl.database, query, false, null)
            // The finally block closes the cursor and hands the query back to Room's pool even
            // when a column lookup or read throws.
            val localSearchList: List<KBArticleEntity> = try {
                // Each lookup throws if the table lacks that column, before any row is read.
                val rowIdIndex = getColumnIndexOrThrow(cursor, "_id")
                val modifiedTimeIndex = getColumnIndexOrThrow(cursor, "modifiedTime")
                val solutionIndex = getColumnIndexOrThrow(cursor, "solution")
                val summaryIndex = getColumnIndexOrThrow(cursor, "summary")
                val disLikeVotesIndex = getColumnIndexOrThrow(cursor, "disLikeVotes")
                val createdTimeIndex = getColumnIndexOrThrow(cursor, "createdTime")
                val likeVotesIndex = getColumnIndexOrThrow(cursor, "likeVotes")
                val solutionIdIndex = getColumnIndexOrThrow(cursor, "solutionId")
                val solutionTitleIndex = getColumnIndexOrThrow(cursor, "solutionTitle")
                val categoryIdIndex = getColumnIndexOrThrow(cursor, "categoryId")
                val likeOrDislikeIndex = getColumnIndexOrThrow(cursor, "likeOrDislike")
                val localeIdIndex = getColumnIndexOrThrow(cursor, "localeId")
                val permaLinkIndex = getColumnIndexOrThrow(cursor, "permaLink")
                val authorIndex = getColumnIndexOrThrow(cursor, "author")
                val tagsIndex = getColumnIndexOrThrow(cursor, "tags")
                val webUrlIndex = getColumnIndexOrThrow(cursor, "webUrl")
                val categoryNameIndex = getColumnIndexOrThrow(cursor, "categoryName")
                val rootCategoryIdIndex = getColumnIndexOrThrow(cursor, "rootCategoryId")
                val list = ArrayList<KBArticleEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val entity = KBArticleEntity()
                    // Column names differ from field names. solution fills answer, solutionId
                    // fills id, solutionTitle fills title and disLikeVotes fills dislikeCount.
                    // Text columns are null-checked, while the integer columns are read directly.
                    entity.rowId = cursor.getInt(rowIdIndex)
                    entity.modifiedTime =
                        if (cursor.isNull(modifiedTimeIndex)) null else cursor.getString(modifiedTimeIndex)
                    entity.answer = if (cursor.isNull(solutionIndex)) null else cursor.getString(solutionIndex)
                    entity.summary = if (cursor.isNull(summaryIndex)) null else cursor.getString(summaryIndex)
                    entity.dislikeCount = cursor.getInt(disLikeVotesIndex)
                    entity.createdTime =
                        if (cursor.isNull(createdTimeIndex)) null else cursor.getString(createdTimeIndex)
                    entity.likeCount = cursor.getInt(likeVotesIndex)
                    entity.id = if (cursor.isNull(solutionIdIndex)) null else cursor.getString(solutionIdIndex)
                    entity.title =
                        if (cursor.isNull(solutionTitleIndex)) null else cursor.getString(solutionTitleIndex)
                    entity.categoryId =
                        if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    entity.likeOrDislike = cursor.getInt(likeOrDislikeIndex)
                    entity.locale = if (cursor.isNull(localeIdIndex)) null else cursor.getString(localeIdIndex)
                    entity.permalink =
                        if (cursor.isNull(permaLinkIndex)) null else cursor.getString(permaLinkIndex)
                    val author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    // Author and tags are stored as strings and turned back into objects by the
                    // DAO's own converters, the same ones used when rows are written.
                    entity.author = articleDAOImpl.converters.toAuthor(author)
                    val tags = if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                    entity.tags = articleDAOImpl.converters.toTags(tags)
                    entity.webUrl = if (cursor.isNull(webUrlIndex)) null else cursor.getString(webUrlIndex)
                    val categoryName =
                        if (cursor.isNull(categoryNameIndex)) null else cursor.getString(categoryNameIndex)
                    entity.categoryName = categoryName
                    val rootCategoryId =
                        if (cursor.isNull(rootCategoryIdIndex)) null else cursor.getString(rootCategoryIdIndex)
                    entity.rootCategoryId = rootCategoryId
                    list.add(entity)
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
            // Local matches are reported only when some exist, with flags false and true. An empty
            // local result stays silent and waits for the server.
            if (localSearchList.isNotEmpty()) onSuccess(localSearchList, false, true, searchString)
        }

        val map: HashMap<String, String> = HashMap()
        map["searchStr"] = searchString
        map["from"] = "$from"
        map["limit"] = "50"
        map["locale"] = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
            .getLocale(context)
        // The category and department filters are optional. Each is added only when present, or
        // non-empty in the department's case.
        categoryId?.let {
            map["categoryId"] = it
        }

        if (!TextUtils.isEmpty(prefUtil.departmentId)) {
            map["departmentId"] = prefUtil.departmentId
        }
        // exactMatch is handed to the API separately rather than put in the parameter map.
        ZDPortalKBAPI.searchArticles(
            KBArticlesDownloadCallback(
                this,
                onSuccess, searchString, onFailure
            ), exactMatch,
            map
        )
    }

    fun voteArticle(
        articleId: String?,
        articleLocale: String?,
        isLike: Boolean,
        onSuccess: () -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        // The callback gets the vote direction as well as the article, and isLike also picks which
        // endpoint is called.
        val kbArticleVoteCallback = KBArticleVoteCallback(
            this, articleId,
            isLike, articleLocale, onSuccess, onFailure
        )
        if (isLike) {
            ZDPortalKBAPI.likeArticle(kbArticleVoteCallback, articleId, articleLocale, null)
        } else {
            ZDPortalKBAPI.dislikeArticle(kbArticleVoteCallback, articleId, articleLocale, null)
        }

    }

    /**
     * Shows a failed KB request as the screen's error state. action is the request to repeat; the
     * screen's retry (retryAction, then refresh) repeats it. A category or article opened by a
     * permalink the portal does not know (any error but the network's) shows as no data.
     */
    fun handleError(
        err: ZDPortalException?,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        action: (() -> Unit)? = null,
        handleInvalidPermaLink: Boolean = false,
        permalink: String? = null
    ) {
        // The permalink case swaps in error 104 for any code except 101. For example, with
        // handleInvalidPermaLink set, a 404-style failure for permalink "setup" becomes 104 "No
        // data for setup", while code 101 is passed through as is.
        val error = if (handleInvalidPermaLink && err?.errorCode != 101) ZDPortalException(104, "No data for $permalink") else err
        // The final error goes to the shared portal utility together with onFail and a false flag.
        ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, error, false)
    }

    /** The category with its children (a category tree) from the server, stored like other categories. */
    fun getWholeCategory(
        categoryId: String,
        onSuccess: (KBCategoryEntitiy?) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        val map: HashMap<String, String> = HashMap()
        // The locale here comes from KBUtilProvider.getArticleCache(), not from
        // ArticleCache.instance as elsewhere.
        map["locale"] = KBUtilProvider.getArticleCache().getLocale(context)
        map["include"] = "sectionsCount,articlesCount,allArticleCount"
        ZDPortalKBAPI.getKBCategoriesTree(object : ZDPortalCallback.KBCategoryCallback {
            override fun onKBCategoryDownloaded(kbCategory: KBCategory) {
                // The tree is stored first and then converted, so the database already holds the
                // category when onSuccess runs.
                kbDatabase.insertKBCategoriesByPermaLink(arrayListOf(kbCategory))
                onSuccess(KBCategoryEntitiy.from(kbCategory))
            }

            override fun onException(exception: ZDPortalException) = onFailure(exception)
        }, categoryId, map)
    }

    /**
     * Applies a category response to the database. The caller then gets the synced list, or a
     * fresh read of stored children.
     */
    internal fun parseCategories(
        categoryId: String?,
        categoryResult: KBCategory?,
        categoriesResponse: KBCategoriesList?,
        onSuccess: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit,
        onError: (ZDPortalException) -> Unit,
        isFromServer: Boolean,
        isFromError: Boolean = false
    ) {
        val gson = Gson()
        // An empty or missing list means the server has no categories here. Stored rows are
        // cleared: all of them when categoryId is null or empty, otherwise only that category's.
        if (categoriesResponse?.data == null || categoriesResponse.data.isEmpty()) {
            if (TextUtils.isEmpty(categoryId)) kbDatabase.deskKBDAO()
                .clearAll() else kbDatabase.deskKBDAO().clearForCategory(categoryId)
        } else {
            val dbCategories = kbDatabase.syncKBCategories(
                categoryId,
                categoryResult, categoriesResponse.data, isFromServer
            )
            // Server-driven calls get the synced rows directly, with their first flag set to
            // false. Other calls re-read the database below, so stale rows for other locales are
            // filtered out.
            if (isFromServer) {
                onSuccess(dbCategories, false, isFromError)
                return
            }
        }


        val categories = kbDatabase.deskKBDAO()
            .getCategories(
                categoryId,
                (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it })
                    .getLocale(context)
            )
        // After a clear the re-read is usually empty. For example, an empty response for category
        // "5" clears its rows, and onError then gets 104 "No data".
        if (categories.isEmpty()) onError(ZDPortalException(104, "No data"))
        else onSuccess(categories, false, isFromError)

    }


    companion object {

        /**
         * Lazily set on the first getInstance call and never reset.
         */
        private var INSTANCE: KBAPIRepo? = null

        /**
         * The first caller's context is kept. Later calls return the same repo and ignore their
         * own context argument.
         */
        fun getInstance(c: Context): KBAPIRepo {
            INSTANCE = INSTANCE ?: KBAPIRepo(c)
            return INSTANCE as KBAPIRepo
        }
    }


}
