/*
 * Passes a non-empty page of users to successHandler with a flag for more pages. It reports an
 * empty page as error 104 through errorHandler, as it does SDK exceptions.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList

internal class UsersListCallback(
    val successHandler: (List<ASAPUser>, Boolean) -> Unit,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.UsersCallback {
    override fun onUsersDownloaded(usersList: ASAPUsersList) {
        if (usersList.data.isNotEmpty()) {
            // The flag is set only when exactly 25 users arrive: 25 gives true, and 12 gives
            // false.
            successHandler.invoke(usersList.data, usersList.data.size == 25)
        } else {
            errorHandler.invoke(
                ZDPortalException(
                    104,
                    "No data"
                )
            )
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
