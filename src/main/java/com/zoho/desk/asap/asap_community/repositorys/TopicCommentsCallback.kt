/*
 * Converts a downloaded page of topic comments into CommunityTopicCommentEntity objects through a
 * Gson round trip and passes them to onSuccess; errors go straight to onFailure.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity

class TopicCommentsCallback(
    private val repo: CommunityAPIRepo,
    private val onFailure: (ZDPortalException) -> Unit,
    private val onSuccess: (List<CommunityTopicCommentEntity>, Boolean) -> Unit
) : ZDPortalCallback.CommunityTopicCommentsCallback {
    override fun onCommunityTopicCommentsDownloaded(topicCommentsList: List<CommunityTopicComment>) {
        // The anonymous TypeToken keeps the generic list type, which Gson needs to build entities
        // instead of plain maps.
        val comments: MutableList<CommunityTopicCommentEntity> = repo.gson.fromJson(
            repo.gson.toJson(topicCommentsList),
            object : TypeToken<MutableList<CommunityTopicCommentEntity>>() {}.type
        )
        // The flag is true only when exactly 25 comments arrived: 25 gives true, while 24 or 0
        // gives false.
        onSuccess(comments, topicCommentsList.size == 25)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

}
