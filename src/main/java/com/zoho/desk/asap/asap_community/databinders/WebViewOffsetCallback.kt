/*
 * Stores a reported web view offset on TopicDetailsBinder as a positive number; for example, -120
 * is stored as 120.
 */
package com.zoho.desk.asap.asap_community.databinders

import kotlin.math.abs

class WebViewOffsetCallback(private val binder: TopicDetailsBinder) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        binder.webViewOffsetTop = abs(offset)
    }
}
