package com.zoho.desk.platform.sdk.v2.ui.util

import android.os.Bundle
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

/**
 * Forwards a fragment result for [fragment], with the child request key suffix
 * removed from the requested key.
 */
internal class ChildRequestResultForwarder(
    private val fragment: ZPlatformScreenFragment
) : (String, Bundle) -> Unit {

    /**
     * removeSuffix leaves a key without the suffix unchanged, so such a key is delivered as given.
     */
    override fun invoke(requestedKey: String, resultData: Bundle) {
        fragment.deliverResult(
            requestedKey.removeSuffix("_Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY_SUFFIX"),
            resultData
        )
    }
}
