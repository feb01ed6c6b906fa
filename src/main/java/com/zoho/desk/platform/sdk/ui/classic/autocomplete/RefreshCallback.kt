/*
 * Acts as the bridge's refresh hook, reloading suggestions without a search key.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

class RefreshCallback(
    val view: AutocompleteTextView
) : () -> Unit {

    override fun invoke() {
        view.loadData()
    }
}
