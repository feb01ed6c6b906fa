/*
 * Passes downloaded badges to the success handler; a null result becomes a ZDPortalException with
 * code 104 and message "No data" for the error handler, which also gets server exceptions,
 * possibly null, unchanged.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPBadges

/** Forwards a page of a user's badges; a missing page is failure 104. */
internal class UserBadgesCallback(
    val errorHandler: (ZDPortalException?) -> Unit,
    val successHandler: (ASAPBadges) -> Unit
) : ZDPortalCallback.BadgesCallback {
    override fun onBadgesDownloaded(badges: ASAPBadges?) {
        badges?.let { successHandler.invoke(it) } ?: errorHandler.invoke(ZDPortalException(104, "No data"))
    }

    override fun onException(exception: ZDPortalException?) {
        errorHandler.invoke(exception)
    }
}
