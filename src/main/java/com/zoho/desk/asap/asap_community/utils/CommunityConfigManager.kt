package com.zoho.desk.asap.asap_community.utils

import android.graphics.Color
import com.zoho.desk.asap.asap_community.R

/**
 * Holds the host app's community configuration (set through ZDPortalCommunity) and the look of
 * each topic type.
 */
class CommunityConfigManager {

    /** The configuration the screens read; null when the host app set none. */
    val implementationDetail: ZDPCommunityConfiguration?
        get() = configuration

    fun getCommunityConfiguration(): ZDPCommunityConfiguration? = configuration

    fun setCommunityConfiguration(configuration: ZDPCommunityConfiguration?) {
        CommunityConfigManager.configuration = configuration
    }

    /** The icon and its colour for a topic type (QUESTION, IDEA, PROBLEM, ANNOUNCEMENT, DISCUSSION). */
    fun getTopicTypeDrawableAndColor(topicType: String?): Pair<Int, Int> {
        val color = when (topicType?.uppercase()) {
            "QUESTION" -> "#2E8DE6"
            "IDEA" -> "#F2A81D"
            "PROBLEM" -> "#E5484D"
            "ANNOUNCEMENT" -> "#8E5BE8"
            else -> "#26A65B"
        }
        return Pair(R.drawable.zdp_ic_topic_type, Color.parseColor(color))
    }

    companion object {
        private var configuration: ZDPCommunityConfiguration? = null

        private val instance = CommunityConfigManager()

        @JvmStatic
        fun getInstance(): CommunityConfigManager = instance
    }
}
