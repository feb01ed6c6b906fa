/*
 * Turns a downloaded page of topics into TopicEntity objects for successHandler and treats an
 * absent or empty page as an error. Nothing is written to the database here.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity

internal class MostPopularTopicsCallback(
    val successHandler: (List<TopicEntity>, Boolean, Boolean) -> Unit,
    val repo: CommunityAPIRepo,
    val pageSize: Int,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityTopicsCallback {
    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        if (topicsList.data != null && topicsList.data.isNotEmpty()) {
            // Gson round trip through JSON; the TypeToken keeps the generic ArrayList<TopicEntity>
            // type so each element parses as an entity.
            val list: List<TopicEntity> =
                repo.gsonObj.fromJson(
                    repo.gsonObj.toJson(topicsList.data),
                    object : TypeToken<ArrayList<TopicEntity>>() {}.type
                )
            // The second argument flags a full page: pageSize 10 with 10 topics gives true, and 7
            // gives false. The third argument is always false here.
            successHandler.invoke(list, topicsList.data.size == pageSize, false)
        } else {
            // Null or empty data is reported as code 104 rather than as an empty success.
            errorHandler.invoke(
                ZDPortalException(
                    104,
                    "No data"
                )
            )
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
