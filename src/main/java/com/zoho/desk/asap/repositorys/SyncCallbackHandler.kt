/*
 * Handles the result of an ASAP sync. On success it starts fetches on a new dispatcher group and
 * registers SetReadyAndFetchAction to mark the repository loaded and load widgets. The first
 * successful sync downloads the HOMEPAGE widget list, whose callback goes on to fetch tickets.
 * Later syncs fetch only tickets. Exceptions go straight to the error callback.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import java.util.HashMap

internal class SyncCallbackHandler(private val asapHomeRepository: ASAPHomeRepository,
                          private val successCallback: (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit,
                          private val errorCallback: (ZDPortalException) -> Unit) : ZDPortalCallback.ASAPSyncCallback {
    override fun onASAPSyncSuccess() {
        val group = ASAPDispatcherGroup()
        if (asapHomeRepository.loadedOnce) {
            asapHomeRepository.fetchMyTickets(group)
        } else {
            val params = HashMap<String, String>()
            params["page"] = "HOMEPAGE"
            ZDPortalAPI.getWidgetsList(WidgetsListCallbackImpl(group, asapHomeRepository), params)
        }
        // The follow-up action is handed to the group rather than called here, so it is tied to
        // the fetches registered on the same group above.
        group.notify(SetReadyAndFetchAction(asapHomeRepository, successCallback))
    }

    override fun onException(exception: ZDPortalException) {
        errorCallback.invoke(exception)
    }

    override fun serverHitNeeded() {
    }
}
