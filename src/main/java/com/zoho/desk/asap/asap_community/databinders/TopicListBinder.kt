/*
 * Turns community topics into list rows for a topic list screen and handles its paging, taps and
 * load failures. convertDataAndRenderList wraps each TopicEntity in a ZPlatformContentPatternData
 * keyed by its id, appends it to currentListData and advances fromIdx by 25. bindListItem then
 * fills each row's view items from its topic, or draws an error state when the row carries a
 * pattern key. handleOnFailure uses fromIdx == 1 to tell whether the first page failed and picks a
 * no-data row, a no-network row or a failure state from the error code. doPerform stores the
 * tapped topic in selectedTopic before getBundle reads it to build navigation to the topic detail
 * screen.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import androidx.room.RoomSQLiteQuery
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.CommunityCategoryDaoImpl
import com.zoho.desk.asap.asap_community.utils.CommunityConfigManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * onArticleClicked runs on every topic-opening action, before navigation starts.
 */
abstract class TopicListBinder(c: Context, var onArticleClicked: () -> Unit = {}) : CommunityCategoryBinder(c) {

    // Holds the last value given to convertDataAndRenderList and is forwarded to the UI handler's
    // load-more switch.
    var isLoadMoreAvailable = false

    var listType: String? = null

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val patternKey = data.patternKey
        // Any pattern key marks a placeholder row: "zpNoDataPattern" draws the no-data state, and
        // every other key, such as "zpNoNetworkPattern" from handleOnFailure, draws the network
        // error state.
        if (patternKey != null) {
            return super.bindDataError(
                if (patternKey == "zpNoDataPattern") ZPUIStateType.noData else ZPUIStateType.networkError,
                items
            )
        }
        // Rows whose data is not a TopicEntity are returned unchanged.
        val topic = data.data as? TopicEntity
        if (topic != null) {
            // The category name is only looked up when the list is not limited to a single category
            val catName =
                if (categoryId == null || categoryId == "-1") {
                    val categoryDao = communityDB.deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
                    val query = RoomSQLiteQuery.acquire("SELECT name FROM DeskCommunityCategory WHERE categoryId = ?", 1)
                    val topicCategoryId = topic.categoryId
                    // A null category id is bound as SQL NULL, which never equals a column value,
                    // so catName stays null and the category items are hidden.
                    if (topicCategoryId == null) {
                        query.bindNull(1)
                    } else {
                        query.bindString(1, topicCategoryId)
                    }
                    // Guards against running this blocking query inside a suspending Room
                    // transaction; the query runs synchronously for each bound row.
                    categoryDao.db.assertNotSuspendingTransaction()
                    val cursor: Cursor = categoryDao.db.query(query, null)
                    try {
                        // Yields the first row's name, or null when no row matches or the name is
                        // NULL; the finally block closes the cursor and returns the query to
                        // Room's pool.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                    } finally {
                        cursor.close()
                        query.release()
                    }
                } else null
            for (item in items) {
                when (item.key) {
                    "zpCommunityContent" -> item.setData(topic.subject?.trim())
                    "zpUserImage" -> item.setImageData(
                        deskCommonUtil.getPlaceHolderText(topic.creator?.name),
                        null,
                        topic.creator?.photoURL
                    )
                    "zpDate" -> {
                        // The latest comment time wins over the creation time, so a topic with
                        // recent replies shows when it was last commented on.
                        val time = topic.latestCommentTime ?: topic.createdTime
                        val elapsedTime = deskCommonUtil.getDisplayTime(context, time)
                        item.setData(
                            deskCommonUtil.calculateTimeElapsed(context,elapsedTime
                            )
                        )
                    }
                    "zpStatus" -> {
                        // Spaces become underscores to form a resource name, e.g. label "In
                        // Progress" is looked up as
                        // "DeskPortal.Community.topic_status_In_Progress".
                        val statusBase = topic.label?.replace(" ", "_")
                        val identifier = context.resources.getIdentifier(
                            String.format("%1\$s%2\$s", "DeskPortal.Community.topic_status_", statusBase),
                            "string",
                            context.packageName
                        )
                        // getIdentifier returns 0 when no such string resource exists, and then
                        // the underscored label itself is shown.
                        item.setData(
                            if (identifier == 0) statusBase else DeskCommonUtil.getInstance()
                                .getString(
                                    context,
                                    identifier)
                        )
                        item.setDataColor(Color.parseColor("#0071E5"))
                    }
                    "zpStatusHolder" -> {
                        // The status area is hidden when the topic has no label or the label is
                        // "NOSTATUS".
                        item.setHide(topic.label == null || topic.label == "NOSTATUS")
                    }
                    "zpCommentIcon" -> item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_comment)
                    )
                    "zpCommentCount" -> item.setData(deskCommonUtil.getFormattedCount(topic.commentCount))
                    "commentHolder" -> item.setHide(topic.commentCount != null && topic.commentCount?.toInt() == 0)
                    "zpFollowIcon" -> {
                        // Hidden by default and shown only when viewCount is not null.
                        item.setHide(true)
                        item.setImageData(
                            null,
                            deskCommonUtil.getDrawable(context, com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_view)
                        )
                        if (topic.viewCount != null)
                            item.setHide(false)
                    }
                    "zpFollowCount" -> {
                        item.setData(deskCommonUtil.getFormattedCount(topic.viewCount))
                    }
                    "viewHolder" -> {
                        // Hidden only for an explicit zero count; a null count leaves the holder
                        // visible.
                        item.setHide(
                            topic.viewCount != null && topic.viewCount?.toInt() == 0)
                    }
                    "zpLikeIcon" -> item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_thumbs_up)
                    )
                    "zpLikeCount" ->  item.setData(deskCommonUtil.getFormattedCount(topic.likeCount))
                    "likeHolder" -> {
                        // Same rule as the view holder: only a count of exactly 0 hides the like
                        // area.
                        item.setHide(topic.likeCount != null && topic.likeCount?.toInt() == 0)
                    }
                    "zpCategory" -> {
                        // catName is null both when the list is limited to one category and when
                        // the lookup finds no name, and both cases hide the category text.
                        item.setHide(catName == null)
                        item.setData(catName)
                    }
                    "zpCategorySeparator" ->  item.setHide(catName == null)
                    "zpTopicTypeIcon" -> {
                        // The type icon is hidden whenever the list is already filtered to one
                        // topic type, since every row would show the same type.
                        item.setHide(currentTopicType != null)
                        // The pair gives the drawable resource id first and the tint color second
                        // for this topic type.
                        val drIDAColor = CommunityConfigManager.getInstance().getTopicTypeDrawableAndColor(topic.type)
                        item.setImageData(null, deskCommonUtil.getDrawable(context, drIDAColor.first))
                            .setDataColor(drIDAColor.second)
                    }
                    "zpFirstSeparator" -> {
                        // Follows the type icon's visibility, so the separator does not appear
                        // without the icon.
                        item.isHide = currentTopicType != null
                    }
                    else -> {}
                }
            }
        }
        return items
    }

    fun convertDataAndRenderList(
        topicsLis: List<TopicEntity>,
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        loadMoreAvailable: Boolean,
        dontIncrement: Boolean
    ) {

        // fromIdx 1 marks the first page, so a reload drops previously accumulated rows before
        // adding the new ones.
        if (fromIdx == 1) {
            currentListData.clear()
        }
        isLoadMoreAvailable = loadMoreAvailable
        val formattedData = ArrayList<ZPlatformContentPatternData>()
        topicsLis.forEach {
            formattedData.add(ZPlatformContentPatternData(it.id, it))
        }
        currentListData.addAll(formattedData)
        // With 25 added per page, fromIdx goes 1, 26, 51; dontIncrement keeps it unchanged so the
        // same page is requested again.
        if (!dontIncrement) {
            fromIdx += 25
        }

        // The callback gets only the newly converted page, while currentListData keeps every page
        // loaded so far.
        onListSuccess(formattedData)
        uiHandler?.enableLoadMore(isLoadMoreAvailable)
    }
    var currentTopicType: String? = null
    var selectedTopic: TopicEntity? = null

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Overwritten on every action, so it becomes null when the action data is not a topic row.
        selectedTopic = (data as? ZPlatformContentPatternData)?.data as? TopicEntity
        // onArticleClicked runs for these four actions even without a topic, but navigation starts
        // only when selectedTopic is set.
        if (actionKey == "zpStickyPostClicked" || actionKey == "zpListAction"|| actionKey == "openArticleDetail" || actionKey == "openTopicDetail") {
            onArticleClicked()
            selectedTopic?.also {
                if (actionKey == "zpStickyPostClicked") {
                    triggerAnEvent(
                        ZDPEvents.EventName.COMMUNITY_TOPIC_CLICK,
                        ZDPEvents.EventScreen.TOPIC_DETAIL,
                        ZDPEvents.EventSource.STICKY_POSTS
                    )
                }
                // getBundle reads selectedTopic, so it must be assigned above before this call.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey)
                        .add().setNavigationKey("communityTopicDetailScreen")
                        .passData(getBundle(actionKey)).build()
                )
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // Topic keys are added on top of whatever the parent bundle already holds, and only for
        // the four topic-opening actions.
        val bundle = super.getBundle(actionKey)
        if (actionKey == "zpStickyPostClicked" || actionKey == "zpListAction" || actionKey == "openArticleDetail" || actionKey == "openTopicDetail") {
            selectedTopic?.also {
                    bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                    bundle.putString("reqKey", actionKey)
                    bundle.putString("communityTopicId", it.id)
                    bundle.putString("reqKey", actionKey)
                    bundle.putString("topicSubject", it.subject)
                    // The whole selected topic is serialized to JSON so the detail screen receives
                    // the full entity, not just its id and subject.
                    bundle.putString("topicData", gson.toJson(selectedTopic))
            }
        }
        return bundle
    }

    fun handleOnFailure(
        exception: ZDPortalException?,
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // Error 104 on the first page means nothing to list: old rows are cleared, a single
        // no-data row is shown and the expanded state is switched off.
        if (fromIdx == 1 && exception?.errorCode == 104) {
            currentListData.clear()
            onListSuccess(
                arrayListOf(
                    ZPlatformContentPatternData(
                        "",
                        patternKey = "zpNoDataPattern"
                    )
                )
            )
            uiHandler?.setExpanded(false, true)
        } else if (exception?.errorCode == 101) {
            // Error 101 with nothing loaded shows a no-network row; if rows are already shown they
            // stay, and the failure is reported through invokeOnFail with the extra true flag.
            if (currentListData.isEmpty()) {
                onListSuccess(
                    arrayListOf(
                        ZPlatformContentPatternData(
                            "",
                            patternKey = "zpNoNetworkPattern"
                        )
                    )
                )
            } else {
                invokeOnFail(onFail, exception, true)
            }
        } else if (fromIdx == 1 && exception?.errorCode == 106) {
            currentListData.clear()
            invokeOnFail(onFail, exception)
        } else uiHandler?.enableLoadMore(false)
    }

    // Events without a screen are attributed to the topics list
    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        screen: ZDPEvents.EventScreen?,
        source: ZDPEvents.EventSource?,
        eventValue: String?
    ) {
        super.triggerAnEvent(eventName, screen?:ZDPEvents.EventScreen.TOPICS_LIST, source, eventValue)
    }

}
