/*
 * Error callback that takes any exception, null included, and ignores it.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

object SilentErrorHandler : (ZDPortalException?) -> Unit {
    override fun invoke(exception: ZDPortalException?) = Unit
}
