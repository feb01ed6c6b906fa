/*
 * Bridges an article vote request to local storage and caller lambdas: success updates the stored
 * vote count, and failure forwards the exception to onError.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

internal class KBArticleVoteCallback(private val repository: KBAPIRepo, private val articleId: String?, private val isLike: Boolean, private val voteValue: String?,private val onSuccess: () -> Unit, private val onError: (ZDPortalException) -> Unit):
        ZDPortalCallback.ArticleUpdateVoteCallback {
    override fun onArticleUpdated() {
        // Written before onSuccess runs, so the caller is told of success only after the local
        // count has changed.
        repository.kbDatabase.updateArticleVoteCount(articleId, isLike, voteValue)
        onSuccess()
    }

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }
}
