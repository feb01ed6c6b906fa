/*
 * Runs after a user follow toggle completes. It clears the binder's isFollowApiTriggered flag and
 * shows a follow or unfollow toast, chosen by the binder's isFollowing value at that moment.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R

internal class UserFollowToggleCallback(
    private val binder: UserDashboardParentBinder
) : () -> Unit {

    override fun invoke() {
        binder.isFollowApiTriggered = false
        binder.uiHandler?.showToast(binder.deskCommonUtil.getString(binder.context, if (binder.isFollowing) {
            R.string.DeskPortal_Toastmsg_user_follow
        }else{
            R.string.DeskPortal_Toastmsg_user_unfollow
        }))
    }
}
