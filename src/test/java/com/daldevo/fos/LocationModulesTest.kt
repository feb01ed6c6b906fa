/*
 * Drives three React Native location modules through a Robolectric host context, as JavaScript
 * would, and records what they send back. Events emitted toward JavaScript land in jsEvents, and
 * promise outcomes land in the lists the tests pass in. Main-looper work runs only when idle() is
 * called. Shadows replace parts of the bridge and location services, so locations come from
 * Robolectric's simulated LocationManager.
 */
package com.daldevo.fos

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import com.daldevo.fos.FusedLocation.FusedLocationModule
import com.daldevo.fos.FusedLocation.FusedLocationPackage
import com.daldevo.fos.GeoTagImage.GeoTagImagePackage
import com.daldevo.fos.GeoTagImage.geoTagImageModule
import com.daldevo.fos.LocationForeground.LocationForegroundModule
import com.daldevo.fos.LocationForeground.LocationForegroundPackage
import com.daldevo.fos.LocationForeground.LocationForegroundService
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Proxy
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/**
 * instrumentedPackages makes Robolectric instrument the bridge package so that the listed shadows
 * can take effect on its classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowArguments::class, ShadowNativeMaps.Bridge::class, ShadowNativeMaps.Writable::class, ShadowPlayServices.Availability::class, ShadowPlayServices.Locations::class],
    instrumentedPackages = ["com.facebook.react.bridge"]
)
class LocationModulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val jsEvents = mutableListOf<ReadableMap>()

    // The React Native host: a context whose event emitter records what reaches JavaScript.
    private val host = object : BridgeReactContext(app) {
        // Any JavaScript module interface gets a proxy whose methods all return null. Only calls
        // named emit are kept, with their second argument taken as the event payload.
        override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
            jsInterface.cast(Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
                if (method.name == "emit") jsEvents += args[1] as ReadableMap
                null
            })
    }

    // A module as the host gets it: every package's modules, then the one with that JavaScript name.
    private fun module(jsName: String): NativeModule =
        listOf(FusedLocationPackage(), LocationForegroundPackage(), GeoTagImagePackage())
            .flatMap { it.createNativeModules(host) }.single { it.getName() == jsName }

    /**
     * resolve records its first argument. Any other method records its name and arguments as text,
     * so a rejection reads like "reject: [FUSED_LOCATION, Appropriate permissions not given.]".
     */
    private fun promise(settled: MutableList<Any?>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
            settled += if (method.name == "resolve") args[0] else "${method.name}: ${args.toList()}"
            null
        } as Promise

    /**
     * Tasks posted to the main looper, such as location callbacks, run only here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun foregroundServiceStartsSendsLocationEventsReportsStoredLocationsAndStops() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(app, LocationForegroundService::class.java)
        val service = Robolectric.buildService(LocationForegroundService::class.java, intent).create()
        // Binding to the service class returns this created service's binder, so the module talks
        // to the same instance that the test drives.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationForegroundService::class.java), service.get().onBind(intent)
        )
        val module = module("ForegroundServiceModule") as LocationForegroundModule

        // The module gets a map of three auth values, two time strings and a base URL. The only
        // check here is that it asks for the service to be started.
        module.startForegroundService(
            JavaOnlyMap.of("authenticationtoken", "token", "company_id", "c1", "userId", "u1"), "18:00", "http://localhost", "09:00"
        )
        assertEquals(LocationForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Robolectric does not deliver the start on its own, so onStartCommand is run by hand.
        service.startCommand(0, 1)
        idle()

        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59; time = 1_000 }
        )
        idle()
        // One simulated fix produces exactly one event named "location", whose eventData string
        // carries the longitude 77.59.
        assertEquals("location", jsEvents.single().getString("eventName"))
        assertEquals(true, jsEvents.single().getString("eventData")!!.contains("77.59"))

        module.ingestMarkLocation(JavaOnlyMap.of("latitude", 1.5, "longitude", 2.5, "accuracy", 3.0, "created", 4.0))
        val reported = mutableListOf<Any?>()
        module.getLastStoredLocation(promise(reported))
        // There is no idle() before this read, so getLastStoredLocation has to settle its promise
        // within the call. It returns the ingested point flagged as a marked location.
        val last = reported.single() as ReadableMap
        assertEquals(listOf(1.5, 2.5, true), listOf(last.getDouble("latitude"), last.getDouble("longitude"), last.getBoolean("isMarkedLocation")))

        module.stopForegroundService()
        assertEquals(LocationForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        idle()
        // After stopping and destroying the service, a further simulated fix adds no event, so the
        // count stays at the one from before.
        assertEquals(1, jsEvents.size)
    }

    @Test
    fun imageIsGeotaggedAndItsTagReadBack() {
        val image = File.createTempFile("visit", ".jpg")
        // An 8×8 blank RGB image saved as JPEG gives ExifInterface a real file to write tags into.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", image)
        val module = module("geoTagImageModule") as geoTagImageModule

        val tagged = mutableListOf<Any?>()
        module.geoTagImage(JavaOnlyMap.of("latitude", 12.97, "longitude", 77.59), "2026-12-16 10:00", "C-42", "1 Main St", image.path, promise(tagged))
        // geoTagImage resolves with the image path. The coordinates are read back within 1e-5, and
        // the address argument is stored as the image description.
        assertEquals(listOf(image.path), tagged)
        val exif = ExifInterface(image.path)
        assertArrayEquals(doubleArrayOf(12.97, 77.59), exif.latLong, 1e-5)
        assertEquals("1 Main St", exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION))

        val deleted = mutableListOf<Any?>()
        module.deleteGeoTagImage(image.path, promise(deleted))
        assertEquals(listOf(true), deleted)
        assertFalse(image.exists())
    }

    @Test
    fun currentLocationIsRefusedWithoutPermissionAndResolvedWithIt() {
        val module = module("FusedLocation") as FusedLocationModule
        val settled = mutableListOf<Any?>()
        module.getCurrentLocation(promise(settled))
        // With no location permission granted, the call rejects at once with code FUSED_LOCATION,
        // before any idle().
        assertEquals(listOf("reject: [FUSED_LOCATION, Appropriate permissions not given.]"), settled)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59; time = 1_000 }
        )
        module.getCurrentLocation(promise(settled))
        idle()
        // The second outcome is a native map whose contents are read through the
        // ShadowNativeMaps.Writable shadow. Its timestamp is the location's time 1000, rendered as
        // the string "1000".
        val location = Shadow.extract<ShadowNativeMaps.Writable>(settled[1]).values
        assertEquals(listOf(12.97, 77.59, "1000", true), listOf(location.getDouble("latitude"), location.getDouble("longitude"), location.getString("timestamp"), location.getBoolean("isCurrentLocation")))
    }
}
