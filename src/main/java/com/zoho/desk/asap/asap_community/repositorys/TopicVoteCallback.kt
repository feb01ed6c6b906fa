/*
 * After a successful vote on a topic, calls successHandler and then updates the stored topic in
 * one transaction, raising its like count and marking it as voted; exceptions go to errorHandler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl

internal class TopicVoteCallback(
    val successHandler: () -> Unit,
    val repo: CommunityAPIRepo,
    val topicId: String?,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityVoteTopicCallback {
    override fun onTopicVoted() {
        successHandler.invoke()
        val topicDao = repo.communityDatabase.deskTopicDAO() as TopicDaoImpl
        topicDao.database.beginTransaction()
        try {
            topicDao.getTopicById(topicId)
                ?.apply {
                    // likeCount is kept as a string: "7" becomes "8", and null stays null.
                    likeCount = likeCount?.toInt()?.plus(1)?.toString()
                    isVoted = true
                    topicDao.saveTopic(this)
                }
            // The transaction commits even when topicId matches no stored topic, in which case
            // nothing changed.
            topicDao.database.setTransactionSuccessful()
        } finally {
            topicDao.database.endTransaction()
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
