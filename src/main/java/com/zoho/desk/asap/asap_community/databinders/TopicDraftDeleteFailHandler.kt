/*
 * When deleting a topic draft fails, shows the delete-failure message through the binder's error
 * toast handling and then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class TopicDraftDeleteFailHandler(
    private val binder: TopicDraftsListBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (Any?) -> Unit {
    override fun invoke(exception: Any?) {
        exception as ZDPortalException?
        val msg = binder.deskCommonUtil.getString(
            binder.context,
            R.string.DeskPortal_Toastmsg_topic_delete_failure
        )
        // The toast comes before the leave, and both run even for a null exception, since the cast
        // here accepts null.
        binder.handleErrorToast(exception, msg)
        dispatcherGroup.leave()
    }
}
