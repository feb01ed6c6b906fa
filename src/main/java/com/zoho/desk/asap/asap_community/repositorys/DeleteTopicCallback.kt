package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

/**
 * After a topic is deleted: a draft (isMyTopic) leaves the cached drafts; a published topic leaves
 * the cached topic lists and its category's post count drops by one.
 */
internal class DeleteTopicCallback(
    val repo: CommunityAPIRepo,
    val topicId: String,
    val isMyTopic: Boolean,
    val categoryId: String?,
    val successHandler: () -> Unit,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityDeleteTopicCallback {
    override fun onTopicDeleted() {
        if (isMyTopic) {
            repo.draftsList.data?.let { drafts ->
                if (drafts.removeAll { it.id == topicId }) repo.draftsList.count = repo.draftsList.count - 1
            }
        } else {
            repo.communityDatabase.deskTopicDAO().deleteTopic(topicId)
            if (categoryId != null) {
                repo.communityDatabase.deskCommunityCategoryDAO().updateCategoryCount(categoryId, false)
            }
        }
        successHandler.invoke()
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
