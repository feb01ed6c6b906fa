/*
 * Toggles text-to-speech play and pause on the topic details binder, passing the binder's own
 * uiHandler.
 */
package com.zoho.desk.asap.asap_community.databinders

class TopicTtsToggleAction(
    private val binder: TopicDetailsBinder
) : () -> Unit {
    override fun invoke() {
        binder.togglePlayAndPause(uiHandler = binder.uiHandler)
    }
}
