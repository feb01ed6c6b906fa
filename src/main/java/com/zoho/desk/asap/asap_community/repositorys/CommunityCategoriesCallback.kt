/*
 * Turns the portal's category download into local data and a viewable list. A non-empty response
 * is synced into the local database with the root category ids and department id from preferences.
 * An empty or null response clears all stored categories. The viewable list is then read back from
 * the database, so onSuccess gets stored rows rather than the raw response.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityCategoriesList
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

class CommunityCategoriesCallback(
    private val repo: CommunityAPIRepo,
    private val onFailure: (ZDPortalException) -> Unit,
    private val onSuccess: (List<CommunityCategoryEntity>, Boolean) -> Unit
) : ZDPortalCallback.CommunityCategoriesCallback {
    override fun onCommunityCategoriesDownloaded(communityCategoriesList: CommunityCategoriesList) {
        if (communityCategoriesList.data != null && communityCategoriesList.data.isNotEmpty()) {
            repo.communityDatabase.syncCommunityCategories(
                communityCategoriesList.data,
                repo.prefUtil.communityRootCategIds, repo.prefUtil.departmentId
            )
        } else {
            repo.communityDatabase.deskCommunityCategoryDAO().deleteAllCategories()
        }
        val categories: List<CommunityCategoryEntity> =
            repo.communityDatabase.getViewableCommunityCategories(null)

        // An empty viewable list is reported as error 104 with the message No data rather than as
        // an empty success.
        if (categories.isEmpty()) {
            onFailure(ZDPortalException(104, "No data"))
        } else {
            if (repo.prefUtil.isUserSignedIn) {
                repo.createTopicCategoryList =
                    repo.communityDatabase.getCreateTopicCommunityList(null)
            }
            onSuccess(categories, false)
        }
    }

    override fun onException(exception: ZDPortalException) {
        // Every error except code 101 wipes the stored categories before onFailure runs.
        if (101 != exception.errorCode) {
            repo.communityDatabase.deskCommunityCategoryDAO().deleteAllCategories()
        }
        onFailure(exception)
    }

}
