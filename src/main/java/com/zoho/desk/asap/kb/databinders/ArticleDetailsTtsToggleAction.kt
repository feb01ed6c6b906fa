/*
 * Toggles play and pause on the article details binder and refreshes through its UI handler.
 */
package com.zoho.desk.asap.kb.databinders

class ArticleDetailsTtsToggleAction(
    private val binder: ArticleDetailsBinder,
) : () -> Unit {
    override fun invoke() {
        binder.togglePlayAndPause(uiRefreshHandler = binder.uiHandler)
    }
}
