/*
 * Runs after a topic comment or reply has been deleted. It marks TopicCommentsListBinder for
 * refresh, logs a delete event on the topic comments screen, removes the entry from the binder and
 * shows a confirmation toast.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.text.TextUtils
import com.zoho.desk.asap.common.utils.ZDPEvents

class TopicCommentDeleteAction(
    private val binder: TopicCommentsListBinder,
    private val commentId: String?,
    private val fallbackCommentId: String?
) : () -> Unit {
    override fun invoke() {
        binder.needRefresh = true
        // A null or blank commentId is logged as a reply delete. For example, a commentId of ""
        // with fallback "42" logs a reply delete and removes entry "42".
        val eventName =
            if (commentId.isNullOrBlank()) ZDPEvents.EventName.COMMUNITY_REPLY_DELETE else ZDPEvents.EventName.COMMUNITY_COMMENT_DELETE
        binder.triggerAnEvent(eventName, ZDPEvents.EventScreen.TOPIC_COMMENTS)
        // If commentId is null or blank, the fallback id is used for removal.
        binder.checkAndRemoveComments((if (commentId.isNullOrBlank()) fallbackCommentId else commentId)!!)
        // The toast wording follows the same split: the reply-deleted text for an empty commentId,
        // and the comment-deleted text otherwise.
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context,
                if (TextUtils.isEmpty(commentId)) com.zoho.desk.asap.asap_community.R.string.DeskPortal_Options_replyDeleted
                else com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_comment_delete_success
            )
        )
    }
}
