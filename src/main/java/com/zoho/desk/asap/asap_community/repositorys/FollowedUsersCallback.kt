package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUsersList

/**
 * Keeps the users the signed-in user follows on the repo, then runs the check on them. A failure
 * answers false.
 */
internal class FollowedUsersCallback(
    val resultHandler: (Boolean) -> Unit,
    val repo: CommunityAPIRepo,
    val check: () -> Unit
) : ZDPortalCallback.UsersCallback {
    override fun onUsersDownloaded(usersList: ASAPUsersList?) {
        repo.myFollowingUsers = usersList
        check.invoke()
    }

    override fun onException(exception: ZDPortalException?) {
        resultHandler.invoke(false)
    }
}
