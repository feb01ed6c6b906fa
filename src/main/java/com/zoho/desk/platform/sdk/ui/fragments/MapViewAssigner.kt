/*
 * Callback that stores the given MarkerMapView in the fragment's mapView field, replacing any
 * earlier one.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.mapview.MarkerMapView

class MapViewAssigner(
    private val fragment: ScreenFragment,
) : (MarkerMapView) -> Unit {
    override fun invoke(it: MarkerMapView) {
        fragment.mapView = it
    }
}
