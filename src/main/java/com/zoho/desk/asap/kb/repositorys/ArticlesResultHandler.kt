/*
 * Passes a downloaded article list unchanged to successCallback and any exception to
 * errorCallback, leaving filtering, storage and paging to the caller.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList

class ArticlesResultHandler(val errorCallback: (ZDPortalException) -> Unit, val successCallback: (KBArticlesList) -> Unit) :
    ZDPortalCallback.ArticlesCallback {
    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
            successCallback.invoke(kbArticlesList)
    }

    override fun onException(e: ZDPortalException) {
        errorCallback.invoke(e)
    }

}
