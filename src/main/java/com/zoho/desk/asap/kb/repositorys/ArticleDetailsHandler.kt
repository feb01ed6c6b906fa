package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.kb.entities.KBArticleEntity

class ArticleDetailsHandler(
    val repo: KBAPIRepo,
    val successCallback: (KBArticleEntity) -> Unit,
    val errorCallback: (ZDPortalException) -> Unit
) :
    ZDPortalCallback.ArticleDetailsCallback {
    override fun onArticleDetailsDownloaded(article: KBArticle?) {
        article?.let {
            // When root category ids are stored (none or an empty list: all categories), an
            // article outside them is rejected with code 106, the same as a missing article.
            if (!repo.prefUtil.getKBRootCategIds().isNullOrEmpty() &&
                !repo.prefUtil.getKBRootCategIds()?.contains(it.rootCategoryId)!!
            ) {
                errorCallback.invoke(ZDPortalException(106, "Server exception"))
                return@let
            }

            // Decimal division keeps the fraction, so the 1.8 test applies to the exact size
            // in units of 1,024,000 answer bytes.
            val articleContentKbs: Double = (it.answer?.toByteArray()?.size ?: 0) / 1024000.0
            val isLargeArticle = articleContentKbs > 1.8
            val jsonString = repo.gsonObj.toJson(it)
            var ds: KBArticleEntity =
                repo.gsonObj.fromJson(jsonString, KBArticleEntity::class.java)
            ds.categoryName = it.category.name
            // Large articles are handed on without being stored locally
            if (!isLargeArticle) {
                repo.kbDatabase.updateKBArticle(ds, article.locale)
                // Re-read so the caller gets the row as stored rather than the converted copy.
                ds = repo.kbDatabase.deskKBArticleDAO().getArticle(article.id, article.locale)
            }
            successCallback.invoke(ds)
            return@let

        } ?: run {
            errorCallback.invoke(ZDPortalException(106, "Server exception"))
        }
    }

    override fun onException(e: ZDPortalException) {
        errorCallback.invoke(e)
    }
}
