/*
 * Receives a page of topics, caches it on the paging binder, adjusts the start index and renders
 * the page into the loaded rows.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.asap.asap_community.entities.TopicEntity

internal class TopicsListUpdater(
    private val pagingBinder: ArticlesListBinder,
    private val loadedTopics: ArrayList<ZPlatformContentPatternData>,
    private val onTopicsLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<TopicEntity>, Boolean, Boolean) -> Unit {
    override fun invoke(topicsList: List<TopicEntity>, flag: Boolean, hasMore: Boolean) {
        pagingBinder.cachedList = topicsList
        // fromIdx moves forward by 25 only when hasMore is false; e.g. 0 becomes 25, while a true
        // value leaves it at 0.
        if (!hasMore) {
            pagingBinder.fromIdx = pagingBinder.fromIdx + 25
        }
        pagingBinder.renderArticles(topicsList, loadedTopics, onTopicsLoaded)
    }
}
