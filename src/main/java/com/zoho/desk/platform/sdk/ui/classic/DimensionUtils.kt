/*
 * Converts a dp length to pixels through the given view's context, and can be called statically
 * from Java.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.view.View
import com.zoho.desk.platform.sdk.ui.util.dpToPixels

internal object DimensionUtils {
    @JvmStatic
    fun dpToPx(view: View, key: String, dp: Float): Float {
        return dp.dpToPixels(view.context)
    }
}
