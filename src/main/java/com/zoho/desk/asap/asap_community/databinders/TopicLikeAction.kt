/*
 * Applies a like to a topic details binder: it marks the topic voted, raises the like count, shows
 * the filled thumbs-up icon, updates the count views, fires a like event and refreshes the bottom
 * bar.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicLikeAction(private val binder: TopicDetailsBinder) : () -> Unit {

    override fun invoke() {
        binder.needRefresh = true
        binder.isVoted = true
        // A count of "7" becomes "8" on the topic data; a missing or non-numeric count leaves the
        // topic data, including its isVoted, unchanged and shows an empty count.
        val likeCount = binder.topicData?.likeCount?.toIntOrNull()?.let { count ->
            val updatedCount = (count + 1).toString()
            binder.topicData?.isVoted = true
            binder.topicData?.likeCount = updatedCount
            updatedCount
        } ?: ""
        val uiUpdateList = ArrayList<ZPlatformViewData>()
        binder.likeIconView?.let {
            it.setImageData(null, binder.deskCommonUtil.getDrawable(binder.context, R.drawable.zdp_ic_thumbs_up_fill))
            uiUpdateList.add(it)
        }
        binder.likeCountView?.let {
            it.setData(likeCount)
            uiUpdateList.add(it)
        }
        binder.statsLikeCountView?.let {
            it.setData(likeCount)
            // The stats count sits in the container segment, so it is sent on its own and not in
            // the bottom bar list.
            binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,it)
        }
        binder.triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_LIKE, ZDPEvents.EventScreen.TOPIC_DETAIL)
        binder.uiHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, uiUpdateList)
    }
}
