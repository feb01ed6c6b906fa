// Stand-in for Play services location (Robolectric shadows for the location tests): the device has
// no Play services app, and Robolectric's own add-on for them (shadows-playservices) ends at 4.13,
// which no longer loads under 4.18.
package com.daldevo.fos;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ShadowPlayServices {
    /** Play services report themselves available. */
    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * The fused client can't reach a Play services app here, so it answers a current location
     * from the device's LocationManager (Robolectric's location shadows).
     */
    @Implements(LocationServices.class)
    public static class Locations {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager manager = context.getSystemService(LocationManager.class);
            return (FusedLocationProviderClient) Proxy.newProxyInstance(
                    FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class},
                    (proxy, method, args) -> {
                        if (!method.getName().equals("getCurrentLocation")) {
                            throw new UnsupportedOperationException(method.getName());
                        }
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    });
        }
    }
}
