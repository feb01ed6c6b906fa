package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.mapview.MarkerMapView

/** Stores the given map view on the screen fragment. */
class MapViewBinder(private val fragment: ScreenFragment) : (MarkerMapView) -> Unit {
    /**
     * Replaces any previous lifecycle delegate with this map view.
     */
    override fun invoke(mapView: MarkerMapView) {
        fragment.mapView = mapView
    }
}
