/*
 * Error callback that accepts any exception, including null, and does nothing.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

object IgnoreErrorHandler : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) = Unit
}
