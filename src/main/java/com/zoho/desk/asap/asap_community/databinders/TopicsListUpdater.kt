package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import kotlin.jvm.internal.Ref

/**
 * Saves a loaded topics page and renders it.
 */
class TopicsListUpdater(
    private val pagingBinder: ArticlesListBinder,
    private val loadedTopics: Ref.ObjectRef<ArrayList<ZPlatformContentPatternData>>,
    private val onTopicsLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<Any?>, Boolean, Boolean) -> Unit {
    override fun invoke(topicsList: List<Any?>, flag: Boolean, hasMore: Boolean) {
        pagingBinder.cachedList = topicsList
        // fromIdx moves forward by 25 only when hasMore is false. With fromIdx 0 it becomes 25.
        if (!hasMore) {
            pagingBinder.fromIdx = pagingBinder.fromIdx + 25
        }
        pagingBinder.renderArticles(topicsList, loadedTopics.element, onTopicsLoaded)
    }
}
