/*
 * Bridges the SDK's comment update callback: the updated comment is converted into the local
 * comment entity for successHandler, and exceptions, which may be null here, pass to errorHandler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity

internal class CommentUpdateCallback(
    val repo: CommunityAPIRepo,
    val successHandler : (CommunityTopicCommentEntity) -> Unit,
    val errorHandler : (ZDPortalException?) -> Unit
) : ZDPortalCallback.CommunityUpdateCommentCallback {
    override fun onTopicCommentUpdated(comment: CommunityTopicComment?) {
        // The conversion is a Gson round trip that copies fields whose JSON names match between
        // the response and entity classes.
        successHandler.invoke(repo.gson.fromJson(repo.gson.toJson(comment), CommunityTopicCommentEntity::class.java))
    }

    override fun onException(exception: ZDPortalException?) {
        errorHandler.invoke(exception)
    }
}
