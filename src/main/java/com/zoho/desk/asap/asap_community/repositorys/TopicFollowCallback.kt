/*
 * On a successful follow or unfollow of a topic, notifies successHandler first and then flips the
 * stored topic's isFollowing flag inside a database transaction; exceptions go to errorHandler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl

internal class TopicFollowCallback(
    val successHandler: () -> Unit,
    val repo: CommunityAPIRepo,
    val topicId: String?,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityFollowCallback {
    override fun onFollowSuccess() {
        successHandler.invoke()
        val topicDao = repo.communityDatabase.deskTopicDAO() as TopicDaoImpl
        topicDao.database.beginTransaction()
        try {
            topicDao.getTopicById(topicId)
                ?.apply {
                    // The flag is toggled from the stored value, so the new state follows what is
                    // cached rather than the request. If no topic matches topicId, nothing is
                    // written, but the transaction still commits.
                    isFollowing = !isFollowing
                    topicDao.saveTopic(this)
                }
            topicDao.database.setTransactionSuccessful()
        } finally {
            topicDao.database.endTransaction()
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
