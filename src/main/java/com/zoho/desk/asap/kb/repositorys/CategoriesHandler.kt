/*
 * Hands each downloaded page of KB categories to repo.parseCategories, which reports results or
 * errors through the given callbacks.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy

class CategoriesHandler(
    val repo: KBAPIRepo,
    val resultCallback: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit,
    val errorCallback: (ZDPortalException) -> Unit,
    val page: Int,
    val pageSize: Int
) : ZDPortalCallback.KBCategoriesCallback {
    override fun onKBCategoriesDownloaded(kbCategoriesList: KBCategoriesList?) {
        repo.parseCategories(
            null,
            null,
            kbCategoriesList,
            resultCallback,
            errorCallback,
            page != 1,
            kbCategoriesList != null && kbCategoriesList.data != null && kbCategoriesList.data.size == pageSize
        )
    }

    override fun onException(exception: ZDPortalException) {
        // A first-page failure with any code but 101 clears every table in the KB database, not
        // only the categories.
        if (page == 1 && exception.errorCode != 101) {
            repo.kbDatabase.clearAllTables()
        }
        errorCallback.invoke(exception)
    }

}
