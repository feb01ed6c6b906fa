/*
 * Callback that discards the result it receives and starts a category fetch on the binder's
 * repository instead. The success and error callbacks are read from their references at call time,
 * so they can be set after this handler is built.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import kotlin.jvm.internal.Ref

internal class CategoriesFetchHandler(
    private val binder: CategoriesListBinder,
    private val defaultCategoryId: String,
    private val successCallbackRef: Ref.ObjectRef<(List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit>,
    private val errorCallbackRef: Ref.ObjectRef<(ZDPortalException) -> Unit>,
) : (List<Any?>, Boolean, Boolean) -> Unit {
    override fun invoke(entity: List<Any?>, hasMore: Boolean, isFromCache: Boolean) {
        // The binder's category id is used, or the default id when it is null. The flag is true
        // only when no permalink and no parent category id are set.
        binder.kbRepository.getCategories(
            binder.categoryId ?: defaultCategoryId,
            binder.categoryPermaLink == null && binder.parentCategoryId == null,
            successCallbackRef.element,
            errorCallbackRef.element
        )
    }
}
