/*
 * Runs after a topic's follow state changes: sets topicData.notifyMe to the opposite of the
 * entity's notifyMe, marks the binder for refresh and logs an event.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ZDPEvents

class TopicFollowToggleAction(
    private val binder: TopicDetailsBinder,
    private val entity: TopicEntity
) : () -> Unit {
    override fun invoke() {
        binder.topicData?.notifyMe = !entity.notifyMe
        binder.needRefresh = true
        // isFollowing true logs a follow event, and false logs an unfollow event.
        binder.triggerAnEvent(
            if (entity.isFollowing) ZDPEvents.EventName.COMMUNITY_TOPIC_FOLLOW else ZDPEvents.EventName.COMMUNITY_TOPIC_UNFOLLOW,
            ZDPEvents.EventScreen.TOPIC_DETAIL
        )
    }
}
