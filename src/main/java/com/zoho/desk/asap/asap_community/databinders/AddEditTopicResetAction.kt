/*
 * Returns the add or edit topic binder to a blank form by nulling every selection and clearing the
 * flags, tags and attachments, then asks the UI handler to refresh.
 */
package com.zoho.desk.asap.asap_community.databinders

import java.util.ArrayList

class AddEditTopicResetAction(private val addEditBinder: AddEditTopicBinder) : () -> Unit? {
    override fun invoke(): Unit? {
        addEditBinder.apply {
            topicData = null
            currentCategId = null
            currentSubCategId = null
            currentTopicId = null
            currentCategName = null
            currentSubCategName = null
            currentTitle = null
            currentContent = null
            currentType = null
            currentNotify = false
            isDraft = false
            // A new list is assigned, so the previous tag list object is not changed.
            tagList = ArrayList()
            clearAttachments()
            // Yields null when no UI handler is attached.
            return uiHandler?.refresh()
        }
    }
}
