package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalException

internal class TopicCategoryCheck(
    val repo: CommunityAPIRepo,
    val successHandler: (List<*>?) -> Unit,
    val errorHandler: (ZDPortalException) -> Unit
) : (List<*>, Boolean) -> Unit {
    override fun invoke(list: List<*>, hasMore: Boolean) {
        // Pages with more to come are ignored; the last page fails with 104 if it or
        // createTopicCategoryList is empty.
        if (!hasMore) {
            if (list.isNotEmpty() && repo.createTopicCategoryList!!.isNotEmpty()) {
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
