/*
 * Applies the result of a topic update to local data and then reports the topic to onSuccess.
 * Local writes are skipped when the topic awaits approval or skipLocalUpdate is set. With
 * updateCategoryOnly, only the category count is touched. Otherwise the response is converted to a
 * TopicEntity by a Gson round trip and stored with updateTopic under the constructor's topicId
 * inside a transaction.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl

class UpdateTopicCallback(
    private val skipLocalUpdate: Boolean,
    private val updateCategoryOnly: Boolean,
    private val repo: CommunityAPIRepo,
    private val topicId: String?,
    private val onSuccess: (CommunityTopic) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit,
) : ZDPortalCallback.CommunityUpdateTopicCallback {
    override fun onTopicUpdated(topicDetails: CommunityTopic) {
        if (topicDetails.status != "AWAITINGAPPROVAL" && !skipLocalUpdate) {
            if (updateCategoryOnly) {
                repo.communityDatabase.deskCommunityCategoryDAO()
                    .updateCategoryCount(topicDetails.categoryId, true)
            } else {
                val topicDao = repo.communityDatabase.deskTopicDAO() as TopicDaoImpl
                val replacingEntity: TopicEntity = repo.gson.fromJson(
                    repo.gson.toJson(topicDetails),
                    TopicEntity::class.java
                )
                // Stores the updated topic inside one transaction.
                topicDao.db.beginTransaction()
                try {
                    TopicDaoImpl.updateTopic(topicDao, topicId, replacingEntity)
                    topicDao.db.setTransactionSuccessful()
                } finally {
                    topicDao.db.endTransaction()
                }
            }
        }
        // Runs whichever branch was taken above and receives the raw response, not the converted
        // entity.
        onSuccess(topicDetails)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

}
