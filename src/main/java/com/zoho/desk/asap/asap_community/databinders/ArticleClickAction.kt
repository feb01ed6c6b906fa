/*
 * Handles a related article tap on the topic detail screen: it records the click event first, then
 * toggles play and pause through the binder's own UI handler.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.common.utils.ZDPEvents

class ArticleClickAction(private val detailsBinder: TopicDetailsBinder) : () -> Unit {
    override fun invoke() {
        detailsBinder.apply {
            triggerAnEvent(
                ZDPEvents.EventName.COMMUNITY_ARTICLE_CLICK,
                ZDPEvents.EventScreen.TOPIC_DETAIL,
                ZDPEvents.EventSource.RELATED_ARTICLES
            )
            this.togglePlayAndPause(uiHandler = uiHandler)
        }
    }
}
