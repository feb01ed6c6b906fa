/*
 * Supplies the fragment's current viewState bundle, which may be null, each time it is invoked.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

class ViewModelValueGetter(
    private val fragment: ScreenFragment,
) : () -> Bundle? {
    override fun invoke(): Bundle? {
        return fragment.viewState
    }
}
