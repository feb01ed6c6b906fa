/*
 * Drives a community user's profile screen: a header with name, photo, label and membership age, a
 * follow toggle in the top bar, and two pager pages for dashboard and activity. initialize parses
 * the user from JSON in the bundle, decides whether following is allowed, renders four segments
 * and reports success. The header load fetches the community user and, when following is allowed,
 * the current follow state, through handler objects that receive this binder. A follow click flips
 * isFollowing at once, redraws the icon and sends the request, and isFollowApiTriggered blocks
 * further clicks after that.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UserDashboardParentBinder(c: Context) : ZDPortalDetailsBinder(c) {

    /**
     * A single repository serves the profile, follow-state and follow/unfollow requests.
     */
    private val communityAPIRepo: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    private var userData: ASAPUser? = null
    /**
     * bindItems reads its joining time, and a null value hides the member-since item.
     */
    var communityUser: ASAPCommunityUser? = null

    /**
     * True only when a user is signed in and the shown user's id differs from the current user's
     * id. It is computed once, in initialize.
     */
    private var canShowFollowOption: Boolean = false
    /**
     * Captured in bindTopNavigation together with followLabelView; updateFollow does nothing until
     * both are set.
     */
    private var followIconView: ZPlatformViewData? = null
    private var followLabelView: ZPlatformViewData? = null
    /**
     * Chooses the icon: the select drawable when true, the add drawable when false.
     */
    var isFollowing: Boolean = false
    /**
     * Set to true when a follow request is sent, and onFollowClick is ignored while it is true.
     * This class never sets it back to false.
     */
    var isFollowApiTriggered: Boolean = false

    /**
     * Redraws only the follow icon from isFollowing and pushes it to the top navigation bar. The
     * label view is checked but not changed.
     */
    fun updateFollow() {
        if (followIconView != null && followLabelView != null) {
            followIconView!!.setImageData(
                null,
                deskCommonUtil.getDrawable(
                    context,
                    if (isFollowing) com.zoho.desk.asap.common.R.drawable.zdp_ic_select else com.zoho.desk.asap.common.R.drawable.zdp_ic_add
                ), null, null
            )
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                listOf(followIconView!!)
            )
        }
    }

    /**
     * Runs the base binding first, then adjusts the follow items in the returned list. Their
     * visibility depends on canShowFollowOption, so initialize must set it before the top bar
     * renders.
     */
    override fun bindTopNavigation(items: java.util.ArrayList<ZPlatformViewData>): java.util.ArrayList<ZPlatformViewData> {
        return super.bindTopNavigation(items).also {
            it.forEach { item ->
                when (item.key) {
                    "zpfollowicon" -> {
                        followIconView = item
                        item.hide = !canShowFollowOption
                        item.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context,
                                if (isFollowing) com.zoho.desk.asap.common.R.drawable.zdp_ic_select else com.zoho.desk.asap.common.R.drawable.zdp_ic_add
                            ), null, null
                        )
                    }

                    "zpfollowlabel" -> {
                        followLabelView = item
                        item.hide = !canShowFollowOption
                    }
                }
            }
        }
    }

    /**
     * The two requests are independent. With a null user id, no profile request is made and
     * onHeaderSuccess is not called here, while the follow-state query still runs if following is
     * allowed.
     */
    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        userData?.id?.let {
            communityAPIRepo.getCommunityUser(
                it,
                UserDashboardUserLoader(this, onHeaderSuccess),
                FailureForwardHandler(this, onFail)
            )
        }
        if (canShowFollowOption) {
            communityAPIRepo.isFollowing(
                userData?.id,
                FollowStateListener(this)
            )
        }
    }

    /**
     * Returns two pages, dashboard then activity, which share one bundle. Its "userData" entry is
     * the bare user id, not the JSON this binder received, and UserDashboardBinder reads that key.
     * recordId and fieldName are not used.
     */
    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData>? {
        val bundle = Bundle()
        bundle.putString("userData", userData?.id)
        val list = arrayListOf<ZPlatformPageContentPatternData>(
            ZPlatformPageContentPatternData(
                SCREEN_DASHBOARD,
                "communityDashboardScreen",
                bundle,
                deskCommonUtil.getString(
                    context,
                    com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_dashboard
                )
            )
        )
        list.add(
            ZPlatformPageContentPatternData(
                SCREEN_ACTIVITY,
                "communityActivityScreen",
                bundle,
                deskCommonUtil.getString(
                    context,
                    com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_activity
                )
            )
        )
        return list
    }

    /**
     * Keys not listed are left untouched, and the same list is returned.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpContributorName" -> it.setData(userData?.name)
                "zpContributorImage" -> it.setImageData(
                    deskCommonUtil.getPlaceHolderText(
                        userData?.name
                    ), null, userData?.photoURL, null
                )

                "zpContributorLabel" -> {
                    // Hidden when the user has no label name; for example, a null label gives hide
                    // true and null text.
                    it.hide = userData?.label?.name == null
                    it.setData(userData?.label?.name)
                }

                "zpMemberStartTime" -> communityUser?.joiningTime?.let { time ->
                    it.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_member_since,
                            deskCommonUtil.calculateYearElapsed(context, time).toString()
                        )
                    )
                } ?: run {
                    // Without a joining time the item is hidden. With one, the value from
                    // calculateYearElapsed is turned into text and placed into the member-since
                    // string.
                    it.hide = true
                }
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
        // The title is set before any segment renders.
        screenTitle = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Title_profile)
        // A missing bundle or entry leaves userData null, which also skips the profile request in
        // the header load.
        bundle?.getString("userData")?.let {
            userData = gson.fromJson(it, ASAPUser::class.java)
        }
        // Must come after the parse above so that the comparison uses the shown user's id. For
        // example, a signed-in user viewing their own profile gets equal ids, so this is false and
        // the follow items stay hidden.
        canShowFollowOption = prefUtil.isUserSignedIn() && userData?.id != prefUtil.currentUserID
        // Segments render only after the flags are set, so bindTopNavigation sees the final
        // canShowFollowOption.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // Success is reported only after all four segments have been requested.
        onSuccess.invoke()
    }

    /**
     * The base action handling runs for every key before the follow check.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "onFollowClick" && !isFollowApiTriggered) {
            // The new state is shown before the request answers, and the toggle and error handlers
            // receive this binder. For example, when not following, a tap sets isFollowing to
            // true, shows the select icon and sends the request with true.
            isFollowing = !isFollowing
            updateFollow()
            isFollowApiTriggered = true
            communityAPIRepo.followUnFollowCommunityUser(
                userData?.id,
                isFollowing,
                UserFollowToggleCallback(this),
                FollowErrorHandler(this)
            )
        }
    }

    /**
     * Runs the base retry first, then refreshes the whole UI through the handler.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    /**
     * Page keys that getZPlatformViewPagerData uses for the dashboard and activity pages.
     */
    private companion object {
        @Deprecated("")
        const val SCREEN_DASHBOARD = "dashboard"
        @Deprecated("")
        const val SCREEN_ACTIVITY = "activity"
    }
}
