/*
 * Passes a downloaded game achievement to the success handler; a null one becomes a
 * ZDPortalException with code 104 and message "No data". Here onException takes a non-null
 * exception, unlike the score board and badge callbacks, and forwards it unchanged.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPGameAchievement

/** Forwards a user's game achievement (points and level); a missing one is failure 104. */
internal class UserGameAchievementsCallback(
    val errorHandler: (ZDPortalException) -> Unit,
    val successHandler: (ASAPGameAchievement) -> Unit
) : ZDPortalCallback.GameAchievementCallback {
    override fun onGameAchievementDownloaded(gameAchievement: ASAPGameAchievement?) {
        gameAchievement?.let { successHandler.invoke(it) } ?: errorHandler.invoke(ZDPortalException(104, "No data"))
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
