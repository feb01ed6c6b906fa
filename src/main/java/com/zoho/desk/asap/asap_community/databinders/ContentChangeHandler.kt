package com.zoho.desk.asap.asap_community.databinders

internal class ContentChangeHandler(private val binder: AddEditTopicBinder) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        p1 as String
        // Validation is skipped when the text matches currentContent, so repeated identical input
        // does no work.
        if (binder.currentContent != p1) {
            binder.isValidContent(p1)
        }
    }
}
