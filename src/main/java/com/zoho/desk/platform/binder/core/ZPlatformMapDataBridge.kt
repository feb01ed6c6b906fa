/*
 * Defines what a map screen's data source must provide: it takes callbacks and handlers in
 * initialize, supplies map items through a callback, and reacts to accessory clicks and map
 * readiness.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

interface ZPlatformMapDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge, ZPlatformActionBridge, ZPlatformUtilityBridge {

    fun initialize(savedInstanceState: Bundle?, bundleValue: () -> Unit, bindView: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, mapUIHandler: ZPlatformOnMapUIHandler, navigationHandler: ZPlatformOnNavigationHandler)

    /**
     * Items come back through onTaskCompleted rather than as a return value, so an implementation
     * can deliver the list later.
     */
    fun getMapItems(onTaskCompleted: (List<ZPlatformContentPatternData>) -> Unit)

    fun onMapAccessoryViewClicked(item: ZPlatformContentPatternData)

    fun onMapReady()
}
