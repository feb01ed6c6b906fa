/*
 * Lists a community's most popular or most discussed topics, chosen by the listType taken from the
 * bundle, with most discussed as the default. initialize must run first to set listType, the
 * screen title and the result subscriptions. getZPlatformListData then either returns rows already
 * held or fetches 25 topics starting at fromIdx, passing the results to the render and failure
 * handlers.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList

class MostPopDisTopicsListBinder(c : Context) : TopicListBinder(c){

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searchText: String?,
        isLoadMore: Boolean
    ) {
        // A request that is not paging, made while rows are already held, returns those rows at
        // once, so the list is not fetched again.
        if(!isLoadMore && currentListData.isNotEmpty()){
            onListSuccess.invoke(currentListData)
            return
        }
        // When paging but no further pages are available, this returns without calling either
        // callback.
        if (isLoadMore && !isLoadMoreAvailable) {
            return
        }
        // The first argument is passed as null; both the render and failure handlers get this
        // binder and onListSuccess, and the failure handler also gets onFail.
        communityRepository.getMostPopDisTopics(null, listType ?: "mostDiscussedTopics",
            fromIdx, 25, MostPopDisTopicsRenderCallback(this, onListSuccess),
            MostPopTopicsFailureHandler(this, onListSuccess, onFail))


    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        bundle?.getString("listType")?.let { listType = it }
        bundle?.getString("screenTitle")?.let { screenTitle = it }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // Always subscribes for addTopicRes results; the community id subscription is added only
        // when search is enabled.
        navHandler?.subscribeForResult("addTopicRes")
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.COMMUNITY_ID)
        }
    }
}
