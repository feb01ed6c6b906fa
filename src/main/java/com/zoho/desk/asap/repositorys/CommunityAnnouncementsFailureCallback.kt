/*
 * On a failed community announcements load, deletes the widget topics cached under
 * COMMUNITY_ANNOUNCEMENTS and then leaves the dispatcher group, as the success path also does.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class CommunityAnnouncementsFailureCallback(private val repository: ASAPHomeRepository,private val dispatcherGroup: ASAPDispatcherGroup):
    (ZDPortalException?) -> Unit {
    override fun invoke(portalException: ZDPortalException?) {
        repository.widgetTopicDao.deleteWidgetTopics("COMMUNITY_ANNOUNCEMENTS")
        dispatcherGroup.leave()
    }
}
