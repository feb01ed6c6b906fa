/*
 * Receives a loaded topic for TopicDetailsBinder and ignores a null topic. If the binder still
 * needs the topic's category, it fetches the category and checks permissions. Success then goes
 * through CategoryLockCheckCallback and errors through TopicDetailsStateErrorHandler. Otherwise it
 * stores the background-refresh flag and passes the topic directly to invokeSuccess.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TopicLoadedHandler(
    private val binder: TopicDetailsBinder,
    private val onSuccess: (ZPlatformContentPatternData) -> Unit,
    private val onFailure: (com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (TopicEntity?, Boolean) -> Unit {
    override fun invoke(topic: TopicEntity?, isBgRefreshing: Boolean) {
        val topicResponse = topic ?: return
        if (binder.isNeedToFetchCategory) {
            // The second argument is true when a permalink is set or no subject is known yet.
            binder.fetchCategoryAndCheckPermissions(
                topicResponse,
                binder.topicPermaLink != null || binder.topicSubject == null,
                CategoryLockCheckCallback(binder, isBgRefreshing, topicResponse, onSuccess),
                TopicDetailsStateErrorHandler(binder, onFailure)
            )
        } else {
            binder.needRefresh = isBgRefreshing
            binder.invokeSuccess(topicResponse, onSuccess)
        }
    }
}
