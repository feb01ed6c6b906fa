/*
 * Callback that hands a fragment result to the screen fragment's deliverResult.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.os.Bundle
import com.zoho.desk.platform.sdk.v2.ui.util.deliverResult

internal class FragmentResultForwarder(
    private val fragment: ZPlatformScreenFragment
) : (String?, Bundle?) -> Unit {

    override fun invoke(requestKey: String?, bundle: Bundle?) {
        // A null key becomes an empty string, while the bundle is passed on as is, null included.
        fragment.deliverResult(requestKey.orEmpty(), bundle)
    }
}
