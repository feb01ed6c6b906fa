/*
 * When invoked, unhides the topic binder's participants header data, if any, and asks the UI
 * handler to redraw that header item.
 */
package com.zoho.desk.asap.asap_community.databinders

internal class ParticipantsHolderUpdater(private val binder: TopicDetailsBinder): () -> Unit {
    override fun invoke() {
        binder.participantsHolderData?.also {
            it.isHide = false
            binder.uiHandler?.updateHeaderItemUI(it)
        }
    }
}
