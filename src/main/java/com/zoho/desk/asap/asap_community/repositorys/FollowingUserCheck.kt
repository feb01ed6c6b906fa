/*
 * Reports through resultHandler whether userId is in the repo's cached followed users; a missing
 * cache or list counts as false.
 */
package com.zoho.desk.asap.asap_community.repositorys

internal class FollowingUserCheck(
    val repo: CommunityAPIRepo,
    val userId: String?,
    val resultHandler: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = repo.myFollowingUsers?.data?.firstOrNull {
        it.id == userId
    }?.let {
        resultHandler.invoke(true)
    } ?: resultHandler.invoke(false)
}
