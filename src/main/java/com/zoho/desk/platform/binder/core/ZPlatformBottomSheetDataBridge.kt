/*
 * Declares what a bottom-sheet screen's data source must provide, combining the base, initialise,
 * action, utility and input-action bridges. A host passes its callbacks and handlers to
 * initialize, then asks for list content through getZPlatformListData. The optional members
 * default to no-ops or null, so an implementer overrides only what it needs.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

interface ZPlatformBottomSheetDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge, ZPlatformUtilityBridge, ZPlatformInputActionBridge {

    fun initialize(
            bundle: Bundle?,
            onReady: () -> Unit,
            onUiStateChange: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
            uiHandler: ZPlatformOnBottomSheetUIHandler,
            navigationHandler: ZPlatformOnNavigationHandler)

    /**
     * Returns nothing: the list or an error state reaches the caller only through onSuccess or
     * onError, so implementations may answer later.
     */
    fun getZPlatformListData(
            onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
            onError: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
            loadMore: Boolean)

    fun onExpanded() {}
    fun onStateChanged(newState: Int){}

    /**
     * Unless overridden, this returns null and leaves the given items unchanged; bindSectionItem
     * has the same default.
     */
    fun bindListItem(data: ZPlatformContentPatternData,
                     items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null

    fun bindSectionItem(data: ZPlatformContentPatternData,
                          items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null

    fun getDiffUtil(): ZPlatformDiffUtil? = null

    /**
     * Unless overridden, the offset is -1.
     */
    fun getLoadMoreOffset(): Int = -1
}
