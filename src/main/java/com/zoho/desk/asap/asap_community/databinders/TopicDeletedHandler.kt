/*
 * Runs after a topic is deleted: shows a toast, logs a topic-delete event for the detail screen,
 * marks the binder for refresh, then navigates back. The toast and the back step are skipped when
 * their handlers are null.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents

class TopicDeletedHandler(private val binder: TopicDetailsBinder) :
    () -> Unit {
    override fun invoke() {
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context,
                R.string.DeskPortal_Toastmsg_topic_deleted
            )
        )
        binder.triggerAnEvent(
            ZDPEvents.EventName.COMMUNITY_TOPIC_DELETE,
            ZDPEvents.EventScreen.TOPIC_DETAIL
        )
        binder.needRefresh = true
        binder.navHandler?.onBackPressed()
    }
}
