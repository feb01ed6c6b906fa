/*
 * Wraps a container, segment, fragment and pattern key as a function. Invoking it with a data-item
 * consumer renders the segment into the container through renderSegment, and passes that consumer
 * along with the fragment's componentUtil.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment

internal class ContainerPrepareCallback(
    private val container: ViewGroup,
    private val segment: ZPlatformUIProto.ZPSegment,
    private val fragment: ZPlatformScreenFragment,
    private val patternKey: String?
) : ((ZPDataItem) -> Unit) -> Unit {
    override fun invoke(value: (ZPDataItem) -> Unit) {
        container.renderSegment(
            segment, value, fragment.componentUtil,
            patternKey
        )
    }
}
