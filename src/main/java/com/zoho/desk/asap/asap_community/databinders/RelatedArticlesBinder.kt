/*
 * Supplies the articles related to one community topic to the shared related-articles base binder,
 * fetching them from the community repository by topicId. Each fetch also sets the inherited
 * side-menu and last-article-pattern fields before the request is made.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder

class RelatedArticlesBinder(
    c: Context,
    private val topicId: String,
    onArticleClicked: () -> Unit,
    onLoaded: () -> Unit
) : RelatedArticlesBaseBinder(c, onArticleClicked, onLoaded) {

    private val ctx = c

    override fun fetchRelatedArticles(
        nextPageToken: String?,
        onSuccess: (com.zoho.desk.asap.api.response.KBArticlesList) -> Unit,
        onFailure: (com.zoho.desk.asap.api.ZDPortalException) -> Unit
    ) {
        isHideSideMenu = true
        lastArticlePattern = "lastArticlePattern"
         communityRepo.getRelatedArticlesByTopicID(ctx, topicId, onSuccess, onFailure)
    }

    /**
     * Built from the base class's context during construction, so it is ready before any fetch can
     * run.
     */
    private val communityRepo = CommunityAPIRepo.getInstance(context)

}
