/*
 * Handles a saved reply or comment. It ignores null, shows a success toast, finishes the form with
 * the entity's result bundle, and then logs an event.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.common.utils.ZDPEvents

class TopicReplyResultHandler(
    private val binder: TopicReplyBinder
) : (CommunityTopicCommentEntity?) -> Unit {
    override fun invoke(result: CommunityTopicCommentEntity?) {
        val entity = result ?: return
        // With mReplyId set, the entity's commentId is replaced by mCommentId before the bundle is
        // built.
        if (binder.mReplyId != null) entity.let {
            it.commentId = binder.mCommentId
        }
        binder.uiHandler?.showToast(binder.getSuccessToastMsg())
        binder.setResultAndFinishForm(binder.getResultBundle(entity))
        // The pairs map as follows: 0,0 is reply add, 0,1 is reply edit, 1,0 is comment add, and
        // any other pair is comment edit.
        binder.triggerAnEvent(
            if (binder.conversationType == 0 && binder.eventType == 0) ZDPEvents.EventName.COMMUNITY_REPLY_ADD
            else if (binder.conversationType == 0 && binder.eventType == 1) ZDPEvents.EventName.COMMUNITY_REPLY_EDIT
            else if (binder.conversationType == 1 && binder.eventType == 0) ZDPEvents.EventName.COMMUNITY_COMMENT_ADD
            else ZDPEvents.EventName.COMMUNITY_COMMENT_EDIT,
            ZDPEvents.EventScreen.TOPIC_COMMENTS
        )
    }
}
