/*
 * Ignores the exception and lets the topics list binder run its silent refresh handling.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

class TopicsSilentRefreshHandler(private val binder: TopicsListBinder) : (ZDPortalException?) -> Unit {
    override fun invoke(it: ZDPortalException?) {
        binder.handleSilentRefresh()
    }
}
