package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData

/**
 * Inputs to createItemView: parent container, item, data callback and listener.
 */
data class ZPViewGenerationData(
    val parent: ViewGroup,
    val item: ZPlatformUIProto.ZPItem,
    val prepareData: (ZPViewData) -> Unit,
    val componentListener: ComponentListener
)

/** The name createItemView and the components take the generation data under. */
typealias ViewGenerationData = ZPViewGenerationData
