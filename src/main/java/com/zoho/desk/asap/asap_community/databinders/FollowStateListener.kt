/*
 * Syncs the binder's follow flag with a reported state, and updates the follow UI only when the
 * value actually changes.
 */
package com.zoho.desk.asap.asap_community.databinders

class FollowStateListener(private val binder: UserDashboardParentBinder): (Boolean) -> Unit {
    override fun invoke(isFollowing: Boolean) {
        if(isFollowing != binder.isFollowing){
            binder.isFollowing = isFollowing
            binder.updateFollow()
        }
    }
}
