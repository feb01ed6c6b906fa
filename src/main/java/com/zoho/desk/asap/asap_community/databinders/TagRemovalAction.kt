/*
 * Deferred action: when invoked, it asks the binder to check removal of the captured tag, passing
 * the stored success and failure callbacks through unchanged.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic

internal class TagRemovalAction(
    private val binder: AddEditTopicBinder,
    private val tagRef: String,
    private val successRef: (CommunityTopic) -> Unit,
    private val failRef: (ZDPortalException) -> Unit
) : () -> Unit {

    override fun invoke() {
        binder.checkForTagRemoval(tagRef, successRef, failRef)
    }
}
