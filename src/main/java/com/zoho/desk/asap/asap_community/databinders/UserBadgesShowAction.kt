/*
 * Unhides the dashboard's badges holder and redraws it as a container; does nothing when the
 * holder is null.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UserBadgesShowAction(private val binder: UserDashboardBinder) :
    () -> Unit {
    override fun invoke() {
        binder.userBadgesHolder?.apply {
            hide = false
            binder.uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.container,
                this
            )
        }
    }
}
