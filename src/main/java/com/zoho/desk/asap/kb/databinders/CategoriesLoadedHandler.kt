/*
 * Success callback for a page of categories. It sets the search category from the first entry.
 * When a lone category can be opened directly, it stops with an empty result. Otherwise it wraps
 * each category as a row, updates paging and list state, hands the rows on, and for network data
 * fetches sub-lists.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class CategoriesLoadedHandler(
    private val binder: CategoriesListBinder,
    private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
) : (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit {
    override fun invoke(entity: List<KBCategoryEntitiy>, isCachedData: Boolean, hasMore: Boolean) {
        // This needs at least one entry, because first() throws on an empty list. A null root id
        // falls back to the binder's category id.
        binder.setSearchCategory(
            entity.first().rootCategoryId ?: binder.categoryId,
            binder.categoryId
        )
        // A single category without a preselected one may be opened directly
        if(entity.size == 1 && binder.categoryId == null && binder.checkAndPassOn((entity.first().sectionsCount?.toInt() ?: 0), entity.first().id) ) {
            binder.selectedCategory = entity.first()
            // An empty row list still gives the caller its success call.
            onSuccess(arrayListOf<ZPlatformContentPatternData>())
            return
        }
        binder.showHideToolbarProgress(isCachedData)
        val list = arrayListOf<ZPlatformContentPatternData>()
        if(binder.fromIdx == 1) binder.currentListData.clear()
        // A category without an id is keyed by its row id as a string.
        entity.forEach {
            list.add(
                ZPlatformContentPatternData(
                    it.id ?: "${it.rowId}",
                    it
                )
            )
        }
        // Only a network page with more data advances the index, for example 1 to 51. Cached pages
        // leave it unchanged, so the network page that follows loads from the same point.
        if(!isCachedData && hasMore) binder.fromIdx += 50
        binder.isLoadMoreAvailable = hasMore
        binder.currentListData.addAll(list)
        binder.listHasData = true
        onSuccess(list)
        binder.uiHandler?.enableLoadMore(hasMore)
        // Sub-lists are fetched only after fresh data, not after a cached page.
        if(!isCachedData) binder.checkAndFetchSubList()
    }
}
