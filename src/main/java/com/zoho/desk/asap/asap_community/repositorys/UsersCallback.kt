/*
 * Passes a downloaded user list to onSuccess, or reports error 104 No data when the list is empty;
 * exceptions go to onFailure.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList

class UsersCallback(
    private val onSuccess: (List<ASAPUser>) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit
) : ZDPortalCallback.UsersCallback {

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

    override fun onUsersDownloaded(usersList: ASAPUsersList) {
        // An empty list counts as a failure, so onSuccess always receives at least one user.
        if (usersList.data.isNotEmpty()) {
            onSuccess(usersList.data)
        } else {
            onFailure(ZDPortalException(104, "No data"))
        }
    }
}
