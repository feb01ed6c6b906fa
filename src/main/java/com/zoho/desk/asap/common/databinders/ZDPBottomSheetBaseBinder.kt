package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Base for bottom sheet binders. It holds the UI and navigation handlers and the request key that
 * subclasses use to return results.
 */
abstract class ZDPBottomSheetBaseBinder : ZPlatformBottomSheetDataBridge {

    var uiHandler: ZPlatformOnBottomSheetUIHandler? = null

    var navHandler: ZPlatformOnNavigationHandler? = null

    var deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()

    /**
     * Overwritten only when args carry a non-null "reqKey". Otherwise the prior value is kept.
     */
    var reqKey = ""

    /**
     * Stores the UI and navigation handlers and reads the request key from [args].
     *
     * @param args **Nullable** param with the args provided during navigation.
     *
     * @param onSuccess Callback function to be invoked once the screen is ready.
     *
     * @param onFail Callback function to be triggered on failure.
     */
    override fun initialize(
        args: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    ) {
        this.uiHandler = bottomSheetUIHandler
        this.navHandler = navigationHandler
        args?.let {
            it.getString("reqKey")?.let {
                reqKey = it
            }
        }
    }

    /**
     * Forwards to DeskCommonUtil.checkAndTriggerEvent. Source and value are optional and default
     * to null.
     */
    fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen,
        eventSource : ZDPEvents.EventSource? = null,
        eventValue: String? = null
    ){
        deskCommonUtil.checkAndTriggerEvent(
            eventName,
            eventScreen,
            eventSource,
            eventValue
        )
    }
}
