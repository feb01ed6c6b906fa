/*
 * Reacts to a failed topic save. It always passes 0 to the drafts count updater and, when the
 * binder is editing a draft, also runs the reset action. The exception is not inspected.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

class TopicSaveErrorHandler(
    private val onError: DraftsCountUpdater,
    private val binder: AddEditTopicBinder,
    private val onDraftSaved: AddEditTopicResetAction
) : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) {
        onError.invoke(0)
        if (binder.isDraft) {
            onDraftSaved.invoke()
        }
    }
}
