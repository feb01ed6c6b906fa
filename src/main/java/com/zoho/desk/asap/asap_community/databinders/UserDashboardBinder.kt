/*
 * Fills a community user's dashboard card with level, points and badge figures. initialize reads
 * the user id from the "userData" bundle entry and asks for the container segment to render.
 * getZPlatformHeaderData then requests that user's game achievements, and bindItems maps each view
 * key to an icon, a localized label or a value from userAchievement. The points and badges card
 * holders start hidden, and their view data is kept in fields that later code can use to reach
 * them. The points and badges lists go to child list binders for the same user id, each with a
 * callback object that receives this binder.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UserDashboardBinder(c: Context) : ZDPortalDetailsBinder(c) {

    /**
     * Repository obtained through getInstance with the context; it performs the achievements
     * request.
     */
    private val communityAPIRepo: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    /**
     * Read by bindItems. While it is null, the level shows the "0 Labs" fallback and the points
     * and badge counts are passed null.
     */
    var userAchievement:  ASAPGameAchievement? = null
    /**
     * Set only in initialize; it is null when the bundle is missing or has no "userData" entry.
     */
    private var userId: String? = null
    /**
     * Captured in bindItems from the points card holder, which is hidden there; it stays null
     * until that key has been bound.
     */
    var userPointsHolder: ZPlatformViewData? = null
    /**
     * Captured the same way from the badges card holder, which also starts hidden.
     */
    var userBadgesHolder: ZPlatformViewData? = null

    /**
     * Both outcomes go through handler objects that hold this binder, so the result path can reach
     * its fields. userId may still be null here and is passed as it is.
     */
    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        communityAPIRepo.getUserGameAchievements(
            userId,
            UserAchievementHandler(this, onHeaderSuccess),
            DashboardFailureHandler2(this, onFail)
        )
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Keys not listed are left untouched, and the same list instance is returned. The two list
        // keys dereference userId with !!, so binding them before initialize has set an id throws
        // a NullPointerException.
        items.forEach {
            // For zpLevelCount, a null or empty level name falls back to the literal "0 Labs"; for
            // example, a level name of "" shows "0 Labs".
            when (it.key) {
                "zpBadgesIcon" -> it.setImageData(
                    null,
                    deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_user_badges),
                    null,
                    null
                )

                "zpPointsIcon" -> it.setImageData(
                    null,
                    deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_points),
                    null,
                    null
                )

                "zpLevelIcon" -> it.setImageData(
                    null,
                    deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_user_level),
                    null,
                    null
                )

                "dashboardPointsCardHolder" -> {
                    // The card stays hidden until hide is cleared on this stored reference, which
                    // lets a later callback reveal it without rebinding.
                    it.hide = true
                    userPointsHolder = it
                }

                "dashboardBadgesCardHolder" -> {
                    it.hide = true
                    userBadgesHolder = it
                }

                "infoCardHeader" -> it.setData(
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_dashboard
                    )
                )

                "zpLevelCount" -> it.setData(
                    userAchievement?.level?.name.takeIf { level ->
                        !level.isNullOrEmpty()
                    } ?: "0 Labs"
                )

                "zpLevelLabel" -> it.setData(
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_level
                    )
                )

                "zpPointHeader", "zpPointLabel" -> it.setData(
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_points
                    )
                )

                "zpPointsListItem" -> it.setListDataBridge(
                    UserPointsListBinder(
                        context,
                        userId!!,
                        UserDashboardPointsUpdater(this)
                    )
                )

                "zpPointCount" -> it.setData(
                    deskCommonUtil.getFormattedCount(
                        userAchievement?.points
                    )
                )

                "zpBadgesHeader", "zpBadgeLabel" -> it.setData(
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_badges
                    )
                )

                "zpBadgeCount" -> it.setData(userAchievement?.badgeCount)

                "dashboardBadgeItem" -> it.setListDataBridge(
                    BadgesListBinder(
                        context,
                        userId!!,
                        UserBadgesShowAction(this)
                    )
                )
            }
        }
        return items
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        // UserDashboardParentBinder puts a plain user id under this key in each page bundle.
        userId = bundle?.getString("userData")
        // Only the container segment is requested for rendering here.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
    }
}
