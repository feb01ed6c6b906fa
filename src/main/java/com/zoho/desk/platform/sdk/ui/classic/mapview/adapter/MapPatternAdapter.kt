/*
 * Keeps a MarkerMapView in step with a list of content pattern data. Adding records the data,
 * finds the included item for its pattern key, and builds view data from one child item. It then
 * binds that view data through the data bridge and renders the item onto the map under the data's
 * unique id. Removing deletes the marker whose snippet matches that id and the polyline whose tag
 * matches it. Each is removed from the map if already placed, otherwise from the pending
 * collections.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview.adapter

import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.addItemView
import com.zoho.desk.platform.sdk.ui.classic.createViewData
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItem
import com.zoho.desk.platform.sdk.ui.classic.mapview.MarkerMapView

class MapPatternAdapter(
    val mapView: MarkerMapView,
    val item: ZPItem,
    val dataBridge: ZPlatformMapDataBridge,
    val componentListener: ClassicViewConfig
) {

    var patternDataList = ArrayList<ZPlatformContentPatternData>()

    fun addPatternData(data: ZPlatformContentPatternData) {

        patternDataList.add(data)

        val targetItem = item.findIncludedItem(componentListener.appDataProvider, data.patternKey)

        // Falls back to the first child item when the pattern key gives no view data.
        val dataList = data.patternKey?.let { key ->
            item.itemsList.firstOrNull { it.key == key }?.createViewData()
        } ?: item.itemsList.getOrNull(0)?.createViewData()

        // The bridge gets a one-element list. If no view data was built, bindDataList is null and
        // every key lookup below returns null.
        val bindDataList = dataList?.let { dataBridge.bindItems(data, arrayListOf(it)) }

        targetItem?.let {
            it.addItemView(mapView,
                data.uniqueId,
                { key -> bindDataList?.firstOrNull { it.key == key } },
                componentListener
            )
        }

    }

    fun removePatternData(data: ZPlatformContentPatternData) {
        patternDataList.remove(data)
        val id = data.uniqueId

        // Only the first marker with this id is removed.
        val directMarker = mapView.markers.firstOrNull { it.snippet == id }
        if (directMarker != null) {
            directMarker.remove()
            mapView.markers.remove(directMarker)
        } else {
            // Not on the map yet: drop it from the pending markers.
            mapView.pendingMarkers.forEach { (_, list) ->
                val pendingMarker = list.firstOrNull { it.snippet == id }
                if (pendingMarker != null) {
                    list.remove(pendingMarker)
                }
            }
        }

        val directPolyline = mapView.polylines.firstOrNull { it.tag == id }
        if (directPolyline != null) {
            directPolyline.remove()
            mapView.polylines.remove(directPolyline)
        } else {
            // Pending polylines are keyed by the unique id, so removing by id is enough.
            mapView.pendingPolylines.remove(id)
        }
    }

}
