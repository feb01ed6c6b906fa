/*
 * Passes a downloaded page of users and a more-pages flag to usersHandler; exceptions go to
 * errorHandler. A null list calls neither handler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList

internal class UsersFetchCallback(
    val pageSize: Int,
    val usersHandler: (List<ASAPUser>, Boolean) -> Unit,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.UsersCallback {
    override fun onUsersDownloaded(usersList: ASAPUsersList?) {
        usersList?.let {
            // With pageSize 5, more pages are never reported; otherwise a full page reports more,
            // for example pageSize 20 with 20 users gives true.
            usersHandler.invoke(it.data, pageSize != 5 && it.data.size == pageSize)
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
