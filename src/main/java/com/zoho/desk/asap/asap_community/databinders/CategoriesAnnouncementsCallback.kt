/*
 * Rebuilds the binder's announcements section from a fetched topic list, then leaves the
 * dispatcher group to signal that this fetch has finished.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class CategoriesAnnouncementsCallback(
    private val binder: CategoriesListBinder,
    private val group: ASAPDispatcherGroup
) : (List<TopicEntity>, Boolean, Boolean) -> Unit {
    override fun invoke(list: List<TopicEntity>, isRefresh: Boolean, isMore: Boolean) {
        // Clearing first stops the section from growing on each call, and the header row always
        // comes first, even for an empty list.
        binder.announcements.clear()
        binder.announcements.add(
            ZPlatformContentPatternData(
                binder.ANNOUNCEMENTS,
                R.string.DeskPortal_Community_topic_type_announcements,
                "zpSectionHeaderPattern"
            )
        )
        // A list of exactly 5 topics counts as possibly having more, so that test sets the flag
        // passed to getAsDataList.
        binder.announcements.addAll(binder.getAsDataList(list, list.size == 5))
        // For example, 4 topics give a header plus 4 rows, while 5 give a header, 5 rows and a
        // trailing show-more row.
        if(list.size == 5){
            binder.announcements.add(
                ZPlatformContentPatternData(
                    "ANNOUNCEMENT",
                    binder.deskCommonUtil.getString(binder.context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more),"zpShowMorePattern"
                )
            )
        }
        // Leaving the group last means anyone waiting on it sees the section already filled.
        group.leave()
    }
}
