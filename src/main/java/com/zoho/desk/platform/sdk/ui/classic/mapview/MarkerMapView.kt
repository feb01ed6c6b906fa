/*
 * Wraps a MapView that asks for its GoogleMap as soon as it is built. Markers and polylines added
 * before the map arrives are queued by pattern key. When the map is ready, onMapReady applies
 * fixed UI settings, adds the queued shapes, installs the info window adapter and click listener,
 * and then tells the listener that the map has loaded. Markers carry a MarkerTag and polylines
 * carry their pattern string, so later code can tell which pattern drew each shape. Touch dispatch
 * decides whether the parent or the map handles a drag.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.v2.ui.util.letBoth
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class MarkerMapView(context: Context) : MapView(context), OnMapReadyCallback {

    interface MapEventListener {
        fun onMapLoaded()

        fun onMarkerClick(snippet: String)
    }

    interface InfoContentsProvider {
        fun createInfoView(
            snippet: String,
            pattern: String,
            data: ZPlatformContentPatternData
        ): View?
    }

    /**
     * Holds the pattern the marker was added under; addMarker always creates it with null data.
     */
    class MarkerTag(val markerPattern: String, var data: ZPlatformContentPatternData?)

    // Initial settings
    var myLocationEnabled = false

    // Google specific
    var googleMap: GoogleMap? = null

    // Markers
    val markers = ArrayList<Marker>()
    /**
     * Queued markers for each pattern, in the order they were added, kept while googleMap is null.
     */
    val pendingMarkers = HashMap<String, MutableList<MarkerOptions>>()
    val polylines = ArrayList<Polyline>()
    /**
     * Holds one polyline per pattern, so a second add for the same pattern before the map is ready
     * replaces the first.
     */
    val pendingPolylines = HashMap<String, PolylineOptions>()

    // Info
    private var infoWindowAdapter: InfoWindowAdapter? = null

    // Map listeners
    private var mapListener: MapEventListener? = null

    // Custom settings
    private var interceptingTouch = false

    /**
     * Calling getMapAsync from the constructor means onMapReady arrives later, so every add before
     * then lands in the pending maps.
     */
    init {
        loadMap()
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map

        map.uiSettings.apply {
            setCompassEnabled(true)
            setMapToolbarEnabled(false)
            setRotateGesturesEnabled(true)
            setScrollGesturesEnabled(true)
            setZoomGesturesEnabled(true)
            setTiltGesturesEnabled(true)
            setZoomControlsEnabled(false)
            setMyLocationButtonEnabled(false)
        }

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL)

        // googleMap was set above, so addMarker places these on the map instead of queuing them
        // again; setting the map after this loop would make them queue forever.
        pendingMarkers.forEach {
            it.value.forEach { markerOptions ->
                addMarker(markerOptions, it.key)
            }
        }

        pendingMarkers.clear()

        // googleMap is already set, so each queued polyline goes straight onto the map.
        pendingPolylines.forEach { polylineOptions ->
            addPolyline(polylineOptions.value, polylineOptions.key)
        }

        // myLocationEnabled is read only here, so it takes effect only if set before the map is
        // ready.
        if (myLocationEnabled) {
            map.setMyLocationEnabled(true)
        }

        // If setInfoWindowAdapter was not called yet, this is null; a later call applies its
        // adapter directly.
        map.setInfoWindowAdapter(infoWindowAdapter)
        map.setOnMarkerClickListener {
            mapListener?.onMarkerClick(it.snippet.orEmpty())
            // Returning false leaves the map's default marker-click behaviour in place.
            false
        }
        // onMapLoaded is only delivered if setMapListener was called before the map became ready.
        mapListener?.onMapLoaded()
    }

    private fun loadMap() {
        getMapAsync(this@MarkerMapView)
    }

    fun addMarker(markerOptions: MarkerOptions, pattern: String) {
        val googleMap = googleMap
        if (googleMap != null) {
            // If the map returns no marker, nothing is tagged or tracked.
            googleMap.addMarker(markerOptions)?.apply {
                tag = MarkerTag(pattern, null)
                markers.add(this)
            }
        } else {
            // Appends to the pattern's list, or starts one on its first add.
            pendingMarkers[pattern]?.add(markerOptions) ?: run {
                pendingMarkers[pattern] = mutableListOf(markerOptions)
            }
        }
    }

    fun addPolyline(polylineOptions: PolylineOptions, pattern: String) {
        val googleMap = googleMap
        if (googleMap != null) {
            val polyline = googleMap.addPolyline(polylineOptions)
            polyline.tag = pattern
            polylines.add(polyline)
        } else {
            pendingPolylines[pattern] = polylineOptions
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch starting within 15% of either side edge is left to the parent
                interceptingTouch = event.x < width * 0.15 || event.x > width * 0.85
            }

            MotionEvent.ACTION_MOVE -> {
                if (!interceptingTouch) {
                    // This is asked again on every move of a centre touch, so dragging pans the
                    // map instead of scrolling the parent.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // The map gets every event whichever way the intercept flag is set.
        return super.dispatchTouchEvent(event)
    }

    fun setInfoWindowAdapter(adapter: InfoContentsProvider) {
        infoWindowAdapter = InfoWindowAdapterImpl(adapter)
        // Before the map is ready, only the stored adapter is kept, and onMapReady installs it.
        googleMap?.setInfoWindowAdapter(infoWindowAdapter)
    }

    fun setMapListener(listener: MapEventListener) {
        this.mapListener = listener
    }

    class InfoWindowAdapterImpl(val renderer: InfoContentsProvider) : InfoWindowAdapter {

        override fun getInfoWindow(marker: Marker): View? {
            val tag = marker.tag
            return if (tag is MarkerTag) {
                // A non-null view here replaces the whole info window; getInfoContents builds the
                // same view and is only asked when this returns null.
                letBoth(tag.markerPattern, tag.data) { markerPattern, infoWindowData ->
                    renderer.createInfoView(marker.snippet.orEmpty(), markerPattern, infoWindowData)
                }
            } else {
                // Markers without a MarkerTag get the map's default window.
                null
            }
        }

        override fun getInfoContents(marker: Marker): View? {
            val tag = marker.tag
            return if (tag is MarkerTag) {
                letBoth(tag.markerPattern, tag.data) { markerPattern, infoWindowData ->
                    renderer.createInfoView(marker.snippet.orEmpty(), markerPattern, infoWindowData)
                }
            } else {
                null
            }
        }
    }
}
