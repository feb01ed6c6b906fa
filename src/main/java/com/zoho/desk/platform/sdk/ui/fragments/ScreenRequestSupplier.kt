/*
 * Supplies the fragment's collected pass data on demand, or null when collectPassData returns
 * null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

class ScreenRequestSupplier(
    private val fragment: ScreenFragment,
) : () -> Bundle? {
    override fun invoke(): Bundle? {
        return fragment.collectPassData()
    }
}
