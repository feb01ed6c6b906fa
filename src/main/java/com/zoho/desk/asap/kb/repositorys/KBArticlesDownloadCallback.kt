/*
 * Receives a downloaded page of articles, stores it through the article DAO and reports it to the
 * listener with a more-results flag and the listKey this callback was created with, while errors
 * go to onError unchanged. The listener always gets false as its third argument.
 */
package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.api.response.KBArticlesList

internal class KBArticlesDownloadCallback(private val repository: KBAPIRepo, private val listener: (ArrayList<KBArticleEntity>, Boolean, Boolean, String) -> Unit, private val listKey: String, private val onError: (ZDPortalException) -> Unit):
        ZDPortalCallback.ArticlesCallback {

    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
        // Stays empty when the response has no data, so the listener then receives an empty list.
        var articleEntities = ArrayList<KBArticleEntity>()
        val hasMoreResultsAvailable = if (kbArticlesList.data != null && kbArticlesList.data.isNotEmpty()) {
            // A full page of 50 articles means more results may be available
            val moreDataAvailable = if (kbArticlesList.data.size == 50)
                true
            else
                false

            // The Gson round trip yields a new ArrayList<KBArticleEntity>, the type both the DAO insert
            // and the listener take.
            val kbArticlesBack = repository.gsonObj.toJson(kbArticlesList.data)
            articleEntities = repository.gsonObj.fromJson(kbArticlesBack, object : TypeToken<ArrayList<KBArticleEntity>>() {

            }.type)

            // Runs before the listener call, so the articles are stored by the time the listener
            // is told about them.
            repository.kbDatabase.deskKBArticleDAO().insertArticles(articleEntities)
            moreDataAvailable
        } else {
            // Null or empty data skips the DAO insert and reports no more results.
            false
        }
        listener(articleEntities, hasMoreResultsAvailable, false, listKey)
    }

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

}
