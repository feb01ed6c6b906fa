/*
 * Receives a topic's category, copies its lock state and respond permission onto the topic details
 * binder, then hands the topic to invokeSuccess.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class CategoryLockCheckCallback(
    private val binder: TopicDetailsBinder,
    private val needRefresh: Boolean,
    private val entity: TopicEntity,
    private val callback: (ZPlatformContentPatternData) -> Unit
) : (CommunityCategoryEntity) -> Unit {
    override fun invoke(cat: CommunityCategoryEntity) {
        binder.isLocked = cat.isLocked
        // Without a permission list, responding is allowed
        binder.hasPermToRespond =
            cat.permissions == null || cat.permissions?.contains("RESPOND") == true
        binder.needRefresh = needRefresh
        // This call comes last, so the binder already holds the category's flags and needRefresh
        // when the topic is delivered.
        binder.invokeSuccess(entity, callback)
    }
}
