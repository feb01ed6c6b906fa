/*
 * Helpers for screen segments. They map proto segment types onto the binder's screen segment
 * types, find a segment by type, run a block only when two values are both non-null, and read
 * whether an item style allows scrolling.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.ui.util.booleanOrTrue

internal fun ZPSegmentType.toScreenSegmentType(): ZPScreenSegmentType {
    return when (this) {
        ZPSegmentType.topNavigationBar -> ZPScreenSegmentType.TOP_NAVIGATION
        ZPSegmentType.bottomNavigationBar -> ZPScreenSegmentType.BOTTOM_NAVIGATION
        // List and section headers and footers, list items, keyboard accessory views and
        // unrecognized values all map to CONTAINER. Only the navigation bars, search and the two
        // header kinds get their own types.
        ZPSegmentType.listHeader -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.listFooter -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.sectionHeader -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.sectionFooter -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.listItem -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.container -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.search -> ZPScreenSegmentType.SEARCH
        ZPSegmentType.collapsingHeader -> ZPScreenSegmentType.COLLAPSING_HEADER
        ZPSegmentType.floatingHeader -> ZPScreenSegmentType.FLOATING_HEADER
        ZPSegmentType.keyboardAccessoryView -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.UNRECOGNIZED -> ZPScreenSegmentType.CONTAINER
    }
}

/**
 * Returns the first segment with that type, or null when none matches or type is null.
 */
internal fun List<ZPlatformUIProto.ZPSegment>.findSegment(type: ZPSegmentType?) =
    firstOrNull { it.segmentType == type }

internal inline fun <A : Any, B : Any, R> letBoth(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

internal fun ZPlatformUIProto.ZPItemStyle.isScrollEnabled(): Boolean =
    scrollStyle.isScrollEnabled.takeIf { hasScrollStyle() }.booleanOrTrue()
