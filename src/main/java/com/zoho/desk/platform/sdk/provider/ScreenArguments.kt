/*
 * Rebuilds a screen's context from string keys in a navigation Bundle. The screen is fetched by
 * its id from appDataProvider, and the segment is found among that screen's segments by the stored
 * segment type.
 */
package com.zoho.desk.platform.sdk.provider

import android.os.Bundle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.v2.ui.util.findSegment
import com.zoho.desk.platform.sdk.v2.ui.util.letBoth

internal class ScreenArguments(
    val appDataProvider: PlatformAppProvider,
    bundle: Bundle?,
) {
    /**
     * With a null bundle or missing keys, the screen, segment type, segment, item key and
     * arguments are null.
     */
    val screen = bundle?.getString("Z_PLATFORM_SCREEN_R_UID")?.let { appDataProvider.getScreenByRUid(it) }
    val segmentType = bundle?.getString("Z_PLATFORM_SCREEN_SEGMENT_TYPE")?.let { ZPlatformUIProtoConstants.ZPSegmentType.valueOf(it) }
    val segment = screen?.segmentsList?.findSegment(segmentType)

    val itemKey = bundle?.getString("Z_PLATFORM_ITEM_KEY")
    var loaded = false
    val arguments = bundle?.getBundle("Z_PLATFORM_ARGUMENTS")

    /**
     * Computed on first read from screen, segmentType and InitialLoaderPatternFilter.
     */
    val lazyLoaderPattern by lazy {
        letBoth(screen, segmentType, InitialLoaderPatternFilter)
    }

}
