/*
 * Stores one page of community draft topics in the repository and reports it to the caller. Page 1
 * replaces the cached drafts list and later pages are appended to it. The caller's callbacks get
 * the page and whether more drafts remain.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList

class DraftTopicsCallback(private val repository: CommunityAPIRepo, private val page: Int,
                          val onSuccess: (DeskTopicsList, Boolean) -> Unit, val onFail: (ZDPortalException) -> Unit
): ZDPortalCallback.CommunityTopicsCallback {
    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        // The flag is set before the empty check, so an empty page still counts as fetched.
        repository.isDraftsFetched = true
        if (!topicsList.data.isNullOrEmpty()) {
            if (page == 1) {
                repository.draftsList = topicsList
            } else {
                repository.draftsList?.data?.addAll(topicsList.data)
            }
            // The cached size is compared with the server total: 20 cached drafts and a count of
            // 45 give true, while 45 cached give false.
            val loadMore = (repository.draftsList?.data?.size ?: 0) < topicsList.count
            onSuccess(topicsList, loadMore)
        } else {
            // An empty page goes to onFail with code 104 and does not call onSuccess.
            onFail(ZDPortalException(104, "No data"))
        }
    }

    override fun onException(exception: ZDPortalException) {
        onFail(exception)
    }
}
