/*
 * Passes on the outcome of moving a topic to another category: onTopicMoved runs the success
 * handler, and onException hands the exception, which may be null, to the error handler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

/** Forwards the result of moving a topic to another category. */
internal class MoveTopicCallback(
    val successHandler: () -> Unit,
    val errorHandler: (ZDPortalException?) -> Unit
) : ZDPortalCallback.CommunityMoveTopicCallback {
    override fun onTopicMoved() {
        successHandler.invoke()
    }

    override fun onException(exception: ZDPortalException?) {
        errorHandler.invoke(exception)
    }
}
