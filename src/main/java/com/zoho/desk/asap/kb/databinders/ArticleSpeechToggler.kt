/*
 * Toggles play and pause on the binder and passes its UI handler for refreshes.
 */
package com.zoho.desk.asap.kb.databinders

internal class ArticleSpeechToggler(
    private val binder: ArticleDetailsBinder,
) : () -> Unit {

    override fun invoke() {
        binder.togglePlayAndPause(uiRefreshHandler = binder.uiHandler)
    }

}
