/*
 * Rebuilds the top contributors section of the categories list from fetched users, then leaves the
 * dispatcher group.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TopContributorsUpdater(
    private val listBinder: CategoriesListBinder,
    private val dispatcherGroup: ASAPDispatcherGroup
) : (List<ASAPUser>?) -> Unit {
    override fun invoke(users: List<ASAPUser>?) {
        // A null response is treated as an empty list, which leaves just the section header.
        val usersList = users.orEmpty()
        listBinder.apply {
            // Clearing first makes each call replace the section; e.g. three users give a header,
            // plain rows at indices 0 and 1, and a shadowed row at index 2.
            topContributor.clear()
            topContributor.add(ZPlatformContentPatternData(TOP_CONTRIB, R.string.DeskPortal_Community_top_contributor, "zpSectionHeaderPattern"))
            // The last contributor gets the shadowed pattern
            usersList.forEachIndexed { index, user ->
                topContributor.add(ZPlatformContentPatternData(user.id, user, if (index == usersList.size - 1) "zpContributorWithShadowPattern" else "zpContributorPattern"))
            }
            // Called only after the section is rebuilt, so the group is left with the rows already
            // in place.
            dispatcherGroup.leave()
        }
    }
}
