/*
 * Receives the portal's answer to adding a comment and updates the local category counts unless
 * the comment awaits approval. It then hands the result to onSuccess as a
 * CommunityTopicCommentEntity. The conversion goes through Gson: it serialises the response and
 * parses it back into the entity type, so fields are matched by JSON key. Failures go straight to
 * onFailure.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.localdata.CommunityCategoryDaoImpl

class AddCommentCallback(
    private val repo: CommunityAPIRepo,
    private val categoryId: String?,
    private val commentId: String?,
    private val onSuccess: (CommunityTopicCommentEntity) -> Unit,
    private val onFailure: (ZDPortalException?) -> Unit
) : ZDPortalCallback.CommunityAddCommentCallback {
    override fun onTopicCommentAdded(comment: CommunityTopicComment?) {
        // A null comment also takes this branch, because the safe call yields null and null
        // differs from the status string.
        if (comment?.status != "AWAITINGAPPROVAL") {
            // Bumps the category's comment count inside one transaction.
            val categoryDao = repo.communityDatabase.deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
            categoryDao.db.beginTransaction()
            try {
                val category = categoryDao.getCategory(categoryId)
                if (category != null) {
                    category.commentCount = category.commentCount + 1
                    categoryDao.updateCategory(category)
                    if (category.parentCategoryId != null) {
                        categoryDao.updateCategoryCount(categoryId, true)
                    }
                }
                categoryDao.db.setTransactionSuccessful()
            } finally {
                categoryDao.db.endTransaction()
            }
        }
        onSuccess(
            repo.gson.fromJson(
                repo.gson.toJson(comment),
                CommunityTopicCommentEntity::class.java
            ).also {
                // The parsed commentId is overwritten only when the caller supplied one; otherwise
                // the value from the response stays.
                if (commentId != null) it.commentId = commentId
            }
        )
    }

    override fun onException(e: ZDPortalException?) {
        onFailure(e)
    }

}
