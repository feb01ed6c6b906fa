/*
 * Receives topic search results for the topics list binder and always hides the toolbar progress
 * indicator. It renders the topics only when the search text they were fetched for still equals
 * the binder's current search string.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TopicsSearchResultHandler(
    private val binder: TopicsListBinder,
    private val onFail: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<TopicEntity>?, Boolean, Boolean, String) -> Unit {

    override fun invoke(topics: List<TopicEntity>?, hasMore: Boolean, isCache: Boolean, searchStr: String) {
        binder.showHideToolbarProgress(false)
        // Render only if the result still belongs to the current search
        if (binder.searchString == searchStr) {
            // A null topic list is rendered as an empty list.
            binder.convertDataAndRenderList(topics.orEmpty(), onFail, hasMore, isCache)
        }
    }
}
