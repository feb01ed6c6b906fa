/*
 * Converts a page of search results into TopicEntity objects and hands them to resultHandler
 * together with the searchQuery given at construction; exceptions go to errorHandler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity

internal class SearchTopicsCallback(
    val resultHandler: (List<TopicEntity>, Boolean, Boolean, String) -> Unit,
    val repo: CommunityAPIRepo,
    val searchQuery: String,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityTopicsCallback {
    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        val list: List<TopicEntity> =
            repo.gsonObj.fromJson(
                repo.gsonObj.toJson(topicsList.data),
                object : TypeToken<ArrayList<TopicEntity>>() {}.type
            )
        // More results are assumed only when exactly 25 topics arrive: 25 gives true, and 24 gives
        // false. Unlike the other topic callbacks, an empty page still goes to resultHandler.
        resultHandler.invoke(list, topicsList.data.size == 25, false, searchQuery)
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
