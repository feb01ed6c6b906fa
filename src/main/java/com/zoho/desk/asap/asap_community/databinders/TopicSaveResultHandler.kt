/*
 * Handles a successful save from the topic editor. It shows a toast picked by getToastMessage and
 * records the result in the repository's drafts and on the binder. It then either passes the
 * result back to earlier binders or opens the topic's detail screen, and finally logs the matching
 * event.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

class TopicSaveResultHandler(private val binder: AddEditTopicBinder) :
    (CommunityTopic) -> Unit {
    override fun invoke(topicResp: CommunityTopic) {
        binder.uiHandler?.showToast(
            binder.getToastMessage(
                R.string.DeskPortal_Toastmsg_draft_added_success,
                R.string.DeskPortal_Toastmsg_topic_added_success,
                com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_update_success,
                R.string.DeskPortal_Toastmsg_topic_update_success
            )
        )
        binder.communityRepository.updateDrafts(
            topicResp,
            binder.isDraft,
            binder.isSaveAsDraft
        )
        binder.topicDataAfterSumission = topicResp
        val eventName: ZDPEvents.EventName
        // Editing an existing non-draft topic, or any save as draft, returns the result to earlier
        // binders; every other case opens the detail screen and logs a topic-add event.
        if ((binder.topicData != null && !binder.isDraft) || binder.isSaveAsDraft) {
            binder.checkAndSetResultToPrevBinders(topicResp)
            // Within this branch, saving as draft logs a draft-add event, and everything else logs
            // a topic-edit event.
            eventName =
                if (binder.isSaveAsDraft) ZDPEvents.EventName.COMMUNITY_DRAFT_ADD else ZDPEvents.EventName.COMMUNITY_TOPIC_EDIT
        } else {
            binder.isTopicViewStarted = true
            binder.navHandler?.let {
                it.startNavigation(ZPlatformNavigationData().passOn().add()
                    .setRequestKey("topicView")
                    .setNavigationKey("communityTopicDetailViewScreen").passData(
                        binder.getBundle("topicView").also {
                            // The detail screen receives the whole topic as JSON and its id, with
                            // the side menu hidden.
                            it.putString("topicData", binder.gson.toJson(topicResp))
                            it.putString("communityTopicId", topicResp.id)
                            it.putBoolean("isHideSideMenu", true)
                        }
                    ).build())
            }
            eventName = ZDPEvents.EventName.COMMUNITY_TOPIC_ADD
        }
        binder.triggerAnEvent(eventName, ZDPEvents.EventScreen.TOPIC_EDITOR)
    }
}
