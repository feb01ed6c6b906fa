/*
 * A shared error callback that discards every portal exception it receives.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

object ExceptionIgnoreCallback : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        // Ignore
    }
}
