/*
 * Sends changed editor text to the topic binder for validation and skips text equal to
 * binder.currentContent.
 */
package com.zoho.desk.asap.asap_community.databinders

internal class ContentChangeHandler(private val binder: AddEditTopicBinder) : (Any?) -> Unit {

    override fun invoke(content: Any?) {
        content as String
        if (binder.currentContent != content) {
            binder.isValidContent(content)
        }
    }
}
