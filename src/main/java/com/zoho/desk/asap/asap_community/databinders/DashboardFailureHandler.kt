/*
 * On a dashboard load failure, re-enables the pager title, updates tab bar visibility, then
 * forwards the exception and failure callback to the binder.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class DashboardFailureHandler(
    private val binder: CommunityDashboardBinder,
    private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        binder.canShowPagerTitle = true
        binder.changeTabBarVisibility()
        binder.invokeOnFail(onFailure,exception)
    }
}
