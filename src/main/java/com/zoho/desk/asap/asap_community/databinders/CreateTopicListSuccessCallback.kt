/*
 * Receives the categories for the create topic form, stores them as a map on the binder, picks the
 * selected category and then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

class CreateTopicListSuccessCallback(
    private val addEditBinder: AddEditTopicBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (ArrayList<CommunityCategoryEntity>?) -> Unit {
    override fun invoke(aSAPCommunityCategories: ArrayList<CommunityCategoryEntity>?) {
        aSAPCommunityCategories?.let { list ->
            addEditBinder.apply {
                // The map is rebuilt from each delivered list and replaces the previous one.
                currentCateList = toHashMap(list)
                // Keep the current category if it is still listed, otherwise fall back to the first one
                val cat = currentCategId
                    ?.let { id -> list.find { it.id == id } }
                    ?: list[0]
                currentCategId = cat.id
                // The name is read from the map just built, keyed by the chosen id.
                currentCategName = currentCateList[currentCategId!!]
            }
        }
        // This sits outside the null check, so the group is left even when no list arrives.
        dispatcherGroup.leave()
    }
}
