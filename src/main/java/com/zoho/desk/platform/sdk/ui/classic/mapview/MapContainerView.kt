/*
 * Hosts a map inside a vertical LinearLayout, creating a MarkerMapView and a MapPatternAdapter
 * from inside the setup lambda that initMap hands to the map data bridge. That lambda ends the
 * lifecycle of any earlier map view, builds the new view and adapter, runs the view through
 * create, start and resume, and then loads items either from the view data or through getMapItems.
 * The bridge drives the map through a UI handler object that adds and removes data, clears markers
 * and polylines, moves the camera and opens info windows. An event listener reports map load and
 * marker clicks back to the bridge. mapView and mapAdapter are shared state that stays null until
 * the setup lambda runs, so handler calls made before then do nothing.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.mapview.adapter.MapPatternAdapter
import com.zoho.desk.platform.sdk.ui.classic.mapview.adapter.ViewDataByKeyLookup
import kotlinx.coroutines.CoroutineScope

/**
 * The item supplies both this container's size and the map view's size, and navigationHandler and
 * componentListener are passed on to the bridge and the adapter.
 */
class MapContainerView(
    context: Context,
    private val item: ZPlatformUIProto.ZPItem,
    private val navigationHandler: ZPlatformOnNavigationHandler,
    private val componentListener: ClassicViewConfig
) : LinearLayout(context) {

    /**
     * Taken from the view data in initMap; while it is null, initMap returns early and no map is
     * built.
     */
    private var mapDataBridge: ZPlatformMapDataBridge? = null
    var mapView: MarkerMapView? = null
    /**
     * Replaced together with mapView on every setup run; the handlers read the current adapter
     * rather than keeping a reference of their own.
     */
    internal var mapAdapter: MapPatternAdapter? = null

    init {
        val attrs = item.itemSizeAttribute
        // Builds size params from the item's size attribute alone, with no parent params given.
        layoutParams = createLayoutParams(attrs, null)
        orientation = VERTICAL
    }

    /**
     * Passed to the bridge in initMap; its methods that act on the map go through mapView or
     * mapAdapter and return quietly while those are null.
     */
    private val mapUiHandler = object : ZPlatformOnMapUIHandler {

        override fun requestFocusItemUI(key: String) {

        }

        override fun enableLocation() {
            mapView?.let { mv ->
                val map = mv.googleMap
                // If the map is not yet available, the request is stored on the view's
                // myLocationEnabled flag instead of being applied to the map.
                if (map != null) {
                    map.setMyLocationEnabled(true)
                } else {
                    mv.myLocationEnabled = true
                }
            }
        }

        override fun clear() {
            // The pattern list, marker and polyline lists and the pending lists are all emptied,
            // but markers are only removed from the map itself when googleMap is non-null.
            mapAdapter?.let { adapter ->
                adapter.patternDataList.clear()
                val mv = adapter.mapView
                // Markers are only removed from the map once the map is available
                if (mv.googleMap != null) {
                    for (marker in mv.markers) {
                        marker.remove()
                    }
                }
                mv.markers.clear()
                mv.pendingMarkers.clear()
                for (overlay in mv.polylines) {
                    overlay.remove()
                }
                mv.polylines.clear()
                mv.pendingPolylines.clear()
            }
        }

        override fun checkPermissions(permissions: Array<String>) {

        }

        override fun getSavedInstanceState(): Bundle? {
            return null
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {

        }

        override fun zoomToBound(
            padding: Int,
            animate: Boolean,
            len: Int,
            block: (ZPlatformViewData.Coordinate.CoordinateBuilder, Int) -> Unit
        ) {

            // Calls block once for each index from 0 to len minus 1 and keeps only builders whose
            // build() is non-null. For example, with len 3 and an index left unfilled, two
            // coordinates may remain.
            val coordinates = ArrayList<ZPlatformViewData.Coordinate>()
            for (i in 0 until len) {
                val coordinateBuilder = ZPlatformViewData.Coordinate.CoordinateBuilder()
                block(coordinateBuilder, i)
                coordinateBuilder.build()?.let {
                    coordinates.add(it)
                }
            }

            mapView?.let { mapView ->
                if (mapView.width == 0 || mapView.height == 0) return

                val coords = coordinates
                if (coords.isNullOrEmpty()) return

                val builder = LatLngBounds.Builder()
                // LatLngBounds.Builder.build() fails when nothing was included, so this flag
                // guards against coordinates that all lack a latitude or longitude.
                var included = false
                coords.forEach { coord ->
                    if (coord.latitude != null && coord.longitude != null) {
                        builder.include(LatLng(coord.latitude!!, coord.longitude!!))
                        included = true
                    }
                }
                if (!included) return

                val map = mapView.googleMap
                // With no map available yet, the request is dropped rather than queued.
                if (map != null) {
                    if (animate) {
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
                    } else {
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
                    }
                }
            }

        }

        override fun addData(data: ZPlatformContentPatternData) {
            mapAdapter?.addPatternData(data)
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            mapAdapter?.removePatternData(data)
        }

        override fun addData(data: List<ZPlatformContentPatternData>) {
            // Each element goes through the same per-item adapter call as the single-item
            // overloads.
            data.forEach { mapAdapter?.addPatternData(it) }
        }

        override fun removeData(data: List<ZPlatformContentPatternData>) {
            data.forEach { mapAdapter?.removePatternData(it) }
        }

        override fun showInfoWindow(markerId: String, patternData: ZPlatformContentPatternData) {
            mapView?.let { mv ->
                val marker = mv.markers.firstOrNull { it.snippet == markerId }
                if (marker != null) {
                    val tag = marker.tag
                    if (tag is MarkerMapView.MarkerTag) {
                        // The new pattern data is set on the marker's tag before the window is
                        // shown, so the tag carries the latest data.
                        tag.data = patternData
                    }
                    marker.showInfoWindow()
                }
            }
        }

        override fun showToast(message: String) {

        }

        override fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        }

        override fun moveTo(lat: Double, lng: Double, zoom: Float) {
            mapView?.let { mv ->
                if (mv.width == 0 || mv.height == 0) return
                val map = mv.googleMap
                if (map != null) {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom)
                    )
                }
            }
        }

        override fun requestPermissions(permissions: Array<String>) {

        }

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewData: ZPlatformViewData,
        ) {
        }

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewDataList: List<ZPlatformViewData>,
        ) {
        }

        override fun renderUIState(stateType: ZPUIStateType, status: Boolean, message: String?) {
        }

        override fun getViewModelScope(): CoroutineScope? {
            return null
        }

    }

    /**
     * Builds the content view for a marker's info window from the adapter's item tree, returning
     * null while no adapter exists.
     */
    private val infoWindowAdapterProvider = object : MarkerMapView.InfoContentsProvider {
        override fun createInfoView(
            id: String,
            componentId: String,
            infoWindowPattern: ZPlatformContentPatternData
        ): View? {
            val adapter = mapAdapter ?: return null
            val mapView = adapter.mapView
            val context = mapView.context

            val container = LinearLayout(context).apply {
                orientation = VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.NO_GRAVITY
                }
            }

            // Falls back to the first child when no child key matches componentId. For example, an
            // unknown id "x" selects itemsList[0].
            val targetItem = adapter.item.itemsList.firstOrNull { it.key == componentId }
                ?: adapter.item.itemsList.firstOrNull()
            val itemViewDataList = if (targetItem != null) {
                val items = with(ItemViewFactory) {
                    targetItem.collectIncludedViewData(adapter.componentListener.appDataProvider, infoWindowPattern.patternKey)
                }
                // View data is collected for the pattern key and then bound by the bridge, and a
                // null result becomes an empty list.
                adapter.dataBridge.bindItems(infoWindowPattern, items) ?: ArrayList()
            } else {
                ArrayList()
            }

            // The child layout is chosen by the pattern's key, falling back to the target item's
            // first child.
            val targetPatternItem = targetItem?.itemsList?.firstOrNull { it.key == infoWindowPattern.patternKey }
                ?: targetItem?.itemsList?.firstOrNull()

            // With no child layout found, the empty container is returned as the info view.
            if (targetPatternItem != null) {
                val viewDataLookup = ViewDataByKeyLookup(itemViewDataList)
                ItemViewFactory.addItemView(targetPatternItem, container, viewDataLookup,adapter.componentListener)
            }

            return container
        }
    }

    private val mapEventListener = object : MarkerMapView.MapEventListener {
        override fun onMapLoaded() {
            // Signals the bridge that the map is ready, through the adapter's bridge reference.
            mapAdapter?.dataBridge?.onMapReady()
        }

        override fun onMarkerClick(id: String) {
            mapAdapter?.let { adapter ->
                val patternData = adapter.patternDataList.firstOrNull { it.uniqueId == id }
                    ?: ZPlatformContentPatternData(id)
                adapter.dataBridge.onMapAccessoryViewClicked(patternData)
            }
        }
    }

    /**
     * recordId is not read here; everything else depends on the view data carrying a map bridge.
     */
    fun initMap(viewData: ZPlatformViewData?, recordId: String) {
        val mapValue = viewData?.mapDataValue
        mapDataBridge = mapValue?.mapDataBridge

        val bridge = mapDataBridge ?: return

        bridge.initialize(null, {
            val initialItems = viewData?.mapDataValue?.data
            // Pause, stop and destroy run in reverse lifecycle order before the old view is
            // removed, so a re-run doesn't leave a live map behind.
            mapView?.let { old ->
                old.onPause()
                old.onStop()
                old.onDestroy()
            }
            removeAllViews()
            mapView = MarkerMapView(context).also { mv ->
                mv.layoutParams = mv.applyLayoutParams(item.itemSizeAttribute, mv)
                mv.setMapListener(mapEventListener)
            }
            // The adapter receives a copy of componentListener rather than the instance held here.
            mapDataBridge?.let { dataBridge ->
                mapAdapter = MapPatternAdapter(
                    mapView = mapView!!,
                    item = item,
                    dataBridge = dataBridge,
                    componentListener = componentListener.copy()
                )
            }
            mapView?.let { mv ->
                mv.onCreate(null)

                mv.onStart()
                mv.onResume()

                // Hand the map view to the listener's callback
                componentListener.mapViewCallback?.invoke(mv)

                mv.setInfoWindowAdapter(infoWindowAdapterProvider)
            }
            addView(mapView)

            // Items already present in the view data are added directly, and otherwise the bridge
            // is asked for them through a handler bound to this view.
            if (initialItems != null) {
                initialItems.forEach { mapAdapter?.addPatternData(it) }
            } else {
                mapDataBridge?.getMapItems(ListAddHandler(this))
            }
        }, { onUiStateChanged(it) }, mapUiHandler, navigationHandler)
    }

    /**
     * Forwards to the UI handler's renderUIState with status true and no message.
     */
    fun onUiStateChanged(type: ZPUIStateType) {
        mapUiHandler.renderUIState(type, true, null)
    }

}
