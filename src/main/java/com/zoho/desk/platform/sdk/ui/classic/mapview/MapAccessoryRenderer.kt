/*
 * Draws one map accessory item onto a MarkerMapView parent, with the item's accessory type
 * choosing what to draw. A marker takes its icon from the view data's image and its position from
 * the first coordinate. The icon is either a placeholder drawable drawn into a bitmap or a raw
 * bitmap. A line joins every complete coordinate into a polyline styled from the item. Both paths
 * need view data for the item's key and a MarkerMapView parent, and otherwise return without
 * drawing. Other accessory types draw nothing.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPMapAccessoryStyle.ZPMapAccessoryType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPMapAccessoryStyle.ZPMapLineType
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

fun ZPItem.renderAccessory(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    config: ClassicViewConfig?
) {
    when (style.mapAccessoryStyle.mapAccessoryType) {

        ZPMapAccessoryType.marker -> {

            val data = uiData(key) ?: return

            val mapView = (parent as? MarkerMapView) ?: return

            val options = MarkerOptions()

            // The record id goes in the snippet because MapPatternAdapter.removePatternData finds
            // markers by matching the snippet against the pattern's unique id.
            options.snippet(recordId)

            val sourceDrawable = data.imageValue?.placeHolderIcon

            val bitmap = if (sourceDrawable != null) {

                // The drawable must report a positive intrinsic width and height, since
                // createBitmap rejects sizes of zero or less.
                val bmp = Bitmap.createBitmap(
                    sourceDrawable.intrinsicWidth,
                    sourceDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bmp)

                // The bounds cover the whole canvas, so the drawable fills the bitmap at its
                // intrinsic size.
                sourceDrawable.setBounds(0, 0, canvas.width, canvas.height)

                sourceDrawable.draw(canvas)

                bmp

            } else {

                // Raw data is used only when it is already a Bitmap. Otherwise bitmap stays null,
                // icon is never set, and the marker keeps the default icon.
                data.imageValue?.rawData as? Bitmap
            }

            bitmap?.let {
                options.icon(BitmapDescriptorFactory.fromBitmap(it))
            }

            // The marker is only added once it has a position.
            data.mapComponentValue?.coordinates?.getOrNull(0)?.let {

                val lat = it.latitude
                val lng = it.longitude

                // Only the first coordinate counts. A null latitude or longitude makes this block
                // yield null, so the elvis below returns.
                if (lat != null && lng != null) options.position(LatLng(lat, lng)) else null

            } ?: return

            // Only the drag animation type makes the marker draggable.
            if (animation.animationType == ZPAnimationType.drag) {
                options.draggable(true)
            }

            // A null key returns here after all options are built, so no marker is added.
            mapView.addMarker(options, key ?: return)
        }


        ZPMapAccessoryType.line -> {

            val data = uiData(key) ?: return

            val mapView = (parent as? MarkerMapView) ?: return

            val latLngList = ArrayList<LatLng>()

            // Incomplete coordinates are skipped one by one. For example, three points with a null
            // middle latitude give a two-point line from the first point to the third.
            data.mapComponentValue?.coordinates?.forEach {

                val lat = it.latitude
                val lng = it.longitude

                if (lat != null && lng != null)
                    latLngList.add(LatLng(lat, lng))
            }

            if (latLngList.isEmpty()) return

            PolylineOptions()
                .apply {

                    addAll(latLngList)

                    // Line types other than dash and dot leave pattern uncalled.
                    when (this@renderAccessory.style.mapAccessoryStyle.mapLineType) {

                        ZPMapLineType.dash -> pattern(listOf(Dash(20f)))

                        ZPMapLineType.dot -> pattern(listOf(Dot()))

                        else -> {}

                    }

                    startCap(RoundCap())

                    endCap(RoundCap())

                    // A hidden item still gets its polyline added, just invisible.
                    visible(!this@renderAccessory.style.isHide)

                    // Blue is used when the colour id can't be resolved.
                    color(
                        resolveColor(
                            this@renderAccessory.style.bgColorId,
                            config?.appDataProvider?.uiManager,
                            null
                        ) ?: Color.BLUE
                    )

                    width(this@renderAccessory.itemSizeAttribute.width.value)

                    // The polyline is added from inside apply, after every option is set. The
                    // recordId is the id MapPatternAdapter later uses to find this line or its
                    // pending entry.
                    mapView.addPolyline(this, recordId)

                }
        }

        else -> {

        }

    }

}
