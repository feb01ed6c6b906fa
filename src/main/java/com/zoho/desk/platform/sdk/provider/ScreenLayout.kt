/*
 * Precomputes the segments and flags for one screen. Each segment slot is looked up by its type in
 * the screen's segment list, and the configuration is reduced to booleans, a gravity and a
 * nullable loader pattern. pendingUpdate is the only value that can change after construction.
 */
package com.zoho.desk.platform.sdk.provider

import androidx.core.view.GravityCompat
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.v2.ui.util.findSegment

class ScreenLayout(
    val zpScreen: ZPlatformUIProto.ZPScreen,
) {
    val screen = zpScreen
    /**
     * Each of these segment slots is null when the screen has no segment of that type.
     */
    val topNavigationBar: ZPlatformUIProto.ZPSegment? = zpScreen.segmentsList.findSegment(ZPSegmentType.topNavigationBar)
    val collapsingHeader: ZPlatformUIProto.ZPSegment? = zpScreen.segmentsList.findSegment(ZPSegmentType.collapsingHeader)
    val floatingHeader: ZPlatformUIProto.ZPSegment? = zpScreen.segmentsList.findSegment(ZPSegmentType.floatingHeader)
    val container: ZPlatformUIProto.ZPSegment? = zpScreen.segmentsList.findSegment(ZPSegmentType.container)
    val listItem: ZPlatformUIProto.ZPSegment? = zpScreen.segmentsList.findSegment(ZPSegmentType.listItem)
    val search: ZPlatformUIProto.ZPSegment? = zpScreen.segmentsList.findSegment(ZPSegmentType.search)
    val bottomNavigationBar: ZPlatformUIProto.ZPSegment? = zpScreen.segmentsList.findSegment(ZPSegmentType.bottomNavigationBar)
    val keyboardAccessoryView: ZPlatformUIProto.ZPSegment? = zpScreen.segmentsList.findSegment(ZPSegmentType.keyboardAccessoryView)
    /**
     * True when the screen has a collapsing header, a floating header or both.
     */
    val hasCollapsibleHeader = collapsingHeader != null || floatingHeader != null
    /**
     * A drawer counts as present only when its destination id is non-empty.
     */
    val hasDrawer = zpScreen.configuration.drawer.destinationId.isNotEmpty()
    val gravity = when (zpScreen.configuration.gravity) {
        // Only right alignment gives END; any other alignment falls back to START.
        ZPAlignment.right -> GravityCompat.END
        else -> GravityCompat.START
    }
    /**
     * An empty pattern becomes null. Unlike InitialLoaderPatternFilter, this ignores the segment
     * type.
     */
    val initialLoaderPattern = zpScreen.configuration.initialLoaderPattern.ifEmpty { null }
    val isActionSheet = zpScreen.screenType == ZPScreenType.actionSheet
    val isList = zpScreen.screenType == ZPScreenType.list
    val isEditList = zpScreen.screenType == ZPScreenType.editList
    val detentState = zpScreen.configuration.detentState
    val isAutoExpandable = detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable
    var pendingUpdate: Boolean = false

}
