/*
 * Exception handler that ignores the exception, including null, and does nothing.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.api.ZDPortalException

val NoOpExceptionHandler: (ZDPortalException?) -> Unit = {}
