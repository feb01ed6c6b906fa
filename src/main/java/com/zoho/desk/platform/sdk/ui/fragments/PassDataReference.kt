/*
 * Callable that asks the fragment for its pass data on each call.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

internal class PassDataReference(private val fragment: ScreenFragment) : () -> Bundle? {
    override fun invoke(): Bundle? = fragment.collectPassData()
}
