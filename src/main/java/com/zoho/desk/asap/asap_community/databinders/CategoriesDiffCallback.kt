/*
 * Tells the platform's list diffing whether rows of the categories list match, comparing the
 * binder's oldListData with currentListData by position. isItemSame matches rows by category id,
 * and isContentSame then decides whether a matched row has changed.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil

class CategoriesDiffCallback(private val binder: CategoriesListBinder) : ZPlatformDiffUtil {

    override fun isItemSame(oldPos: Int, newPos: Int): Boolean {
        // With an empty old list nothing can match, so every new row counts as new.
        if (binder.oldListData.isEmpty())
            return false
        else if (binder.oldListData[oldPos].data !is CommunityCategoryEntity || binder.currentListData[newPos].data !is CommunityCategoryEntity)
            return false
        return (binder.oldListData[oldPos].data as CommunityCategoryEntity).id == (binder.currentListData[newPos].data as CommunityCategoryEntity).id
    }

    /**
     * The casts assume both rows hold categories, which isItemSame requires before it reports a
     * match.
     */
    override fun isContentSame(oldPos: Int, newPos: Int): Boolean {
        val oldCategory = binder.oldListData[oldPos].data as CommunityCategoryEntity
        val newCategory = binder.currentListData[newPos].data as CommunityCategoryEntity

        // Only these seven fields are compared, so a change to any other field of the entity
        // leaves the row as it is.
        return oldCategory.photoUrl == newCategory.photoUrl &&
                oldCategory.name == newCategory.name &&
                oldCategory.description == newCategory.description &&
                oldCategory.postCount == newCategory.postCount &&
                oldCategory.followersCount == newCategory.followersCount &&
                oldCategory.commentCount == newCategory.commentCount &&
                oldCategory.subForumCount == newCategory.subForumCount
    }

}
