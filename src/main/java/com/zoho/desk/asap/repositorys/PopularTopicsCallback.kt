/*
 * Caches a loaded popular topics list, which may be null, under POPULAR_TOPICS, then leaves the
 * dispatcher group once the write returns.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class PopularTopicsCallback(private val repository: ASAPHomeRepository, private val dispatcherGroup: ASAPDispatcherGroup): (List<Any?>?, Boolean, Boolean) -> Unit {
    override fun invoke(
        value: List<Any?>?,
        hasMorePages: Boolean,
        isLoadMore: Boolean
    ) {
        repository.cacheTopics(value,"POPULAR_TOPICS")
        dispatcherGroup.leave()
    }

}
