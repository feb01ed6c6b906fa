package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.content.Intent
import com.zoho.desk.asap.asap_community.utils.CommunityConfigManager
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration

/**
 * The community module's entry for host apps: opens the portal on the community screens. The
 * portal finds the module through this class.
 */
object ZDPortalCommunity {

    private const val PORTAL_ACTIVITY = "com.zoho.desk.asap.common.activities.ZDPBaseActivity"

    /** Opens the community's categories. */
    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, configuration: ZDPCommunityConfiguration? = null) {
        open(activity, configuration) {}
    }

    /** Opens the topic editor for a new topic. */
    @JvmStatic
    @JvmOverloads
    fun startNewTopic(activity: Activity, configuration: ZDPCommunityConfiguration? = null) {
        open(activity, configuration) { putExtra("isAddTopic", true) }
    }

    /** Opens a topic's details. */
    @JvmStatic
    @JvmOverloads
    fun showTopicWithId(activity: Activity, topicId: String, configuration: ZDPCommunityConfiguration? = null) {
        open(activity, configuration) { putExtra("communityTopicId", topicId) }
    }

    private fun open(activity: Activity, configuration: ZDPCommunityConfiguration?, fill: Intent.() -> Unit) {
        CommunityConfigManager.getInstance().setCommunityConfiguration(configuration)
        val intent = Intent().setClassName(activity, PORTAL_ACTIVITY)
            .putExtra("onLangChanged", "Community")
        intent.fill()
        activity.startActivity(intent)
    }
}
