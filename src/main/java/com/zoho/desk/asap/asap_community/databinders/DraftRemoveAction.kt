/*
 * Removes one draft from the drafts list binder's selection and shown rows, saves the change
 * through the repository, then leaves the dispatcher group to mark this removal finished.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class DraftRemoveAction(private val binder:TopicDraftsListBinder, private val draftData:ZPlatformContentPatternData, private val dispatcherGroup: ASAPDispatcherGroup) : () -> Unit {

    override fun invoke() {
        binder.needRefresh = true
        binder.selectedDrafts.remove(draftData)
        binder.currentListData.remove(draftData)
        // With one row fewer, the paging offset drops by one.
        binder.fromIdx -= 1
        binder.communityRepository.updateDrafts(
            draftData.data as CommunityTopic,
            true,
            false
        )
        dispatcherGroup.leave()
    }
}
