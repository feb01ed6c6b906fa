/*
 * Shows the message as a short toast in the fragment's context; requireContext throws if the
 * fragment is not attached.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.widget.Toast

internal class ToastMessageCollector(
    private val message: String,
    private val fragment: PlatformFragment,
) {
    fun collect() {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
