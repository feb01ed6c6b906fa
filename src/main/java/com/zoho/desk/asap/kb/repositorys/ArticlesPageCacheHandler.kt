/*
 * Stores one downloaded page of a category's articles in the local database and then reports it.
 * Gson round-trips the response data into KBArticleEntity objects. Page 1 replaces the category's
 * stored rows, and later pages add to them. The category is then read back for the cached locale.
 * An empty read becomes error 104, and a non-empty one passes the just-downloaded page, not the
 * stored rows, to resultCallback.
 */
package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.localdata.ArticleDAOImpl
import com.zoho.desk.asap.kb.utils.ArticleCache

class ArticlesPageCacheHandler(
    val repo: KBAPIRepo,
    val page: Int,
    val categoryId: String,
    val errorCallback: (ZDPortalException) -> Unit,
    val resultCallback: (List<KBArticleEntity>, Boolean, Boolean) -> Unit
) :
    ZDPortalCallback.ArticlesCallback {
    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
        val json = repo.gsonObj.toJson(kbArticlesList.data)
        // A null deserialization result, as Gson gives for null data, falls back to an empty list.
        val articles: ArrayList<KBArticleEntity> =
            repo.gsonObj.fromJson<ArrayList<KBArticleEntity>>(json, object : TypeToken<ArrayList<KBArticleEntity>>() {}.type) ?: ArrayList()
        if (page == 1) {
            // The first page replaces the category's stored articles in one transaction
            val articleDAO = repo.kbDatabase.deskKBArticleDAO() as ArticleDAOImpl
            articleDAO.database.beginTransaction()
            try {
                articleDAO.deleteArticlesByCategory(categoryId)
                articleDAO.insertArticles(articles)
                articleDAO.database.setTransactionSuccessful()
            } finally {
                // endTransaction in finally rolls back the delete and the insert unless
                // setTransactionSuccessful was reached, so a failing insert keeps the previous
                // rows.
                articleDAO.database.endTransaction()
            }
        } else {
            repo.kbDatabase.deskKBArticleDAO().insertArticles(articles)
        }
        // The shared cache is created on first use because its locale selects which stored rows
        // are read back.
        var articleCache = ArticleCache.instance
        if (articleCache == null) {
            articleCache = ArticleCache()
            ArticleCache.instance = articleCache
        }
        val articlesRes: List<KBArticleEntity> =
            repo.kbDatabase.deskKBArticleDAO().getArticlesByCategory(
                categoryId,
                articleCache.getLocale(repo.context)
            )
        if (articlesRes.isEmpty()) {
            val e = ZDPortalException(104, "No data")
            errorCallback.invoke(e)
            return
        }
        // On page 1 this is true only when exactly 50 rows are stored for the locale; on page 2,
        // 51 stored rows give 51 - 1 = 50 and true.
        val hasNext: Boolean = articlesRes.isNotEmpty() && (articlesRes.size - (page - 1) == 50)
        resultCallback.invoke(articles, hasNext, false)
    }

    override fun onException(exception: ZDPortalException) {
        // A first-page failure with any code but 101 removes the category's stored articles;
        // failures on later pages leave the rows alone.
        if (page == 1 && exception.errorCode != 101) {
            repo.kbDatabase.deskKBArticleDAO().deleteArticlesByCategory(categoryId)
        }
        errorCallback.invoke(exception)
    }
}
