/*
 * On any error, passes the callback a pattern item built from two empty strings rather than a
 * contact.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

private class EmptyContactFailureLambda(
    private val callback: (ZPlatformContentPatternData) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(error: ZDPortalException) {
        callback.invoke(ZPlatformContentPatternData("", ""))
    }
}
