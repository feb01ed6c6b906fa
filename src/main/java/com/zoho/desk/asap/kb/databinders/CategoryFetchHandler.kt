/*
 * Callback for one fetched category. It stores the category id on the binder and then branches on
 * the section count.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class CategoryFetchHandler(
    private val binder: CategoriesListBinder,
    private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onError: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
    private val withSubCategories: Boolean,
) : (KBCategory) -> Unit {
    override fun invoke(kbCategory: KBCategory) {
        binder.categoryId = kbCategory.id
        // A positive count fetches the categories; for example 3 goes to checkAndFetchCategories.
        // Zero or less goes to checkAndPassOn.
        if(kbCategory.sectionsCount.toInt() > 0) binder.checkAndFetchCategories(onSuccess, onError, withSubCategories)
        else binder.checkAndPassOn(kbCategory.sectionsCount.toInt(), kbCategory.id)
    }
}
