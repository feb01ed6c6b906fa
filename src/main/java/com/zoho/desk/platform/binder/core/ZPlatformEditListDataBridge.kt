/*
 * Defines the data source contract for an editable list screen, combining the base, initialise,
 * action, utility and input-action bridges. The caller first calls initialize with its callbacks
 * and handlers, then asks for rows through getZPlatformEditListData. That method answers through
 * onSuccess with the content pattern data or through onFailure with a UI state type. The header,
 * section binding, item binding and render hooks have defaults, so an implementer overrides them
 * only when needed.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.ArrayList

interface ZPlatformEditListDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    fun initialize(
        savedInstanceState: Bundle?,
        onInitialised: () -> Unit,
        onUiState: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        uiHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    )

    /**
     * The default returns false and calls neither callback, so an implementer that supplies a
     * header must override it.
     */
    fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ): Boolean {
        return false
    }

    /**
     * The default returns null and leaves items untouched; an override can return its own view
     * data list for this section's data.
     */
    fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return null
    }

    /**
     * Same contract as bindSectionItem, but applied to each list row; null is the default result.
     */
    fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun onListRendered() {
    }

}
