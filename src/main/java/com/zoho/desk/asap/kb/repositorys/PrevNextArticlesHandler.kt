/*
 * Builds a window of at most five neighbouring articles from the previous and next lists returned
 * for an article. Gson round-trips both lists into KBArticleEntity objects and joins them,
 * previous articles first. startIndex then picks the slice. The second callback flag is true when
 * there are more than five neighbours in total. A null response or an empty result calls no
 * callback.
 */
package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList

internal class PrevNextArticlesHandler(
    val repo: KBAPIRepo,
    val errorCallback: (ZDPortalException) -> Unit,
    val resultCallback: (List<KBArticleEntity>, Boolean, Boolean) -> Unit
) :
    ZDPortalCallback.KBPrevNextArticlesCallback {
    override fun onArticlesDownloaded(kbPrevNextArticlesList: KBPrevNextArticlesList?) {
        val articles: ArrayList<KBArticleEntity> =
            ArrayList()
        val prevArticlesSize: Int = kbPrevNextArticlesList?.previousArticles?.size?:0
        val nextArticlesSize: Int = kbPrevNextArticlesList?.nextArticles?.size?:0
        // Start of a window of at most five articles around the current one
        var startIndex = 0
        // For example, 6 previous and 3 next start at 6 - 2 = 4, which keeps the last two previous
        // and all three next; 6 previous and 1 next start at 6 - 4 = 2; 3 or 4 previous with at
        // most 2 next start at 0.
        if (prevArticlesSize > 2) {
            startIndex = if (nextArticlesSize > 2) {
                prevArticlesSize - 2
            } else if (prevArticlesSize > 4) {
                prevArticlesSize - (5 - nextArticlesSize)
            } else {
                0
            }
        }
        kbPrevNextArticlesList?.let {
            articles.addAll(
                repo.gsonObj.fromJson<ArrayList<KBArticleEntity>>(
                    repo.gsonObj.toJson(it.previousArticles),
                    object : TypeToken<ArrayList<KBArticleEntity>>() {}.type
                ) ?: ArrayList()
            )
            articles.addAll(
                repo.gsonObj.fromJson<ArrayList<KBArticleEntity>>(
                    repo.gsonObj.toJson(it.nextArticles),
                    object : TypeToken<ArrayList<KBArticleEntity>>() {}.type
                ) ?: ArrayList()
            )
        }

        if (articles.isNotEmpty()) {
            // The end index is clamped to the list size, so fewer than five articles are returned
            // whole.
            val _articles = articles.subList(
                startIndex,
                if (startIndex + 5 > articles.size) articles.size else startIndex + 5
            )
            resultCallback.invoke(
                _articles,
                (prevArticlesSize + nextArticlesSize) > 5,
                false
            )
        }
    }

    /**
     * A null exception is dropped without calling errorCallback.
     */
    override fun onException(e: ZDPortalException?) {
        e?.let {
            errorCallback.invoke(e)
        }
    }

}
