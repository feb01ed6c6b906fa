/*
 * Renders the fragment's headless screen and segment when the incoming segment type matches the
 * type stored in the fragment's headless UI data.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.sdk.v2.ui.util.ScreenSegmentRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.letBoth
import com.zoho.desk.platform.sdk.v2.ui.util.toScreenSegmentType

internal class SegmentTypeCollector(
    private val type: ZPScreenSegmentType,
    private val fragment: PlatformFragment,
) {
    fun collect() {
        // A null stored segment type gives null here, which can never equal the non-null type
        // field, so nothing renders.
        val segmentType = fragment.headlessUIData.segmentType?.toScreenSegmentType()
        if (type == segmentType) {
            // The stored screen and segment are passed together to a renderer built on this same
            // fragment.
            letBoth(
                fragment.headlessUIData.screen,
                fragment.headlessUIData.segment,
                ScreenSegmentRenderer(fragment)
            )
        }
    }
}
