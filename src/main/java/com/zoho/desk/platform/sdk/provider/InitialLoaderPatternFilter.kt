/*
 * Supplies a screen's initial loader pattern as a plain function object, so it can be passed where
 * a (screen, segment type) function is expected.
 */
package com.zoho.desk.platform.sdk.provider

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

object InitialLoaderPatternFilter : (ZPScreen, ZPSegmentType) -> String? {
    override fun invoke(
        screen: ZPlatformUIProto.ZPScreen,
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
    ): String? {
        val initialLoaderPattern = screen.configuration.initialLoaderPattern
        // A pattern comes back only for list item and container segments, and only when it is
        // non-empty; otherwise the result is null.
        if ((segmentType == ZPSegmentType.listItem || segmentType == ZPSegmentType.container) && initialLoaderPattern.isNotEmpty()) return initialLoaderPattern
        else return null
    }

}
