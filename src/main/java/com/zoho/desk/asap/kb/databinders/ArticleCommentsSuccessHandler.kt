/*
 * Success callback for one page of article comments. It advances the binder's paging index and
 * wraps each comment as a row keyed by its id. It then either appends the rows and hands them on,
 * or reports an empty page as a failure.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class ArticleCommentsSuccessHandler(
    private val binder: ArticleCommentsBinder,
    private val onListLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onError: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
) : (ArrayList<ArticleComment>, Boolean) -> Unit {
    override fun invoke(entity: ArrayList<ArticleComment>, hasMore: Boolean) {
        binder.isLoadMoreAvailable = hasMore
        // A fromIdx of 1 marks the first page, so earlier rows are dropped first.
        if(binder.fromIdx == 1) binder.currentListData.clear()
        // The index moves 50 per call, even for an empty page; for example 1 becomes 51.
        binder.fromIdx += 50
        val list = arrayListOf<ZPlatformContentPatternData>()
        entity.forEach {
            list.add(
                ZPlatformContentPatternData(
                    it.id,
                    it
                )
            )
        }
        // Load-more is enabled or disabled only after the rows have been handed on.
        if (list.isNotEmpty()) {
            binder.currentListData.addAll(list)
            binder.listHasData = true
            onListLoaded(list)
            binder.uiHandler?.enableLoadMore(binder.isLoadMoreAvailable)
        } else {
            // An empty page becomes error code 104, which the binder weighs against rows it
            // already holds.
            binder.checkDataAndInvokeOnFail(onError, ZDPortalException(104, "No data"))
        }
    }
}
