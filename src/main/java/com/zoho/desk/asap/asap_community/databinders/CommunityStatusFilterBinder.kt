/*
 * Offers a fixed, single-choice list of status filters for one topic type and returns the chosen
 * status to the caller. getZPlatformListData builds the rows in memory, each holding a row id and
 * a Pair of status key and localized label. bindListItem highlights and ticks the row whose status
 * key equals selectedItemId. When a row is picked, doPerform finishes the screen with a result
 * stored under requestKey. No data is fetched, so initialize reports success straight away and
 * then asks for the list rows to be drawn.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * topicType decides which statuses are listed. selectedItemId is compared with a status key such
 * as "solved", not with a row id such as "PR_NO_SOLVED". requestKey is the key the picked result
 * is returned under.
 */
class CommunityStatusFilterBinder(c: Context, val topicType: String, val selectedItemId: String?, val requestKey: String) : ZDPortalListBinder(c,ZDPCommonConstants.COMMUNITY_ID) {
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Row data is read as the Pair that getZPlatformListData stored. With a null pair the row
        // is never selected and gets no title. For example, selectedItemId "mostvoted" selects
        // only the "mostvoted" row.
        val listData = data.data as Pair<String, String>?
        val isSelected = selectedItemId != null && (selectedItemId == listData?.first)
        items.forEach {
            when (it.key) {
                "zpCommunityFilterItem" -> {
                    // The selected row uses the theme's list selector colour, and every other row
                    // uses the plain item background.
                    it.setDataColor(
                        if (isSelected) deskCommonUtil.currentThemeBuilder.listSelector
                        else deskCommonUtil.currentThemeBuilder.itemBackground
                    )
                }
                "zpTickIcon" -> {
                    // The tick drawable is set on every row but stays visible only on the selected
                    // one.
                    it.setHide(!isSelected)
                    it.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_select))
                }
                "zpSubItemTitle" -> it.setData(listData?.second)
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base class handles the action first; only "selectSubListItem" adds the result
        // handling below.
        super.doPerform(actionKey, data)
        if(actionKey == "selectSubListItem"){
            // Only the status key (Pair.first) is returned, not the visible label.
            val selectedValue = (data as? ZPlatformContentPatternData)?.data as Pair<String, String>
            val status = selectedValue.first
            navHandler?.apply {
                // The screen finishes with both the topic type and the status key. For example,
                // picking the solved row under PROBLEM returns currentFilter "PROBLEM" and
                // currentFilterStatus "solved".
                setResultAndFinish(requestKey, Bundle().apply {
                    putString("currentFilter", topicType)
                    putString("currentFilterStatus", status)
                })
            }
        }
    }

    /**
     * The list is built synchronously. searchKey and isLoadMore are not read, and onFail is never
     * called in this method.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searchKey: String?,
        isLoadMore: Boolean,
    ) {
        // Each topic type offers its own set of status filters
        val statusList = ArrayList<ZPlatformContentPatternData>()
        // PROBLEM yields 9 rows, IDEA 7 and QUESTION 6. Any other topicType matches no branch and
        // still reports success, with an empty list.
        when (topicType) {
            "PROBLEM" -> {
                // Rows appear in the order they are added. Each row id carries a type-specific
                // prefix.
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_NO_STATUS",
                        Pair("nostatus", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NOSTATUS))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_MOST_VOTED",
                        Pair("mostvoted", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_MOSTVOTED))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_NOT_A_PROB",
                        Pair("notaproblem", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NOTAPROBLEM))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_TEMP_FIX",
                        Pair("temporaryfix", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_TEMPORARYFIX))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_NO_SOLVED",
                        Pair("solved", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_SOLVED))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_NO_NEED_MORE_INFO",
                        Pair("needmoreinfo", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NEEDMOREINFO))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_UNSOLVED",
                        Pair("unsolved", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_UNSOLVED))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_ANALYSING",
                        Pair("analyzing", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_ANALYZING))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "PR_WORKING_ON_IT",
                        Pair("workingonit", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_WORKINGONIT))
                    )
                )
            }

            "IDEA" -> {
                // Some status keys, such as "nostatus", "mostvoted" and "workingonit", repeat
                // across types. Only the row ids differ, and selection matches on the key, so a
                // shared key is matched the same way under every type.
                statusList.add(
                    ZPlatformContentPatternData(
                        "ID_NO_STATUS",
                        Pair("nostatus", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NOSTATUS))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "ID_MOST_VOTED",
                        Pair("mostvoted", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_MOSTVOTED))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "MAY_BE_LATER",
                        Pair("maybelater", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_MAYBELATER))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "ID_UNDER_REVIEW",
                        Pair("underreview", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_UNDERREVIEW))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "ID_WORKING_ON_IT",
                        Pair("workingonit", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_WORKINGONIT))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "ID_IMPLEMENTED",
                        Pair("implemented", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_IMPLEMENTED))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "ID_WILL_NOT_IMPLEMENT",
                        Pair("willnotimplement", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_WILLNOTIMPLEMENT))
                    )
                )
            }

            "QUESTION" -> {
                // Questions share "needmoreinfo" with problems, and add "answered" and
                // "unanswered", which no other type uses.
                statusList.add(
                    ZPlatformContentPatternData(
                        "QN_NO_STATUS",
                        Pair("nostatus", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NOSTATUS))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "QN_MOST_VOTED",
                        Pair("mostvoted", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_MOSTVOTED))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "QN_NEED_MORE_INFO",
                        Pair("needmoreinfo", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NEEDMOREINFO))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "QN_ANSWERED",
                        Pair("answered", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_ANSWERED))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "QN_UN_ANSWERED",
                        Pair("unanswered", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_UNANSWERED))
                    )
                )
                statusList.add(
                    ZPlatformContentPatternData(
                        "QN_WORKING_ON_IT",
                        Pair("workingonit", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_WORKINGONIT))
                    )
                )
            }
        }
        // The whole list is delivered in a single call, so there is no paging.
        onListSuccess.invoke(statusList)
    }

    override fun initialize(
        bundle: Bundle?, onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    ) {
        // The superclass setup runs first. Success is then reported immediately, because there is
        // nothing to load before the list callback is asked for rows.
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess.invoke()
        // Rendering of the list-item segment is requested only after onSuccess has run.
        this.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }
}
