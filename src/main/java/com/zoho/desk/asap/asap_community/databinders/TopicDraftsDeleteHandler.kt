/*
 * Reacts to a draft deletion in one of two ways, depending on whether binder.selectedDrafts is
 * empty.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicDraftsDeleteHandler(private val binder: TopicDraftsListBinder) :
    () -> Unit {
    override fun invoke() {
        // With no selection left, the user sees a toast and a draft-delete event is logged; the
        // no-data state is shown only when totalCount is zero.
        if (binder.selectedDrafts.isEmpty()) {
            binder.uiHandler?.showToast(
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Toastmsg_topic_deleted
                )
            )
            binder.triggerAnEvent(
                ZDPEvents.EventName.COMMUNITY_DRAFT_DELETE,
                ZDPEvents.EventScreen.TOPIC_EDITOR
            )
            if (binder.totalCount == 0) binder.uiHandler?.renderUIState(
                ZPlatformUIProtoConstants.ZPUIStateType.noData,
                true
            )
        } else {
            // Otherwise the selection and loaded rows are cleared and fromIdx goes back to 1, so
            // refresh reloads the list from its first item.
            binder.selectedDrafts.clear()
            binder.currentListData.clear()
            binder.fromIdx = 1
            binder.uiHandler?.refresh()
        }
    }
}
