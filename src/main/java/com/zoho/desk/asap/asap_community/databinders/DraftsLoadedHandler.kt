/*
 * Handles a loaded page of topic drafts. It adds the page to the binder's list, advances the
 * paging index, passes the new rows to onResult, and refreshes load-more and the title count. It
 * reads and writes the binder's shared fields isLoadMoreAvailable, currentListData, totalCount and
 * fromIdx.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class DraftsLoadedHandler(
    private val binder: TopicDraftsListBinder,
    private val onResult: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        p1 as DeskTopicsList
        (p2 as Boolean).let {
            // The second argument decides whether load-more stays enabled after this page.
            binder.isLoadMoreAvailable = it
            val dataList = p1.data
                .map { ZPlatformContentPatternData(
                    it.id,
                    it
                ) }
            val finalList = arrayListOf<ZPlatformContentPatternData>()

            finalList.addAll(dataList)
            // A fromIdx of 1 means a first page, so earlier rows are dropped before this page is
            // added.
            if (binder.fromIdx == 1) {
                binder.currentListData.clear()
            }
            binder.currentListData.addAll(finalList)
            binder.totalCount = p1.count
            // Moves past the rows received; for example, 1 plus 10 drafts gives 11 for the next
            // request.
            binder.fromIdx = binder.fromIdx + p1.data.size
            // Only the new page goes to onResult, not the whole accumulated list.
            onResult.invoke(finalList)
            binder.uiHandler?.enableLoadMore(binder.isLoadMoreAvailable)

            // The title shows totalCount, not the number of drafts loaded.
            binder.screenTitleView?.let {
                binder.uiHandler?.updateSegmentItemUI(
                    segmentType = ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                    data = binder.screenTitleView!!.apply { setData(binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_Title_draft, R.string.DeskPortal_Community_Title_draft, com.zoho.desk.asap.common.R.string.DeskPortal_Label_draft,
                        binder.totalCount.toString()
                    )) }
                )
            }
        }
    }
}
