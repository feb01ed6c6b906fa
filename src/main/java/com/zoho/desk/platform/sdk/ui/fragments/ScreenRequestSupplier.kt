package com.zoho.desk.platform.sdk.ui.fragments

class ScreenRequestSupplier(
    private val fragment: ScreenFragment,
) : () -> Any? {
    override fun invoke(): Any? {
        // Pass data is collected lazily, only when the action listener invokes this supplier.
        return ScreenFragment.collectPassData(fragment)
    }
}
