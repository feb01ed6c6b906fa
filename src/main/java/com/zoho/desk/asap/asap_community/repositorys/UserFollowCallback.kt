/*
 * After a successful follow or unfollow of a user, edits the repo's cached followed-users list,
 * which FollowingUserCheck reads, and then calls successHandler; exceptions, possibly null, go to
 * errorHandler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser

internal class UserFollowCallback(
    val repo: CommunityAPIRepo,
    val userId: String,
    val successHandler: () -> Unit,
    val errorHandler: (ZDPortalException?) -> Unit,
    val isFollowing: Boolean
) : ZDPortalCallback.CommunityFollowCallback {
    override fun onFollowSuccess() {
        // Keep the cached list of followed users in sync
        repo.myFollowingUsers?.data?.apply {
            // When isFollowing is false, the entry whose id equals userId is removed; when it is
            // true, a new ASAPUser carrying only that id is appended. Nothing changes if the cache
            // or its data is null.
            if (!isFollowing) {
                remove(find {
                    it.id == userId
                })
            } else {
                add(ASAPUser().apply {
                    id = userId
                })
            }
        }
        successHandler.invoke()
    }

    override fun onException(exception: ZDPortalException?) {
        errorHandler.invoke(exception)
    }
}
