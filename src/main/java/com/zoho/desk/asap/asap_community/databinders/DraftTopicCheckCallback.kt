package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.DeskTopicsList

internal class DraftTopicCheckCallback(private val countCallback: DraftsCountUpdater,
                                       private val binder: AddEditTopicBinder,
                                       private val refreshCallback:AddEditTopicResetAction): (DeskTopicsList, Boolean) -> Unit {
    override fun invoke(
        result: DeskTopicsList,
        isRefresh: Boolean
    ) {
        // The count is reported on every fetch, draft or not.
        countCallback(result.count)
        // The refresh runs only when the binder is editing a draft.
        if(binder.isDraft){
            // True when the current draft is no longer in the fetched list
            val isDraftMissing = result.data.none { it.id == binder.topicData?.id }
            //Trigger the refresh only when the draft entity is missing
            if(isDraftMissing) refreshCallback()
        }
    }
}
