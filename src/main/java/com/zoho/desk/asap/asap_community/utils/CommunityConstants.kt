package com.zoho.desk.asap.asap_community.utils

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/** Keys of the topic details screen's items that the screen scrolls to. */
object CommunityConstants {
    /** The recent participants' holder, scrolled to from the stats icon. */
    const val PARTICIPANTS = "zpRecentParticipantsHolder"

    const val TOPIC_STATS_HOLDER = "zpTopicStatsHolder"

    /** The segment both items are in. */
    val COMMUNITY_SEGMENT_CONTAINER = ZPlatformUIProtoConstants.ZPSegmentType.container
}
