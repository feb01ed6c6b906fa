/*
 * When sticky posts fail to load, deletes the widget topics cached under STICKY_POSTS, then leaves
 * the dispatcher group after the delete returns.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class StickyPostsFailureCallback(private val repository: ASAPHomeRepository,private val dispatcherGroup: ASAPDispatcherGroup):
    (ZDPortalException?) -> Unit {
    override fun invoke(portalException: ZDPortalException?) {
        repository.widgetTopicDao.deleteWidgetTopics("STICKY_POSTS")
        dispatcherGroup.leave()
    }
}
