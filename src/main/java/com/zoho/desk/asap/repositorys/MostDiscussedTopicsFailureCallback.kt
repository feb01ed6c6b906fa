/*
 * When most discussed topics fail to load, deletes the widget topics cached under
 * MOST_DISCUSSED_TOPICS, then leaves the dispatcher group after the delete returns.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class MostDiscussedTopicsFailureCallback(private val repository: ASAPHomeRepository,private val dispatcherGroup: ASAPDispatcherGroup):
    (ZDPortalException?) -> Unit {
        override fun invoke(portalException: ZDPortalException?) {
        repository.widgetTopicDao.deleteWidgetTopics("MOST_DISCUSSED_TOPICS")
        dispatcherGroup.leave()
    }
}
