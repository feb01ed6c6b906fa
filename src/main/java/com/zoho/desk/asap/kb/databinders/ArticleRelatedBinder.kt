/*
 * Loads the related articles of one article in one locale through the KB API repository, and
 * handles taps on them. The base binder drives loading through fetchRelatedArticles and reports
 * completion to onLoaded.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

internal class ArticleRelatedBinder(
    context: Context,
    private val articleId: String,
    private val articleLocale: String,
    private val hideSideMenu: Boolean,
    private val relatedArticleClicked: ArticleSpeechToggler,
    onLoaded: RelatedArticleViewShower,
) : RelatedArticlesBaseBinder(context, onLoaded = onLoaded) {

    private val apiRepo = KBAPIRepo(context)

    /**
     * The keyword is ignored: results depend only on articleId and articleLocale. Before each
     * request, the side-menu flag and last-pattern key on the base binder are set.
     */
    override fun fetchRelatedArticles(
        keyword: String?,
        onSuccess: (KBArticlesList) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        isHideSideMenu = hideSideMenu
        lastArticlePattern = "lastArticlePattern"
        apiRepo.getRelatedArticles(articleId, articleLocale, onSuccess, onFailure)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // The base action runs first. Only for openArticleDetail does it then call the toggler,
        // which toggles play and pause on the detail binder, and log a click from the
        // related-articles source.
        if (actionKey == "openArticleDetail") {
            relatedArticleClicked()
            triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL, ZDPEvents.EventSource.RELATED_ARTICLES, null)
        }
    }

}
