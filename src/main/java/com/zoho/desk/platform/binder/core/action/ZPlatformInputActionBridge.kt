package com.zoho.desk.platform.binder.core.action

/**
 * Input events of a data bridge's screen. recordId is the unique id of the row (or the screen's
 * id) that holds the input, fieldName the key of the input item. They are ignored unless
 * overridden.
 */
interface ZPlatformInputActionBridge {

    fun onTextChange(recordId: String, fieldName: String, text: String?) {
    }

    fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
    }

    fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
    }

    fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
    }

    /**
     * A page or tab of the pager tab is selected; key is the pager's item key.
     */
    fun onPageSelected(tab: String, key: String, pageNumber: Int) {
    }

    /**
     * The content of a web view input finished loading.
     */
    fun onWebContentLoaded(recordId: String, fieldName: String) {
    }
}
