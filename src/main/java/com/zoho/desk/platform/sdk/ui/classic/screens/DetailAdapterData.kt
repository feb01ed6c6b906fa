/*
 * Holds the callback that supplies an entry's detail view data, a layout-rendered callback and the
 * view configuration; renderDetailSegment reads the first and last.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig

internal data class DetailAdapterData(
    val getDetailItems: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    val onLayoutRendered: (ViewGroup) -> Unit,
    val componentListener: ClassicViewConfig
)
