package com.zoho.desk.platform.sdk.provider

import android.os.Bundle
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Component that hands the platform the binder (data bridge) of each screen it builds.
 */
interface ZPBinderProvider {
    /**
     * Prepares the binder of a screen.
     *
     * @param screenRId the screen's rUid in the UI data
     * @param screenType the screen's type
     * @param module the module the screen belongs to
     * @param bundle arguments passed to the screen
     * @return the screen's binder, or null when there is none
     */
    fun prepareBinder(
        screenRId: String,
        screenType: ZPlatformUIProtoConstants.ZPScreenType,
        module: String,
        bundle: Bundle?
    ): ZPBaseBinder?
}
