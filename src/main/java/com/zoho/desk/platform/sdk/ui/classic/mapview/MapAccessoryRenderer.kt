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
import l9.b_2
import l9.g_2
import l9.h_2
import l9.p_2
import l9.v_2
import l9.w_2

/**
 * Draws a marker or line item onto parent. It does nothing unless parent is a MarkerMapView and
 * uiData has data for key. Other accessory types are ignored.
 */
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

            val options = p_2()

            options.W(recordId)

            val sourceDrawable = data.imageValue?.placeHolderIcon

            // A placeholder icon wins over raw bitmap data. It is drawn at its intrinsic size,
            // which Bitmap.createBitmap requires to be positive.
            val bitmap = if (sourceDrawable != null) {

                val bmp = Bitmap.createBitmap(
                    sourceDrawable.intrinsicWidth,
                    sourceDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bmp)

                sourceDrawable.setBounds(0, 0, canvas.width, canvas.height)

                sourceDrawable.draw(canvas)

                bmp

            } else {

                data.imageValue?.rawData as? Bitmap
            }

            bitmap?.let {
                options.J(b_2.c(it))
            }

            // The marker is only added once it has a position.
            data.mapComponentValue?.coordinates?.getOrNull(0)?.let {

                val lat = it.latitude
                val lng = it.longitude

                // Only the first coordinate is used. A null latitude or longitude yields null, so
                // the elvis returns before any marker is added.
                if (lat != null && lng != null) options.T(LatLng(lat, lng)) else null

            } ?: return

            if (animation.animationType == ZPAnimationType.drag) {
                options.o(true)
            }

            // Markers are added under key, while lines are added under recordId. A null key
            // returns only after the options are built.
            mapView.addMarker(options, key ?: return)
        }


        ZPMapAccessoryType.line -> {

            val data = uiData(key) ?: return

            val mapView = (parent as? MarkerMapView) ?: return

            val latLngList = ArrayList<LatLng>()

            // Coordinates with a null latitude or longitude are skipped without ending the line.
            // If none remain, no line is added.
            data.mapComponentValue?.coordinates?.forEach {

                val lat = it.latitude
                val lng = it.longitude

                if (lat != null && lng != null)
                    latLngList.add(LatLng(lat, lng))
            }

            if (latLngList.isEmpty()) return

            v_2()
                .apply {

                    j(latLngList)

                    // Line types other than dash and dot leave L uncalled.
                    when (this@renderAccessory.style.mapAccessoryStyle.mapLineType) {

                        ZPMapLineType.dash -> L(listOf(g_2(20f)))

                        ZPMapLineType.dot -> L(listOf(h_2()))

                        else -> {}

                    }

                    M(w_2())

                    p(w_2())

                    // Visibility is the inverse of style.isHide.
                    Q(!this@renderAccessory.style.isHide)

                    // Falls back to Color.BLUE when bgColorId does not resolve.
                    o(
                        resolveColor(
                            this@renderAccessory.style.bgColorId,
                            config?.appProvider?.uiManager,
                            null
                        ) ?: Color.BLUE
                    )

                    R(this@renderAccessory.itemSizeAttribute.width.value)

                    mapView.addPolyline(this, recordId)

                }
        }

        else -> {

        }

    }

}
