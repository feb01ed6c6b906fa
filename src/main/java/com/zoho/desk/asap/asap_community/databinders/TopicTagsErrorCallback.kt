/*
 * Passes an error message and flag to the binder's error display for the ID_TAGS field.
 */
package com.zoho.desk.asap.asap_community.databinders

class TopicTagsErrorCallback(private val binder: AddEditTopicBinder) :
    (String, Boolean) -> Unit {
    override fun invoke(errorMsg: String, isError: Boolean) {
        binder.enableDisableError(binder.ID_TAGS, errorMsg, isError)
    }
}
