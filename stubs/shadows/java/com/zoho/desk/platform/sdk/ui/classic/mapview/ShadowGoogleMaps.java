// Stand-in for Google Maps (a Robolectric shadow of MapView, compiled with the tests): the map
// itself lives in the Play services app, which the host here lacks, so MapView.getMapAsync never
// answers. This shadow answers it with a real GoogleMap over StandInMap, a plain in-memory map
// delegate with only what the platform's map code (MarkerMapView, MapContainerView) calls:
// markers and polylines (added, tagged, removed), the marker-click and info-window listeners,
// map type, UI settings and the my-location flag, and the camera (moved to a point or a bounds'
// centre). It draws nothing; tapMarker is a user's tap on a marker.
// The map's internal interfaces carry play-services-maps 19.0.0's short method names; each
// one answered here is named with the public call that reaches it.
package com.zoho.desk.platform.sdk.ui.classic.mapview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzap;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzi;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(MapView.class)
public class ShadowGoogleMaps extends ShadowViewGroup {
    private final StandInMap map = new StandInMap();

    /** Hands the map to the callback on the main thread, once the caller's own code has run. */
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, StandInMap::cameraUpdate));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(map.delegate)));
    }

    public StandInMap getMap() {
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** Keeps set values by name (setMapType, setCompassEnabled ...) and answers them to get/is. */
    static Object property(Map<String, Object> properties, String name, Object[] args) {
        if (name.startsWith("set") && args != null && args.length == 1) {
            properties.put(name.substring(3), args[0]);
            return null;
        }
        if (name.startsWith("is")) return properties.getOrDefault(name.substring(2), false);
        if (name.startsWith("get")) return properties.getOrDefault(name.substring(3), 0);
        throw new UnsupportedOperationException(name);
    }

    public static class StandInMap {
        final Map<String, Object> properties = new HashMap<>();
        public final List<StandInMarker> markers = new ArrayList<>();
        public final List<PolylineOptions> polylines = new ArrayList<>();
        public CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
        /** The view the info-window adapter gave for the marker whose window shows. */
        public View infoWindow;
        final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "addMarker":
                    StandInMarker marker = new StandInMarker(this, (MarkerOptions) args[0]);
                    markers.add(marker);
                    return marker.delegate;
                case "addPolyline":
                    return polyline((PolylineOptions) args[0]);
                case "getUiSettings":
                    Map<String, Object> settings = new HashMap<>();
                    return proxy(IUiSettingsDelegate.class, (p, m, a) -> property(settings, m.getName(), a));
                case "moveCamera":
                case "animateCamera":
                    camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "getCameraPosition":
                    return camera;
                default:
                    return property(properties, method.getName(), args);
            }
        });

        /** CameraUpdateFactory's calls the map code makes: where a move goes (a bounds' centre at a fixed zoom). */
        static Object cameraUpdate(Object proxy, java.lang.reflect.Method method, Object[] args) {
            switch (method.getName()) {
                case "newLatLngZoom":
                    return ObjectWrapper.wrap(CameraPosition.fromLatLngZoom((LatLng) args[0], (Float) args[1]));
                case "newLatLngBounds":
                    return ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(((LatLngBounds) args[0]).getCenter(), 10));
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }

        private zzap polyline(PolylineOptions options) {
            polylines.add(options);
            Object[] tag = {null};
            return proxy(zzap.class, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "zzz": tag[0] = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null; // setTag
                    case "zzi": return ObjectWrapper.wrap(tag[0]);                                     // getTag
                    case "zzp": polylines.remove(options); return null;                                 // remove
                    case "zzh": return System.identityHashCode(proxy);                                  // hashCode
                    case "zzD": return proxy == args[0];                                                // equals
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
        }

        /** A user's tap on the marker with this snippet: the click listener, then unless it consumed it, the info window. */
        public boolean tapMarker(String snippet) throws Exception {
            StandInMarker marker = markers.stream().filter(it -> snippet.equals(it.options.getSnippet())).findFirst().orElseThrow();
            Object listener = properties.get("OnMarkerClickListener");
            if (listener != null && ((zzav) listener).zzb(marker.delegate)) return true;
            marker.showInfoWindow();
            return false;
        }
    }

    public static class StandInMarker {
        final StandInMap map;
        public final MarkerOptions options;
        Object tag;
        final zzah delegate;

        StandInMarker(StandInMap map, MarkerOptions options) {
            this.map = map;
            this.options = options;
            delegate = proxy(zzah.class, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "zzl": return options.getSnippet();                                 // getSnippet
                    case "zzm": return options.getTitle();                                   // getTitle
                    case "zzj": return options.getPosition();                                // getPosition
                    case "zzz": tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null; // setTag
                    case "zzi": return ObjectWrapper.wrap(tag);                              // getTag
                    case "zzo": map.markers.remove(this); return null;                       // remove
                    case "zzD": showInfoWindow(); return null;                               // showInfoWindow
                    case "zzg": return System.identityHashCode(proxy);                       // hashCode
                    case "zzE": return proxy == args[0];                                     // equals
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
        }

        /** Asks the info-window adapter for the window's view, then for its contents. */
        void showInfoWindow() throws Exception {
            zzi adapter = (zzi) map.properties.get("InfoWindowAdapter");
            if (adapter == null) return;
            IObjectWrapper window = adapter.zzb(delegate);
            if (window == null || ObjectWrapper.unwrap(window) == null) window = adapter.zzc(delegate);
            map.infoWindow = window == null ? null : (View) ObjectWrapper.unwrap(window);
        }
    }
}
