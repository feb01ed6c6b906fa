/*
 * Stores a downloaded topic locally and then reports it. The response is converted to a
 * TopicEntity through a Gson round trip and written with replaceTopic under the topicId given at
 * construction. It is then passed to onSuccess with flag true. A null response is reported as
 * error 104 No data.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl

class TopicDetailsCallback(
    private val repo: CommunityAPIRepo,
    private val topicId: String,
    private val onSuccess: (TopicEntity, Boolean) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityTopicDetailsCallback {

    override fun onCommunityTopicDetailsDownloaded(topic: CommunityTopic?) {
        topic?.let {
            val topicEntity: TopicEntity = repo.gson.fromJson(
                repo.gson.toJson(it),
                TopicEntity::class.java
            )
            // Stores the fetched topic inside one transaction.
            val topicDao = repo.communityDatabase.deskTopicDAO() as TopicDaoImpl
            topicDao.db.beginTransaction()
            try {
                TopicDaoImpl.replaceTopic(topicDao, topicId, topicEntity)
                // Marking success before endTransaction commits the write. If replaceTopic throws,
                // endTransaction runs without that mark, the write is rolled back and onSuccess is
                // not reached.
                topicDao.db.setTransactionSuccessful()
            } finally {
                topicDao.db.endTransaction()
            }
            onSuccess(topicEntity, true)
        } ?: run {
            onFailure(ZDPortalException(104, "No data"))
        }
    }


    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

}
