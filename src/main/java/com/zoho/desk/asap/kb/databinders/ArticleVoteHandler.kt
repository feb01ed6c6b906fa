/*
 * Applies a like (vote 1) or dislike (vote 0) on the article detail screen. It updates the vote
 * count in the UI, logs the matching event with the article permalink, and may open a feedback
 * form.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

internal class ArticleVoteHandler(
    private val binder: ArticleDetailsBinder,
    private val vote: Int,
) : () -> Unit {

    override fun invoke() {
        binder.updateVoteCountInUI(vote)
        // Any vote other than 1 is logged as a dislike, but only vote 0 can open the form.
        binder.triggerAnEvent((if (vote == 1) ZDPEvents.EventName.KB_ARTICLE_LIKE else ZDPEvents.EventName.KB_ARTICLE_DISLIKE), ZDPEvents.EventScreen.ARTICLE_DETAIL, null, binder.articleData?.permalink)
        // A dislike opens the feedback form unless it is configured to be hidden
        if (vote == 0 && binder.prefUtil.showFeedbackFormOnDislike() != ArticleFeedbackFormOnDislike.HIDE.key) {
            binder.navHandler?.startNavigation(ZPlatformNavigationData.invoke().add().passData(binder.getBundle("zpThumpsDown")).build())
        }
    }

}
