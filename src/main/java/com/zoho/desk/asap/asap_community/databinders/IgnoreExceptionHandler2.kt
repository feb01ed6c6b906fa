/*
 * Stateless exception callback that discards every portal exception it receives.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal object IgnoreExceptionHandler2 : (ZDPortalException) -> Unit {

    override fun invoke(exception: ZDPortalException) {
        // do nothing
    }
}
