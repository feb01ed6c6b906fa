/*
 * Adds a request key to the fragment's resultListenerKeys only when it is not already there, so
 * this call never adds a duplicate.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class RequestKeyRegistrar(
    private val fragment: ScreenFragment
) : Function1<String, Unit> {

    override fun invoke(requestKey: String) {
        if (!fragment.resultListenerKeys.contains(requestKey)) {
            fragment.resultListenerKeys.add(requestKey)
        }
    }
}
