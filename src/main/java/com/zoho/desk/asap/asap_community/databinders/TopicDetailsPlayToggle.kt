/*
 * Callback that toggles play and pause on the topic details binder through its UI handler.
 */
package com.zoho.desk.asap.asap_community.databinders

internal class TopicDetailsPlayToggle(
    private val binder: TopicDetailsBinder
) : () -> Unit {
    override fun invoke() {
        binder.togglePlayAndPause(uiHandler = binder.uiHandler)
    }
}
