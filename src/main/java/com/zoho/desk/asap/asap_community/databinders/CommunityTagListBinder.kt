/*
 * Shows topic tags as a list built from the tags field held in memory, with no network or database
 * load. Each tag is wrapped in a content pattern whose id is its position, and buildListData can
 * add one extra row after the tags, which getZPlatformListData never does. setTags swaps in a new
 * list and asks the UI handler to refresh. Tapping a tag records an event and navigates with the
 * tag's name as the selected tag.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * A null tags list yields a list containing only the optional extra row.
 */
open class CommunityTagListBinder(context: Context, @JvmField var tags: ArrayList<CommunityTopicTag>?) : ZDPortalListBinder(context) {
    /**
     * Holds the last view bound with the "editableCell" key.
     */
    @JvmField
    var editableCellView: ZPlatformViewData? = null

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        loadMoreToken: String?,
        isRefresh: Boolean
    ) {
        // loadMoreToken and isRefresh are ignored and onFail is never called; every request
        // returns the current tags.
        buildListData(onListSuccess, null)
    }

    final override fun initialize(
        activityBundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(activityBundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // The list segment is rendered and success reported straight away, since there is nothing
        // to load.
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        onSuccess.invoke()
    }

    fun setTags(tagList: List<CommunityTopicTag>?) {
        // A fresh list is assigned instead of clearing the old one, so a list passed to the
        // constructor is not altered.
        tags = ArrayList()
        tagList?.let { tags?.addAll(it) }
        uiHandler?.refresh()
    }

    final override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Rows whose data is not a CommunityTopicTag, such as an extra row, leave tagData null and
        // so set null names.
        val tagData = data.data as? CommunityTopicTag
        items.forEach {
            when (it.key) {
                "editableCell" -> {
                    editableCellView = it
                    // The editable cell gets no value, only the placeholder hint.
                    it.setData(null, deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_AddTopic_tag_placeholder))
                }
                "zpTag" -> it.setData(tagData?.name)
                "zpTagLabel" -> it.setData(tagData?.name)
                "zpTagClearIcon" -> it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close))
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpTagClicked" -> {
                val tagData = (data as? ZPlatformContentPatternData)?.data
                // Is null when the clicked row is not a tag; the event and navigation still go
                // ahead with that null.
                val tag  = (tagData as? CommunityTopicTag)?.name
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_TOPIC_TAG_CLICK,
                    ZDPEvents.EventScreen.TOPIC_DETAIL,
                    id = tag
                )
                navHandler?.startNavigation(
                    ZPlatformNavigationData.Builder().add().passData(
                        Bundle().apply {
                            putBoolean("isHideSideMenu",
                                isHideSideMenu
                            )
                            putString("selectedTag", tag)
                        }
                    ).build()
                )
            }
        }
    }

    fun buildListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, addTagData: ZPlatformContentPatternData?) {
        val listData = ArrayList<ZPlatformContentPatternData>()
        // Ids are list positions as strings, e.g. three tags give "0", "1" and "2", with any extra
        // row appended after them.
        tags?.forEachIndexed { index, t -> listData.add(ZPlatformContentPatternData(index.toString(), t)) }
        addTagData?.let { listData.add(it) }
        onListSuccess.invoke(listData)
    }
}
