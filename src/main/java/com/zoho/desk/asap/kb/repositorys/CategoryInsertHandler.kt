/*
 * Stores a category fetched from the server and passes it on, but only when it belongs to the
 * configured root categories.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBCategory
import java.util.ArrayList

class CategoryInsertHandler(
    val repo: KBAPIRepo,
    val errorCallback: (ZDPortalException) -> Unit,
    val successCallback: (KBCategory) -> Unit
) :
    ZDPortalCallback.KBCategoryCallback {
    override fun onKBCategoryDownloaded(kbCategory: KBCategory) {
        // A null or empty root id list accepts every category; otherwise rootCategoryId must be in
        // the list, or error 403 is raised and nothing is stored.
        if (repo.prefUtil.getKBRootCategIds() == null || repo.prefUtil.getKBRootCategIds()
                .isNullOrEmpty() || repo.prefUtil.getKBRootCategIds()!!
                .contains(kbCategory.rootCategoryId)
        ) {
            val categories: MutableList<KBCategory> = ArrayList()
            // The single category is wrapped in a list because the database insert takes a list.
            categories.add(kbCategory)
            repo.kbDatabase.insertKBCategoriesByPermaLink(categories)
            successCallback.invoke(kbCategory)
        } else {
            errorCallback.invoke(ZDPortalException(403, "Un Authenticated"))
        }
    }

    override fun onException(exception: ZDPortalException) {
        errorCallback.invoke(exception)
    }
}
