package com.zoho.desk.platform.sdk.ui.fragments

class ViewModelValueGetter(
    private val fragment: ScreenFragment,
) : () -> Any? {
    /**
     * Reads viewState on every call, so callers always see its current value.
     */
    override fun invoke(): Any? {
        return fragment.viewState
    }
}
