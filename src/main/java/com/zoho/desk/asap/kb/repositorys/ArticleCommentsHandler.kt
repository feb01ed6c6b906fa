/*
 * Adapts the portal comments callback to two lambdas: a non-empty comment list goes to
 * commentsCallback with a has-more flag, while an empty list or a reported exception goes to
 * errorCallback.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.api.response.ArticleCommentsList

class ArticleCommentsHandler(
    val commentsCallback: (ArrayList<ArticleComment>, Boolean) -> Unit,
    val errorCallback: (ZDPortalException) -> Unit
) :
    ZDPortalCallback.ArticleCommentsCallback {
    override fun onCommentsDownloaded(commentsList: ArticleCommentsList) {

        if (commentsList.data.isNotEmpty()) {
            // Only exactly 50 comments sets the flag, so 50 gives true and 49 gives false.
            val hasNext: Boolean = commentsList.data.size == 50
            commentsCallback.invoke(
                commentsList.data,
                hasNext
            )
        } else {
            // An empty list is reported as error 104 instead of an empty success.
            val e = ZDPortalException(104, "No data")
            errorCallback.invoke(e)
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorCallback.invoke(exception)
    }

}
