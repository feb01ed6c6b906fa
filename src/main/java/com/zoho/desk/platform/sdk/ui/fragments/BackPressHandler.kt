/*
 * Callback that ignores its Boolean and always calls the fragment's handleBackClick.
 */
package com.zoho.desk.platform.sdk.ui.fragments

class BackPressHandler(
    private val fragment: ScreenFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.handleBackClick()
    }
}
