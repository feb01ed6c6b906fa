/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package com.zoho.desk.platform.sdk.util

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment): () -> Fragment {
    override fun invoke() = fragment
}
