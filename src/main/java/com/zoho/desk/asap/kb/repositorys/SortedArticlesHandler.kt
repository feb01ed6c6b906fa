/*
 * Converts a sorted article download into KBArticleEntity objects and reports them. The page field
 * acts as the requested count. When it is 5, the list is stored in the ArticleCache map chosen by
 * sortBy, keyed by id, and no further page is signalled. For other values the has-more flag is
 * true when the result fills the requested count. Null or empty data produces error 104.
 */
package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.utils.ArticleCache

class SortedArticlesHandler(
    val repo: KBAPIRepo,
    val page: Int,
    val sortBy: String,
    val id: String?,
    val resultCallback: (List<KBArticleEntity>, Boolean, Boolean) -> Unit,
    val errorCallback: (ZDPortalException) -> Unit
) :
    ZDPortalCallback.ArticlesCallback {
    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
        kbArticlesList.data?.let {
            if (it.isNotEmpty()) {
                val json = repo.gsonObj.toJson(kbArticlesList.data)
                val articles: ArrayList<KBArticleEntity> =
                    repo.gsonObj.fromJson(
                        json,
                        object : TypeToken<ArrayList<KBArticleEntity>>() {}.type
                    )
                // Results fetched with a limit of 5 are kept in the in-memory cache
                if (5 == page) {
                    // Only these three sortBy values are cached; any other value, or a null id,
                    // skips caching but still reports the list.
                    when (sortBy) {
                        "recentArticles" -> {
                            id?.let { cacheKey ->
                                var articleCache = ArticleCache.instance
                                if (articleCache == null) {
                                    articleCache = ArticleCache()
                                    ArticleCache.instance = articleCache
                                }
                                articleCache.recentArticlesCache.put(cacheKey, articles)
                            }
                        }
                        "popularArticles" -> {
                            id?.let { cacheKey ->
                                var articleCache = ArticleCache.instance
                                if (articleCache == null) {
                                    articleCache = ArticleCache()
                                    ArticleCache.instance = articleCache
                                }
                                articleCache.popularArticlesCache.put(cacheKey, articles)
                            }
                        }
                        "mostViewedArticles" -> {
                            id?.let { cacheKey ->
                                var articleCache = ArticleCache.instance
                                if (articleCache == null) {
                                    articleCache = ArticleCache()
                                    ArticleCache.instance = articleCache
                                }
                                articleCache.mostViewedCache.put(cacheKey, articles)
                            }
                        }
                    }
                }
                // With page 5 the flag is always false; otherwise, for example, page 20 with 20
                // results gives true and 19 gives false.
                resultCallback.invoke(
                    articles,
                    if (5 == page) false else articles.size == page,
                    false
                )

            } else {
                // An empty list is treated as an error, the same as null data in the branch below.
                errorCallback.invoke(
                    ZDPortalException(
                        104,
                        "No data"
                    )
                )
            }
        } ?: run {
            errorCallback.invoke(
                ZDPortalException(
                    104,
                    "No data"
                )
            )
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorCallback.invoke(exception)
    }

}
