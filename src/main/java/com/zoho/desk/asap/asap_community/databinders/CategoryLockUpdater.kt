/*
 * Merges a fetched lock state into an existing category and hands that category on.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

class CategoryLockUpdater(
    private val onLocked: (CommunityCategoryEntity) -> Unit,
    private val category: CommunityCategoryEntity
) : (CommunityCategoryEntity?) -> Unit {
    override fun invoke(entity: CommunityCategoryEntity?) {
        category.apply {
            // Locking only sticks: a null or unlocked result keeps true if it was already true,
            // and the callback runs in every case.
            isLocked = entity?.isLocked == true || isLocked
            onLocked(category)
        }
    }
}
