/*
 * Turns a nullable entity callback into a non-null one; on a null entity it returns early without
 * calling the wrapped callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

class CategoryEntityCallback(
    private val callback: (CommunityCategoryEntity) -> Unit
) : (CommunityCategoryEntity?) -> Unit {
    override fun invoke(entity: CommunityCategoryEntity?) {
        callback.invoke(entity ?: return)
    }
}
