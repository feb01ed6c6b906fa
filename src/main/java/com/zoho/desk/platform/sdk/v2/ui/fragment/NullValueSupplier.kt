package com.zoho.desk.platform.sdk.v2.ui.fragment

internal object NullValueSupplier : () -> Any? {

    /**
     * Holds no state. Each call yields null.
     */
    override fun invoke(): Any? {
        return null
    }
}
