/*
 * Caches loaded most liked articles under MOST_LIKED_ARTICLES through the repository, then leaves
 * the dispatcher group once the cache write has returned.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class MostLikedArticlesCallback(private val repository: ASAPHomeRepository, private val dispatcherGroup: ASAPDispatcherGroup): (List<Any>, Boolean, Boolean) -> Unit {
    override fun invoke(
        value: List<Any>,
        hasMorePages: Boolean,
        isLoadMore: Boolean
    ) {
        repository.cacheArticles(value,"MOST_LIKED_ARTICLES")
        dispatcherGroup.leave()
    }

}
