/*
 * Forwards the portal's add-topic result to onSuccess or onFailure, first updating the local
 * category count for the topic's category.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic

class AddTopicCallback(
    private val repo: CommunityAPIRepo,
    private val onSuccess: (CommunityTopic) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityAddTopicCallback {
    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

    override fun onTopicAdded(topicDetails: CommunityTopic) {
        // The count update is skipped while the status is AWAITINGAPPROVAL; onSuccess runs in both
        // cases.
        if (topicDetails.status != "AWAITINGAPPROVAL")
            repo.communityDatabase.deskCommunityCategoryDAO()
                .updateCategoryCount(topicDetails.categoryId, true)
        onSuccess(topicDetails)
    }

}
