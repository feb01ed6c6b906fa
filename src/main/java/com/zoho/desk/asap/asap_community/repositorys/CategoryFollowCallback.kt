/*
 * Handles the result of a follow or unfollow request for a community category. On success it
 * updates the stored category's follow state and follower count, then notifies successHandler;
 * failures pass straight to errorHandler. wasFollowing holds the state before the request and
 * decides which way the update goes.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.localdata.CommunityCategoryDaoImpl

internal class CategoryFollowCallback(
    val repo: CommunityAPIRepo,
    val categoryId: String?,
    val successHandler: () -> Unit,
    val errorHandler: (ZDPortalException) -> Unit,
    val wasFollowing: Boolean
) : ZDPortalCallback.CommunityFollowCallback {
    override fun onFollowSuccess() {
        repo.communityDatabase.deskCommunityCategoryDAO()
            .getCategory(categoryId)
            ?.apply {
                // Example: wasFollowing false with followersCount 10 stores isFollowing true and
                // followersCount 11; wasFollowing true gives false and 9.
                isFollowing = !wasFollowing
                followersCount = if (!wasFollowing) {
                    followersCount.plus(1)
                } else {
                    followersCount.minus(1)
                }
                // Persist the updated category in a single transaction
                val categoryDao = repo.communityDatabase.deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
                // Room's check that this blocking write is not made from inside a suspending
                // transaction.
                categoryDao.database.assertNotSuspendingTransaction()
                categoryDao.database.beginTransaction()
                try {
                    categoryDao.categoryAdapter.insert(this)
                    categoryDao.database.setTransactionSuccessful()
                } finally {
                    // This runs even if insert throws; without setTransactionSuccessful the write
                    // is rolled back.
                    categoryDao.database.endTransaction()
                }
            }
        // This is reached whether or not a category with categoryId was stored; when none was,
        // only the handler runs.
        successHandler.invoke()
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
