/*
 * Only casts its argument to ZDPortalException; anything else, null included, throws.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal object IgnoreExceptionHandler : (Any?) -> Unit {

    override fun invoke(exception: Any?) {
        exception as ZDPortalException
    }

}
