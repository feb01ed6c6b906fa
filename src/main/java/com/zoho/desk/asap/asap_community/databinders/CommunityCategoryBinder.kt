/*
 * Fills and updates the collapsing header of a community category screen: it sets the follow
 * button, follower and topic counts, title and description from categData, and keeps references to
 * the follow and count views so they can be rewritten later without a full rebind. A follow click
 * flips the entity's flag and adjusts the follower count on screen before the repository request
 * is sent, with callbacks built from this binder and the entity. When the screen returns from the
 * back stack, the category is read again from the in-memory database and the topic count is
 * refreshed. bindItems reads categoryId, isLocked and categData, so they need to be set before the
 * header is bound.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class CommunityCategoryBinder(context: Context) :
    ZDPortalListBinder(
        context,
        ZDPCommonConstants.COMMUNITY_ID
    ) {

    /**
     * Used for the follow-state lookup, the database reload in resumeFromBackStack and the follow
     * request.
     */
    var categoryId: String? = null

    /**
     * When true, the follow button stays hidden even for a signed-in user.
     */
    var isLocked: Boolean = false

    /**
     * Source of every header value; when null, counts fall back to 0 and the title and description
     * are set to null.
     */
    var categData: CommunityCategoryEntity? = null
    var communityRepository = CommunityAPIRepo.getInstance(context)
    /**
     * Becomes true on the first bindItems call; resumeFromBackStack refreshes nothing until then.
     */
    private var hasHeader: Boolean = false
    /**
     * These four view references are captured in bindItems and reused by updateFollowState and
     * resumeFromBackStack; they stay null until a view with the matching key is bound.
     */
    private var topicLabelView: ZPlatformViewData? = null
    private var followCountView: ZPlatformViewData? = null
    private var followSeparatorView: ZPlatformViewData? = null
    private var followView: ZPlatformViewData? = null
    /**
     * Assigned in initialize; reading it earlier throws UninitializedPropertyAccessException,
     * which is why isDBInitialized exists.
     */
    lateinit var communityDB: DeskCommunityDatabase

    fun isDBInitialized(): Boolean {
        return ::communityDB.isInitialized
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        hasHeader = true
        super.bindItems(data, items)

        items.forEach {
            when (it.key) {
                "zpFollowButton" -> {
                    this.followView = it
                    // The label comes from the repository's follow state for categoryId, not from
                    // categData's own flag.
                    it.setData(if (communityRepository.isCategoryFollowing(categoryId)) {
                        deskCommonUtil.getString(context, R.string.DeskPortal_Community_Options_unfollow)
                    }
                    else {
                        deskCommonUtil.getString(context, R.string.DeskPortal_Community_Options_follow)
                    })
                    // Hidden when the category is locked or nobody is signed in.
                    it.isHide = isLocked || !prefUtil.isUserSignedIn()
                }
                "zpFollowerCount" -> {
                    this.followCountView = it
                    // The raw count (0 when categData is null) picks the singular or plural
                    // resource, while the formatted count string is what gets shown.
                    it.setData(deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Community_follower_label_sing,
                        R.string.DeskPortal_Community_follower_label_multi,
                        deskCommonUtil.getFormattedCount(categData?.getFollowersCount().toString()),
                        categData?.getFollowersCount() ?: 0))
                }
                "zpDotSeparator" -> {
                    this.followSeparatorView = it
                }
                "zpTopicCount" -> {
                    this.topicLabelView = it
                    it.setData(deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Community_topic_label_sing,
                        R.string.DeskPortal_Community_topic_label_multi,
                        deskCommonUtil.getFormattedCount(categData?.getPostCount().toString()),
                        categData?.getPostCount() ?: 0))
                }
                "categoryTitle" -> it.setData(categData?.getName())
                "categoryDesc" -> it.setData(categData?.getDescription())
            }
        }
        // The separator is shown only when both the follower count and the topic count have text
        followSeparatorView?.isHide = TextUtils.isEmpty(followCountView?.dataValue?.data) || TextUtils.isEmpty(topicLabelView?.dataValue?.data)
        // The same list is returned, with its entries updated in place.
        return items
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // The null check makes the !! below hold.
        if (hasHeader && categoryId != null) {
            // Replaces categData with the stored copy, so later follow toggles and counts work on
            // the reloaded entity.
            categData = DeskCommunityDatabase.getInMemoryDatabase(context)
                .deskCommunityCategoryDAO().getCategory(categoryId!!)
            topicLabelView?.let {
                it.setData(deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Community_topic_label_sing,
                    R.string.DeskPortal_Community_topic_label_multi,
                    deskCommonUtil.getFormattedCount(categData?.getPostCount().toString()),
                    categData?.getPostCount() ?: 0))
                // Only the topic label is pushed; the follower count and follow button are not
                // refreshed here.
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, it)
            }
        }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey) {
            "zpFollowButtonClicked" -> {
                categData?.let {
                    // The UI and entity flag change before the request is made.
                    updateFollowState(!it.isFollowing())
                    communityRepository.followCategory(categoryId, !it.isFollowing(), CategoryFollowToggleAction(this, it), CommunityFollowErrorHandler(this, it))

                }
            }
            "zpFollowersClicked" -> {
                // A category with no parent category is reported from the forums list screen,
                // otherwise from the topics list screen.
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_FOLLOWERS_CLICK,
                    if (categData?.getParentCategoryId() == null) ZDPEvents.EventScreen.FORUMS_LIST else ZDPEvents.EventScreen.TOPICS_LIST,
                )
                navHandler?.startNavigation(
                    ZPlatformNavigationData.Builder().add(
                    ).passData(
                        Bundle().apply {
                            // The follower list screen receives the category id and, as its title,
                            // the same follower-count label shown in the header.
                            putString("communityCategId", categData?.getId())
                            putString("screenTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Community_follower_label_sing, R.string.DeskPortal_Community_follower_label_multi,
                                deskCommonUtil.getFormattedCount(categData
                                    ?.getFollowersCount().toString()), categData?.getFollowersCount() ?: 0))
                        }
                    ).build()
                )
            }
        }
    }

    /**
     * Does nothing when categData is null. The count moves by one per call whatever the previous
     * flag was, e.g. 5 followers becomes 6 for isFollow true or 4 for false, so two calls with
     * true give 7.
     */
    fun updateFollowState(isFollow: Boolean) {
        categData?.let {
            it.setFollowing(isFollow)
            // Changed views are gathered so a single updateSegmentItemUI call refreshes them
            // together.
            val viewList = ArrayList<ZPlatformViewData>()
            followView?.let {follow ->
                follow.setData(if (it.isFollowing()) {
                    deskCommonUtil.getString(context, R.string.DeskPortal_Community_Options_unfollow)
                }
                else {
                    deskCommonUtil.getString(context, R.string.DeskPortal_Community_Options_follow)
                })
                viewList.add(follow)
            }
            // The entity's follower count is adjusted only when the follower-count view has been
            // bound; otherwise only the flag changes.
            followCountView?.let {follow ->
                val currCount = it.getFollowersCount()
                val updatedCount = if (isFollow) currCount + 1 else currCount - 1
                it.setFollowersCount(updatedCount)
                val countStr = deskCommonUtil.getString(context, R.string.DeskPortal_Community_follower_label_sing, R.string.DeskPortal_Community_follower_label_multi,
                    deskCommonUtil.getFormattedCount(it.getFollowersCount().toString()), it.getFollowersCount())
                follow.setData(countStr)
                viewList.add(follow)
                followSeparatorView?.let {
                    // Here the separator depends only on the count text, whereas bindItems also
                    // checks the topic label.
                    it.isHide = TextUtils.isEmpty(countStr)
                    viewList.add(it)
                }
            }
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, viewList)
        }
    }

    override fun initialize(
        activityBundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(activityBundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Set after the superclass initialization has run.
        communityDB = DeskCommunityDatabase.getInMemoryDatabase(context)
    }

    /**
     * With a categoryId, both ids go into the result; without one, subCategoryId is sent under the
     * category key, e.g. (null, "s1") gives communityCategId = "s1".
     */
    fun syncCategIdToSideMenu(categoryId: String?, subCategoryId: String?) {
        val resultBundle = Bundle()
        categoryId?.let {
            resultBundle.putString("communityCategId", it)
            resultBundle.putString("communitySubCategoryId", subCategoryId)
        } ?: resultBundle.putString("communityCategId", subCategoryId)

        // The result is delivered under the "reqCommunityCategId" request key.
        navHandler?.setResult("reqCommunityCategId", resultBundle)
    }
}
