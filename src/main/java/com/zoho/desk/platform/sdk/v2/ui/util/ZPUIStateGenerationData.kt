/*
 * Groups everything needed to build UI state views. It holds the state and an optional FrameLayout
 * host, callbacks for preparing state data and resolving renders, and two view data lists, one
 * general and one for the load state. It also holds the component listener and a callback that
 * takes a state type.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import java.util.ArrayList

/**
 * As a data class, its equals, hashCode and copy cover all eight properties, including the
 * function-typed ones.
 */
internal data class ZPUIStateGenerationData(
    val uiState: ZPUIState,
    val uiStateWrapper: FrameLayout?,
    val prepareUIStateData: (ZPUIStateType, ((ZPDataItem) -> Unit) -> Unit) -> Unit,
    val render: (ZPRenderUIType) -> ZPRender,
    val uiStateViewDataList: ArrayList<ZPViewData>,
    val uiStateForLoadViewDataList: ArrayList<ZPViewData>,
    val componentListener: ComponentListener,
    val onUIStateCreated: (ZPUIStateType) -> Unit
)
