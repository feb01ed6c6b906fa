/*
 * Hands a topic's related articles to the success handler, or reports an empty result as a
 * ZDPortalException with code 104 and message "No data"; server exceptions reach the error handler
 * unchanged.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList

/** The articles related to a topic; none at all is failure 104. */
internal class RelatedArticlesCallback(
    val errorHandler: (ZDPortalException) -> Unit,
    val successHandler: (KBArticlesList) -> Unit
) : ZDPortalCallback.ArticlesCallback {
    override fun onArticlesDownloaded(articlesList: KBArticlesList?) {
        // A null list, null data and an empty data list all take this branch, so the !! below only
        // runs on a non-null list.
        if (articlesList?.data.isNullOrEmpty()) {
            errorHandler.invoke(ZDPortalException(104, "No data"))
        } else {
            successHandler.invoke(articlesList!!)
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
