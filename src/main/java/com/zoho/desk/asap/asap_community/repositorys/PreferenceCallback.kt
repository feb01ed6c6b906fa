/*
 * Receives the community preferences, keeps them on the repo for later reads and passes their
 * topic types to successHandler; exceptions go to errorHandler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityPreference

internal class PreferenceCallback(
    val repo: CommunityAPIRepo,
    val successHandler: (List<String>) -> Unit,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityPreferenceCallback {
    override fun onCommunityPreferenceDownloaded(communityPreference: CommunityPreference) {
        repo.preference = communityPreference
        // This reads back through repo.preference, which was just assigned from the non-null
        // parameter.
        successHandler.invoke(repo.preference!!.topicTypes)
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
