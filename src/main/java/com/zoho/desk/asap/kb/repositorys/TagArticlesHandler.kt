/*
 * Converts a tag search download into KBArticleEntity objects through Gson and reports them with a
 * has-more flag; a null or empty result becomes error 104.
 */
package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.kb.entities.KBArticleEntity

class TagArticlesHandler(
    val repo: KBAPIRepo,
    val errorCallback: (ZDPortalException) -> Unit,
    val resultCallback: (List<KBArticleEntity>, Boolean, Boolean) -> Unit
) :
    ZDPortalCallback.ArticlesCallback {
    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
        val json = repo.gsonObj.toJson(kbArticlesList.data)
        val kbArticleEntities: ArrayList<KBArticleEntity>? =
            repo.gsonObj.fromJson(json, object : TypeToken<ArrayList<KBArticleEntity>>() {}.type)
        (kbArticleEntities ?: arrayListOf<KBArticleEntity>()).let {
            if (it.size > 0) {
                // The flag is true only for exactly 50 results, so 50 gives true and 49 gives
                // false.
                resultCallback.invoke(it, 50 == it.size, false)
            } else if (it.isEmpty()) {
                val e = ZDPortalException(104, "No data")
                errorCallback.invoke(e)
            }
        }
    }

    /**
     * Server exceptions pass through unchanged.
     */
    override fun onException(exception: ZDPortalException) {
        errorCallback.invoke(exception)
    }

}
