/*
 * Supplier typed as Any? that returns null on every call.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

internal object NullResultSupplier : () -> Any? {

    override fun invoke(): Any? {
        return null
    }
}
