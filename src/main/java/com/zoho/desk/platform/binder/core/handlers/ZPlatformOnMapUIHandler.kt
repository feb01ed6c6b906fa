/*
 * Extends the base UI handler with map calls that add or remove content pattern data, move to a
 * latitude and longitude at a zoom level, show an info window and fit bounds.
 */
package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

interface ZPlatformOnMapUIHandler : ZPlatformOnUIHandler {

    fun addData(data: ZPlatformContentPatternData)

    fun addData(data: List<ZPlatformContentPatternData>)

    fun removeData(data: ZPlatformContentPatternData)

    fun removeData(data: List<ZPlatformContentPatternData>)

    fun clear()

    fun moveTo(latitude: Double, longitude: Double, zoomLevel: Float)

    fun showInfoWindow(title: String, info: ZPlatformContentPatternData)

    /**
     * Takes no bounds directly; the implementer calls consumer with a CoordinateBuilder and an
     * Int.
     */
    fun zoomToBound(
        padding: Int,
        isAnimate: Boolean,
        duration: Int,
        consumer: (ZPlatformViewData.Coordinate.CoordinateBuilder, Int) -> Unit
    )

    fun enableLocation()
}
