/*
 * Names two fragment-result requests: set a Bundle under a request key, or subscribe to a key.
 */
package com.zoho.desk.platform.sdk.util

import android.os.Bundle

sealed class FragmentResult{
    data class Set(val requestKey: String, val data: Bundle) : FragmentResult()
    data class Subscribe(val requestKey: String) : FragmentResult()
}
