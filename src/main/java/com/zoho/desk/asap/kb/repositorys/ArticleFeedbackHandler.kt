/*
 * Forwards a posted-feedback result to postedAction and any exception, unchanged, to errorAction.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

class ArticleFeedbackHandler(val postedAction: () -> Unit, val errorAction: (ZDPortalException) -> Unit) :
    ZDPortalCallback.ArticleFeedbackCallback {
    override fun onFeedbackPosted() {
        postedAction.invoke()
    }

    override fun onException(exception: ZDPortalException) {
        errorAction.invoke(exception)
    }
}
