/*
 * Defines the data source contract for a plain list screen, with the same bridges and initialize
 * step as the edit-list contract. Row loading also takes a nullable filter and an isLoadMore flag,
 * so one method serves both first loads and follow-up pages. Optional hooks cover a load-more
 * offset, diffing, a header, custom section and item binding, and a render callback. Each optional
 * hook has a default: -1, null, false or a no-op.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.ArrayList

interface ZPlatformListDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    fun initialize(
        savedInstanceState: Bundle?,
        onInitialised: () -> Unit,
        onUiState: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        uiHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    /**
     * Results come back through onSuccess as content pattern data or through onFailure as a UI
     * state type, and filter may be null.
     */
    fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        filter: String?,
        isLoadMore: Boolean
    )

    /**
     * The default of -1 is returned unless an implementer overrides it with a real offset.
     */
    fun getLoadMoreOffset(): Int = -1

    /**
     * A null result means no diff helper is supplied.
     */
    fun getDiffUtil(): ZPlatformDiffUtil? {
        return null
    }

    fun onListRendered() {
    }

    /**
     * The default returns false without invoking onHeaderSuccess or onFail.
     */
    fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ): Boolean {
        return false
    }

    fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return null
    }

    /**
     * The default returns null for every row and ignores both data and items.
     */
    fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return null
    }

}
