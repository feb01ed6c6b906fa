/*
 * Makes the user points holder visible and asks the UI handler to redraw it as a container
 * segment. Nothing happens when the holder is null.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class UserDashboardPointsUpdater(private val binder: UserDashboardBinder): ()->Unit {
    override fun invoke() {
        binder.userPointsHolder?.apply {
            hide = false
            binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, this)
        }
    }
}
