package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPTopic
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TopicsSearchResultHandler(
    private val binder: TopicsListBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (List<ASAPTopic>, Boolean, Boolean, String) -> Unit {

    override fun invoke(topics: List<ASAPTopic>, hasMore: Boolean, isCache: Boolean, searchStr: String) {
        // Progress is hidden for every response, including stale ones that are then dropped.
        binder.showHideToolbarProgress(false)
        // Render only if the result still belongs to the current search
        if (binder.searchString == searchStr) {
            binder.convertDataAndRenderList(topics, onFail, hasMore, isCache)
        }
    }
}
