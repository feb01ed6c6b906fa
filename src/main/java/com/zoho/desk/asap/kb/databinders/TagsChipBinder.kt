/*
 * Shows a fixed list of tag strings as chips and turns a chip tap into a navigation request.
 * initialize renders the list-item segment and reports success at once, with no loading step.
 * getZPlatformListData then builds one item per tag from the constructor's list, and bindListItem
 * puts each tag's text on its chip views. doPerform reads the tapped item's tag back out of the
 * same item data.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * The tags of an article as chips; a tapped tag opens the articles of the category with that tag.
 */
class TagsChipBinder(context: Context, private val categoryId: String?, private val tags: ArrayList<String>?) : ZDPortalListBinder(context) {

    override fun initialize(
        activityBundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(activityBundle, onSuccess, onFail, listUIHandler, navigationHandler)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        onSuccess.invoke()
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        loadMoreToken: String?,
        isRefresh: Boolean
    ) {
        val listData = ArrayList<ZPlatformContentPatternData>()
        // Each item is keyed by its position, so ["faq", "login"] gives keys "0" and "1", and
        // duplicate tags still get distinct keys. Null tags yield an empty list. The load-more
        // token and refresh flag are not read, so every call delivers the full list.
        tags?.forEachIndexed { index, tag -> listData.add(ZPlatformContentPatternData(index.toString(), tag)) }
        onListSuccess.invoke(listData)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpTag", "zpTagLabel" -> it.setData(data.data as? String)
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // The base handling runs first for every action. Only a tag tap navigates, passing the tag
        // (null when the item holds no string) and the constructor's category id, which may be
        // null.
        if (actionKey == "zpTagClicked") {
            val tag = (data as? ZPlatformContentPatternData)?.data as? String
            navHandler?.startNavigation(
                ZPlatformNavigationData.Builder().add().passData(Bundle().apply {
                    putBoolean("isHideSideMenu", isHideSideMenu)
                    putString("categoryId", categoryId)
                    putString("selectedTag", tag)
                }).build()
            )
        }
    }
}
