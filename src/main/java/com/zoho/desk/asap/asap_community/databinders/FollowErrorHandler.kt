/*
 * When a follow or unfollow request fails, clears the in-flight flag, flips isFollowing back,
 * redraws the follow control, and shows a toast when an error message is derived.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal class FollowErrorHandler(
    private val binder: UserDashboardParentBinder
) : (Any?) -> Unit {

    override fun invoke(exception: Any?) {
        exception as ZDPortalException?
        binder.isFollowApiTriggered = false
        binder.isFollowing = !binder.isFollowing
        binder.updateFollow()

        binder.zdpCommonUtil.checkAndGetErrorMsg(exception, binder.serverErrorHeaderRes)?.let {
            binder.uiHandler?.showToast(it)
        }
    }
}
