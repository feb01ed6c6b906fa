/*
 * On a loaded community announcements page, caches the topics under COMMUNITY_ANNOUNCEMENTS and
 * then leaves the dispatcher group, as the failure path also does.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class CommunityAnnouncementsTopicsCallback(private val repository: ASAPHomeRepository, private val dispatcherGroup: ASAPDispatcherGroup): (List<Any>, Boolean, Boolean) -> Unit {
    override fun invoke(
        value: List<Any>,
        hasMorePages: Boolean,
        isLoadMore: Boolean
    ) {
        repository.cacheTopics(value,"COMMUNITY_ANNOUNCEMENTS")
        dispatcherGroup.leave()
    }

}
