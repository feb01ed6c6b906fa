/*
 * Handles a loaded category list for CategoriesListBinder. When the binder has no categoryId,
 * nothing has been passed on yet, and exactly one category arrives, it jumps straight to that
 * category through the parent navigation result. Otherwise it rebuilds the binder's list and hands
 * it on, but only while nothing has been passed on. Both paths finish by updating the toolbar
 * progress.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.os.Bundle
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class CategoriesLoadedHandler(
    private val binder: CategoriesListBinder,
    private val onResult: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<CommunityCategoryEntity>?, Boolean) -> Unit {
    override fun invoke(categoryList: List<CommunityCategoryEntity>?, bgRefreshing: Boolean) {
        // A null list becomes empty, and a size of 0 is not 1, so it always takes the rebuild path
        // rather than the jump.
        val categories = categoryList.orEmpty()
        if (binder.categoryId != null || categories.size != 1 || binder.passedOnToNext) {
            binder.navHandler?.setResult("isBgRefreshing", Bundle().apply { putBoolean("isBgRefreshing", bgRefreshing) })
            // The shown list is saved into oldListData before currentListData is cleared and
            // refilled from each category's id.
            binder.oldListData.clear()
            binder.oldListData.addAll(binder.currentListData)
            binder.currentListData.clear()
            categories.forEach {
                binder.currentListData.add(ZPlatformContentPatternData(it.id, it))
            }
            binder.listHasData = true
            // Once a single category has been passed on, later loads still refresh the data here
            // but no longer report it through onResult.
            if (!binder.passedOnToNext) {
                binder.navHandler?.setParentResult(
                    "communityPasson",
                    Bundle().apply { putBoolean("communityPasson", false) }
                )
                onResult.invoke(binder.currentListData)
            }
            // The rebuilt list becomes the snapshot, so later inserts diff against what is shown.
            binder.oldListData.clear()
            binder.oldListData.addAll(binder.currentListData)
            binder.checkAndFetchSubList()
        } else {
            // A single top-level category is opened directly
            binder.passedOnToNext = true
            // Index 0 is always present here, because this branch is only reached when the list
            // has exactly one entry.
            binder.selectedCategory = categories[0]
            val bundle = binder.getBundle("")
            // A category with subForumCount 1 or more opens the subcategory screen; 0 opens the
            // topic list screen.
            val screenId = if (binder.selectedCategory?.let { it.subForumCount >= 1 } == true)
                "communitySubCategoryCollapseListScreen"
            else "communityTopicCollapseListScreen"
            binder.navHandler?.setParentResult(
                "communityPasson",
                bundle.apply { putString("screenId", screenId) }
            )
        }
        binder.showHideToolbarProgress(bgRefreshing)
    }
}
