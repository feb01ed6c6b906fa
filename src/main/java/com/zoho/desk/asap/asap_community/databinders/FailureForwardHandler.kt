/*
 * Adapts the repository's error callback to the binder: each exception, null included, is handed
 * unchanged to invokeOnFail together with onFailure.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException

internal class FailureForwardHandler(
  private val binder: UserDashboardParentBinder,
  private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException?) -> Unit {
  override fun invoke(exception: ZDPortalException?) {
    binder.invokeOnFail(onFailure, exception)
  }
}
