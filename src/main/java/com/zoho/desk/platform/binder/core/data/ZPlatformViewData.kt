package com.zoho.desk.platform.binder.core.data

import android.graphics.drawable.Drawable

import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge

/**
 * The state of one item (view) of a pattern, found by its key. The renderer hands a list of these
 * to a data bridge's bind calls; the bridge fills them in and the renderer shows what they hold.
 * The set calls return the item itself, so they can be chained.
 */
class ZPlatformViewData(val key: String) {

    /**
     * Text of the item: data is shown, placeHolderData is the hint, rawData a typed value (a
     * Boolean for check boxes, an Int for progress and pagers, a Bundle for pages).
     */
    class DataValue(val data: String?, val placeHolderData: String?, val rawData: Any?)

    /**
     * Image of the item: loaded from photoURL, else rawData (a Bitmap, Uri or Drawable), with
     * placeHolderIcon or placeHolderText shown meanwhile.
     */
    class ImageValue(
        val placeHolderText: String?,
        val placeHolderIcon: Drawable?,
        val photoURL: String?,
        val rawData: Any?
    )

    /**
     * A nested list: its data bridge, and the rows it starts with.
     */
    class ListDataValue(
        val listDataBridge: ZPlatformListDataBridge?,
        val data: ArrayList<ZPlatformContentPatternData>?
    )

    /**
     * A map: its data bridge, and the markers it starts with.
     */
    class MapDataValue(
        val mapDataBridge: ZPlatformMapDataBridge?,
        val data: ArrayList<ZPlatformContentPatternData>?
    )

    /**
     * Position of a map accessory: one coordinate for a marker, several for a line.
     */
    class MapComponentValue(val coordinates: List<Coordinate>)

    class Coordinate(val latitude: Double?, val longitude: Double?) {

        /**
         * Filled in by a bridge; build gives null until both latitude and longitude are set.
         */
        class CoordinateBuilder {
            var latitude: Double? = null
            var longitude: Double? = null

            fun build(): Coordinate? {
                val lat = latitude ?: return null
                val lng = longitude ?: return null
                return Coordinate(lat, lng)
            }
        }
    }

    var dataValue: DataValue? = null

    var imageValue: ImageValue? = null

    var listDataValue: ListDataValue? = null

    var mapDataValue: MapDataValue? = null

    var mapComponentValue: MapComponentValue? = null

    var webViewDataBridge: ZPlatformWebViewDataBridge? = null

    /**
     * Colour that replaces the item's style colour; null or 0 keeps the style's.
     */
    var dataColor: Int? = null

    /**
     * Value the item's conditional styles are matched against.
     */
    var conditionalValue: String? = null

    /**
     * Longest text an input takes; null for no limit.
     */
    var maxCharacter: Int? = null

    var isHide: Boolean = false

    /**
     * The same flag as isHide.
     */
    var hide: Boolean
        get() = isHide
        @JvmName("setHideFlag") set(value) {
            isHide = value
        }

    var isEnabled: Boolean = true

    fun setData(data: String?, placeHolderData: String? = null, rawData: Any? = null): ZPlatformViewData {
        dataValue = DataValue(data, placeHolderData, rawData)
        return this
    }

    fun setImageData(
        placeHolderText: String? = null,
        nativeImage: Drawable? = null,
        imageUrl: String? = null,
        rawData: Any? = null
    ): ZPlatformViewData {
        imageValue = ImageValue(placeHolderText, nativeImage, imageUrl, rawData)
        return this
    }

    fun setHide(isHide: Boolean): ZPlatformViewData {
        this.isHide = isHide
        return this
    }

    fun setDataColor(dataColor: Int?): ZPlatformViewData {
        this.dataColor = dataColor
        return this
    }

    fun setConditionalValue(conditionalValue: String?): ZPlatformViewData {
        this.conditionalValue = conditionalValue
        return this
    }

    fun setMaxCharacter(maxCharacter: Int?): ZPlatformViewData {
        this.maxCharacter = maxCharacter
        return this
    }

    fun setListDataBridge(
        listDataBridge: ZPlatformListDataBridge?,
        data: ArrayList<ZPlatformContentPatternData>? = null
    ): ZPlatformViewData {
        listDataValue = ListDataValue(listDataBridge, data)
        return this
    }

    fun setWebViewDataBridge(webViewDataBridge: ZPlatformWebViewDataBridge?): ZPlatformViewData {
        this.webViewDataBridge = webViewDataBridge
        return this
    }
}
