/*
 * Bridges the SDK's comment delete callback to two lambdas: completion calls successHandler with
 * no data, and an exception goes unchanged to errorHandler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

internal class CommentDeleteCallback(
    val successHandler: () -> Unit,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommentDeleteCallback {
    override fun onCommentDeleted() {
        successHandler.invoke()
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
