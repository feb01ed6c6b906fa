package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * The loaded article becomes the screen's content; its attachments are fetched next, and the content
 * is handed on once they are in (or when there are none or they fail).
 */
internal class ArticleFetchSuccessCallback(
    private val binder: ArticleDetailsBinder,
    private val onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
) : (KBArticleEntity) -> Unit {

    override fun invoke(article: KBArticleEntity) {
        // An article opened by permalink has no id until now.
        article.id?.let { binder.articleId = it }
        binder.articleData = article
        // Read aloud before the content (an article opened by permalink had no title yet).
        binder.ttsUtil?.title = article.title
        binder.currentContentData = ZPlatformContentPatternData(binder.articleId, article)
        binder.kbRepository.getArticleAttchments(
            binder.articleId, binder.articleLocale,
            AttachmentsListUpdater(binder, onHeaderSuccess), ArticleContentNotifier(binder, onHeaderSuccess)
        )
    }

}
