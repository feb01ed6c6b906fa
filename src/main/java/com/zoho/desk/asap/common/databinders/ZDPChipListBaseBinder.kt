package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList

/**
 * This binder shows tags as chips. Each item id is the tag's list index, so duplicate tags still
 * get distinct ids.
 */
open class ZDPChipListBaseBinder(var c: Context, var tags: MutableList<String>?) : ZDPortalListBinder(c) {

    override fun getZPlatformListData(
        onZPlatformListSuccess: Function1<ArrayList<ZPlatformContentPatternData>, Unit>,
        onZPlatformListFail: Function1<ZPlatformUIProtoConstants.ZPUIStateType, Unit>,
        pattern: String?,
        isRefresh: Boolean
    ) {
        val listData = ArrayList<ZPlatformContentPatternData>()
        // Null tags produce an empty list, which is still reported as success.
        tags?.forEachIndexed { index, tag ->
            listData.add(ZPlatformContentPatternData(index.toString(), tag))
        }
        onZPlatformListSuccess.invoke(listData)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        currentListItems: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        currentListItems.find {
            it.key == "zpTag"
        }?.let {
            it.setData(data.data as? String)
        }
        return currentListItems
    }

    override fun initialize(
        savedInstanceState: Bundle?,
        onFetchSuccess: Function0<Unit>,
        onFetchFail: Function1<ZPlatformUIProtoConstants.ZPUIStateType, Unit>,
        zListUIHandler: ZPlatformOnListUIHandler,
        zPlatformOnNavigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(savedInstanceState, onFetchSuccess, onFetchFail, zListUIHandler, zPlatformOnNavigationHandler)
        // Success is reported at once because the tags are already in memory. The list is then
        // rendered as list-item segments.
        onFetchSuccess.invoke()
        zListUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }
}
