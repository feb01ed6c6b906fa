/*
 * Records a follow or unfollow analytics event for one category.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.common.utils.ZDPEvents

class CategoryFollowToggleAction(
    private val categoriesBinder: CommunityCategoryBinder,
    private val category: CommunityCategoryEntity
) : () -> Unit {
    override fun invoke() {
        // The event name follows the category's current isFollowing value: true logs follow, false
        // logs unfollow.
        categoriesBinder.triggerAnEvent(
            if (category.isFollowing) ZDPEvents.EventName.COMMUNITY_CATEGORY_FOLLOW else ZDPEvents.EventName.COMMUNITY_CATEGORY_UNFOLLOW,
            when {
                // A category with no parent is reported from the forums list screen, and one with
                // a parent from the topics list screen.
                category.parentCategoryId == null -> ZDPEvents.EventScreen.FORUMS_LIST
                else -> ZDPEvents.EventScreen.TOPICS_LIST
            }
        )
    }
}
