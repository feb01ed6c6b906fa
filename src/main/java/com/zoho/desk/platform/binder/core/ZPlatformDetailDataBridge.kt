/*
 * Declares what a detail screen's data source must provide, built from the same bridges as the
 * bottom-sheet contract but taking a detail UI handler. A host calls initialize with its callbacks
 * and handlers, then fetches one header content item.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

interface ZPlatformDetailDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge, ZPlatformUtilityBridge, ZPlatformInputActionBridge {

        fun initialize(
        bundle: Bundle?,
        onReady: () -> Unit,
        onUiStateChange: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        uiHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler)

    /**
     * The header item comes back only through onSuccess, and a failure comes back as a UI state
     * through onError.
     */
    fun getZPlatformHeaderData(
            onSuccess: (ZPlatformContentPatternData) -> Unit,
            onError: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit)

}
