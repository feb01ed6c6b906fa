/*
 * Caches loaded sticky posts as widget topics under STICKY_POSTS, then leaves the dispatcher group
 * once the cache write has returned.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class StickyPostsCallback(private val repository: ASAPHomeRepository, private val dispatcherGroup: ASAPDispatcherGroup): (List<Any>, Boolean, Boolean) -> Unit {
    override fun invoke(
        value: List<Any>,
        hasMorePages: Boolean,
        isLoadMore: Boolean
    ) {
        repository.cacheTopics(value,"STICKY_POSTS")
        dispatcherGroup.leave()
    }

}
