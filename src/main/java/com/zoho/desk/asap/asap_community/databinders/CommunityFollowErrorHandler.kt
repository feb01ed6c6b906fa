/*
 * Handles a failed category follow or unfollow request. It flips the owner's follow state back
 * from the category's current isFollowing value, then shows an error toast when a message is
 * available.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

internal class CommunityFollowErrorHandler(
    private val owner: CommunityCategoryBinder,
    private val category: CommunityCategoryEntity
) : (ZDPortalException?) -> Unit {

    override fun invoke(it: ZDPortalException?) {
        // Revert the follow state that was applied before the call failed
        owner.updateFollowState(!category.isFollowing)
        // No toast appears when checkAndGetErrorMsg returns null or uiHandler is null.
        owner.zdpCommonUtil.checkAndGetErrorMsg(it, owner.serverErrorHeaderRes)?.let { errorMsg ->
            owner.uiHandler?.showToast(errorMsg)
        }
    }
}
