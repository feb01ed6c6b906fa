/*
 * Caches a loaded list of most discussed topics, which may be null, under MOST_DISCUSSED_TOPICS,
 * then leaves the dispatcher group once the write returns.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class MostDiscussedTopicsCallback(private val repository: ASAPHomeRepository, private val dispatcherGroup: ASAPDispatcherGroup): (List<Any?>?, Boolean, Boolean) -> Unit {
    override fun invoke(
        value: List<Any?>?,
        hasMorePages: Boolean,
        isLoadMore: Boolean
    ) {
        repository.cacheTopics(value,"MOST_DISCUSSED_TOPICS")
        dispatcherGroup.leave()
    }

}
