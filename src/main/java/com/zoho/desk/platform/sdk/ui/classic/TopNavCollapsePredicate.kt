/*
 * Matches animations whose configuration targets the top navigation bar segment and whose type is
 * collapse. Every other case returns false.
 */
package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

// Predicate identifying a collapse animation targeting the top navigation bar.
internal object TopNavCollapsePredicate : (ZPlatformUIProto.ZPAnimation) -> Boolean {
    override fun invoke(animation: ZPlatformUIProto.ZPAnimation): Boolean {
        return when {
            // configuration is read without a hasConfiguration() check, so an unset configuration
            // yields the protobuf default segment.
            animation.configuration.destinationSegment == ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar
                    && animation.animationType == ZPlatformUIProto.ZPAnimation.ZPAnimationType.collapse -> true
            else -> false
        }
    }
}
