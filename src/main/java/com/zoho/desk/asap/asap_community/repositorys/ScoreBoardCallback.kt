/*
 * Passes a downloaded score board to the success handler; a null one becomes a ZDPortalException
 * with code 104 and message "No data", and server exceptions, possibly null, go to the error
 * handler as received.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPScoreBoards

/** Forwards the community's score board; a missing one is failure 104. */
internal class ScoreBoardCallback(
    val errorHandler: (ZDPortalException?) -> Unit,
    val successHandler: (ASAPScoreBoards) -> Unit
) : ZDPortalCallback.ScoreBoardCallback {
    override fun onScoreBoardDownloaded(scoreBoards: ASAPScoreBoards?) {
        scoreBoards?.let { successHandler.invoke(it) } ?: errorHandler.invoke(ZDPortalException(104, "No data"))
    }

    override fun onException(exception: ZDPortalException?) {
        errorHandler.invoke(exception)
    }
}
