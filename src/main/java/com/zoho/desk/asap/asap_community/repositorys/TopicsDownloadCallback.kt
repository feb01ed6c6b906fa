/*
 * Handles a downloaded page of topics for a forum, category and topic type. It converts them to
 * TopicEntity objects, optionally writes them to the local topic table, then hands them to
 * successHandler. With cacheMode 1 the stored topics for that forum, category and type are
 * replaced rather than added to, and in that mode an empty page or most failures clear them.
 * shouldCache must be true for any database change; null or false leaves the stored topics
 * untouched.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl

internal class TopicsDownloadCallback(
    val repo: CommunityAPIRepo,
    val shouldCache: Boolean?,
    val cacheMode: Int,
    val forumId: String?,
    val categoryId: String?,
    val topicType: String?,
    val successHandler: (List<TopicEntity>, Boolean, Boolean) -> Unit,
    val pageSize: Int,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityTopicsCallback {
    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        if (topicsList.data != null && topicsList.data.isNotEmpty()) {
            val entityList = repo.gsonObj.fromJson(
                repo.gsonObj.toJson(topicsList.data),
                object : TypeToken<ArrayList<TopicEntity>>() {}.type
            ) as ArrayList<TopicEntity>
            shouldCache?.let {
                if (it) {
                    // Deletes the old rows for this forum, category and type before the new page
                    // is inserted.
                    if (cacheMode == 1) {
                        repo.communityDatabase.deskTopicDAO()
                            .deleteTopics(forumId, categoryId, topicType)
                    }
                    // Store all downloaded topics in a single transaction
                    val topicDao = repo.communityDatabase.deskTopicDAO() as TopicDaoImpl
                    topicDao.database.assertNotSuspendingTransaction()
                    topicDao.database.beginTransaction()
                    try {
                        // The whole list is inserted in one transaction, so if any insert fails,
                        // endTransaction rolls all of them back.
                        topicDao.topicAdapter.insert(entityList)
                        topicDao.database.setTransactionSuccessful()
                    } finally {
                        topicDao.database.endTransaction()
                    }
                }
            }
            // hasMore is true for a full page, for example pageSize 20 with 20 topics; the third
            // argument is always false.
            successHandler.invoke(entityList, topicsList.data.size == pageSize, false)
        } else {
           // In mode 1 with caching on, an empty page leaves no old topics stored for this forum,
           // category and type.
           if (cacheMode == 1) {
               if (shouldCache == true) {
                   repo.communityDatabase.deskTopicDAO().deleteTopics(forumId, categoryId, topicType)
               }
           }
            errorHandler.invoke(
                ZDPortalException(
                    104,
                    "No data"
                )
            )
        }
    }

    override fun onException(exception: ZDPortalException) {
        if (cacheMode == 1) {
            // Error code 101 keeps the stored topics; in mode 1 with caching on, any other code
            // clears them.
            if (!(exception.errorCode == 101)) {
                if (shouldCache == true) {
                    repo.communityDatabase.deskTopicDAO()
                        .deleteTopics(forumId, categoryId, topicType)
                }
            }
        }
        errorHandler.invoke(exception)
    }
}
