/*
 * Decides a category's lock state before passing it to onResult: root categories pass unchanged,
 * and others under a resolvable parent take the parent's lock from the cache or from a server
 * fetch.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

internal class CategoryParentResolver(
  private val binder: TopicDetailsBinder,
  private val onResult: (CommunityCategoryEntity) -> Unit,
  private val localOnly: Boolean,
  private val onFailure: (com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (CommunityCategoryEntity) -> Unit {
  override fun invoke(category: CommunityCategoryEntity) {
    // The null check guards contains, so a missing root-ID list skips this branch.
    if (binder.prefUtil.getCommunityRootCategIds() != null && binder.prefUtil.getCommunityRootCategIds()
        .contains(category.id)
    ) {
      onResult(category)
    } else if (!binder.prefUtil.getDepartmentId().isNullOrBlank() || category.parentCategoryId != null) {
      // && binds tighter than ||, so a blank department alone is enough to resolve the parent.
      if (binder.prefUtil.getCommunityRootCategIds() != null && binder.prefUtil.getCommunityRootCategIds()
          .contains(category.parentCategoryId) || binder.prefUtil.getDepartmentId().isNullOrBlank()
      ) {
        val cachedParentCategory =
          binder.communityRepository.communityDatabase.deskCommunityCategoryDAO()
            .getCategory(category.parentCategoryId)
        // Fetch the parent from the server when the flag is set or nothing is cached
        if (localOnly || cachedParentCategory == null) {
          binder.communityRepository.getCommunityCategoryDetails(
            category.parentCategoryId, CategoryLockUpdater(onResult, category), DataErrorMapper(onFailure)
          )
        } else {
          // Either lock wins: a locked parent with an unlocked child yields a locked child.
          category.isLocked = cachedParentCategory.isLocked || category.isLocked
          onResult(category)
        }
      }
    } else {
      // Reached only with a blank department and no parent ID.
      onResult(category)
    }
  }
}
