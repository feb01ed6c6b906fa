/*
 * Rebuilds the binder's most-discussed topics list when topics are delivered, then leaves the
 * dispatcher group. The list always starts with a section header under MOST_DIS_TOPICS.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class CategoriesTopicsLoadedHandler(
    private val binder: CategoriesListBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (List<TopicEntity?>?, Boolean, Boolean) -> Unit {

    override fun invoke(
        topics: List<TopicEntity?>?,
        hasMore: Boolean,
        @Suppress("UNUSED_PARAMETER")
        showLoadMore: Boolean
    ) {
        // Clearing first makes a repeated delivery replace the list instead of appending a second
        // header and duplicate rows.
        binder.mostDiscussedTopics.clear()
        binder.mostDiscussedTopics.add(
            ZPlatformContentPatternData(
                binder.MOST_DIS_TOPICS, R.string.DeskPortal_Community_topic_type_most_discussed_topics,
                "zpSectionHeaderPattern"
            )
        )
        // A null list and null entries are dropped, so an empty result leaves only the header.
        binder.mostDiscussedTopics.addAll(binder.getAsDataList(topics.orEmpty().filterNotNull(), false))
        // Called last, once the list is complete.
        dispatcherGroup.leave()
    }
}
