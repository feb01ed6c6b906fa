package com.zoho.desk.platform.sdk.v2.ui.util

import android.os.Bundle
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

/**
 * Sets a fragment result from a parent fragment into its **child** fragment manager,
 * making the result available to any sub-fragment listening with the same requested key.
 */
internal class ChildFragmentResultSetter(
    private val fragment: ZPlatformScreenFragment
) : (String, Bundle) -> Unit {

    /**
     * The key passes through unchanged. The child manager keeps only the latest result per key
     * until a listener takes it.
     */
    override fun invoke(requestedKey: String, resultData: Bundle) {
        fragment.childFragmentManager.setFragmentResult(requestedKey, resultData)
    }
}
