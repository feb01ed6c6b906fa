/*
 * Predicate that matches a screen whose rUid equals the given rUid, including null.
 */
package com.zoho.desk.platform.sdk.provider

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen

internal class ScreenRUidFilter(private val screenRUid: String?) :
    (ZPScreen) -> Boolean {
    override fun invoke(it: ZPScreen): Boolean {
        return it.rUid == screenRUid
    }
}
