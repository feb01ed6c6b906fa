/*
 * Rebuilds the binder's stickyPosts section from a newly loaded topics list, then tells the
 * dispatcher group that this load is done. The section is a header row, then the topic rows, then
 * a show-more row only when the list is longer than ITEM_COUNT_TO_SHOW.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class StickyPostsUpdateCallback(
    private val binder: CategoriesListBinder,
    private val group: ASAPDispatcherGroup
) : (List<TopicEntity>, Boolean, Boolean) -> Unit {
    override fun invoke(topicsList: List<TopicEntity>, isSilent: Boolean, hasMore: Boolean) {
        // Clearing first makes each load replace the section instead of appending to it.
        binder.stickyPosts.clear()
        binder.stickyPosts.add(
            ZPlatformContentPatternData(
                binder.STICKY_POSTS,
                R.string.DeskPortal_Community_Label_sticky_post,
                "zpSectionHeaderPattern"
            )
        )
        // The flag marks overflow: with ITEM_COUNT_TO_SHOW at 3, five topics pass true and three
        // pass false.
        binder.stickyPosts.addAll(
            binder.getAsDataList(
                topicsList,
                topicsList.size > binder.ITEM_COUNT_TO_SHOW
            )
        )

        if (topicsList.size > binder.ITEM_COUNT_TO_SHOW) {
            binder.stickyPosts.add(
                ZPlatformContentPatternData(
                    "stickyPosts",
                    binder.deskCommonUtil.getString(
                        binder.context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more
                    ),
                    "zpShowMorePattern"
                )
            )
        }
        // leave runs only after stickyPosts is complete, so whatever waits on the group sees the
        // finished section; isSilent and hasMore are unused.
        group.leave()
    }
}
