/*
 * Invoked with a list and a hasMore flag, it acts only when hasMore is false. It then rebuilds the
 * repo's list of categories for new topics from the local database and reports that list, or
 * reports error 104 if it is empty.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

internal class TopicCategoryCheck(
    val repo: CommunityAPIRepo,
    val successHandler: (ArrayList<CommunityCategoryEntity>?) -> Unit,
    val errorHandler: (ZDPortalException) -> Unit
) : (List<*>?, Boolean) -> Unit {
    override fun invoke(list: List<*>?, hasMore: Boolean) {
        // Calls with hasMore true return without calling either handler.
        if (!hasMore) {
            // The categories a topic may be posted in follow from the categories just stored.
            repo.createTopicCategoryList = repo.communityDatabase.getCreateTopicCommunityList(null)
            // Both the list passed in and the derived list must be non-empty; if either is null or
            // empty, the 104 error is sent.
            if (!list.isNullOrEmpty() && repo.createTopicCategoryList!!.isNotEmpty()) {
                successHandler.invoke(repo.createTopicCategoryList)
            } else {
                errorHandler.invoke(
                    ZDPortalException(
                        104,
                        "No data"
                    )
                )
            }
        }
    }
}
