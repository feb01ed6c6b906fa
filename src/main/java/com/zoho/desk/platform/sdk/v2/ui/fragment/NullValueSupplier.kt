/*
 * Supplier of a Bundle that returns null on every call.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.os.Bundle

internal object NullValueSupplier : () -> Bundle? {

    override fun invoke(): Bundle? {
        return null
    }
}
