/*
 * Handles one downloaded category by wrapping its child categories in a KBCategoriesList and
 * parsing them through repo.parseCategories together with the category id and the category itself,
 * with both flags false.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.asap.api.response.KBCategory

class CategoryDownloadHandler(
    val repo: KBAPIRepo,
    val categoryId: String,
    val resultCallback: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit,
    val errorCallback: (ZDPortalException) -> Unit
) :
    ZDPortalCallback.KBCategoryCallback {
    override fun onKBCategoryDownloaded(kbCategory: KBCategory) {
        val kbCategoriesList = KBCategoriesList()
        kbCategoriesList.data = kbCategory.child
        repo.parseCategories(
            categoryId,
            kbCategory,
            kbCategoriesList,
            resultCallback,
            errorCallback,
            false,
            false
        )
    }

    override fun onException(exception: ZDPortalException) {
        // Any failure with a code other than 101 clears all KB database tables, whatever the page,
        // before errorCallback runs.
        if (exception.errorCode != 101) {
            repo.kbDatabase.clearAllTables()
        }
        errorCallback.invoke(exception)
    }

}
