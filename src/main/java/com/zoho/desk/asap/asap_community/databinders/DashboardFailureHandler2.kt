/*
 * Forwards a failure to UserDashboardBinder.invokeOnFail with the stored onFailure callback; the
 * argument is cast to ZDPortalException, so any other type throws ClassCastException.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class DashboardFailureHandler2(
    private val binder: UserDashboardBinder,
    private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (Any) -> Unit {
     override fun invoke(exception: Any) {
        binder.invokeOnFail(onFailure, exception as ZDPortalException)
    }
}
