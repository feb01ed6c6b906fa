/*
 * onStartCommand puts the service in the foreground and registers for GPS updates on the main
 * looper. onLocationChanged keeps each fix and then broadcasts it, and onDestroy undoes the
 * registration. The updating flag ties these together: updates are requested at most once per
 * instance and removed only if they were requested.
 */
package com.daldevo.fos.LocationForeground

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.desk.asap.R
import java.util.concurrent.CopyOnWriteArrayList
import locationstore.StoredLocation
import org.json.JSONObject

/**
 * Foreground service that follows the device's location while it runs. Each fix is kept as a
 * pending StoredLocation and announced on the "local-broadcast" action (eventName "location",
 * eventData the fix as JSON), which LocationForegroundModule relays to JavaScript. The module
 * starts, binds and stops it.
 */
class LocationForegroundService : Service(), LocationListener {

    /**
     * Handing out the service object itself works only for clients in the same process, which then
     * call its public methods directly.
     */
    inner class LocalBinder : Binder() {
        val service: LocationForegroundService
            get() = this@LocationForegroundService
    }

    private val binder = LocalBinder()
    /**
     * Copy-on-write lets a bound client on another thread read while fixes are appended on the
     * main thread; the newest fix is always last.
     */
    private val pendingLocations = CopyOnWriteArrayList<StoredLocation>()
    private var updating = false

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.fos_location_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle(getString(R.string.fos_location_tracking))
            .setOngoing(true)
            .build()
        // From Android 10 on, the location foreground type is passed; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // onStartCommand runs on every start request, so without this check each start would
        // register the listener again.
        if (!updating) {
            try {
                (getSystemService(LOCATION_SERVICE) as LocationManager).requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0f, this, Looper.getMainLooper()
                )
                // Set only on success, so a failed registration is tried again on the next start.
                updating = true
            } catch (e: SecurityException) {
                // Missing location permission lands here, and JavaScript gets a locationError
                // event whose data is the message, which may be null.
                broadcast("locationError", e.message)
            }
        }
        // START_STICKY asks the system to recreate the service after killing it and to call
        // onStartCommand again with a null intent, which the nullable parameter allows.
        return START_STICKY
    }

    override fun onLocationChanged(location: Location) {
        // isMocked is read only on Android 12 and later, where Location.isMock exists; earlier
        // fixes count as not mocked. created is the fix time in milliseconds since the epoch.
        val stored = StoredLocation(
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy,
            created = location.time,
            speed = location.speed.toDouble(),
            isMarked = false,
            isMocked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && location.isMock
        )
        // The fix is kept before broadcasting, so a client that reacts to the event by calling
        // getLastPendingLocation finds this fix.
        addPendingLocation(stored)
        broadcast("location", JSONObject()
            .put("latitude", stored.latitude)
            .put("longitude", stored.longitude)
            .put("accuracy", stored.accuracy.toDouble())
            .put("speed", stored.speed)
            .put("created", stored.created)
            .put("isMock", stored.isMocked)
            .toString())
    }

    fun addPendingLocation(location: StoredLocation) {
        pendingLocations.add(location)
    }

    fun getLastPendingLocation(): StoredLocation? = pendingLocations.lastOrNull()

    private fun broadcast(eventName: String, eventData: String?) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("local-broadcast").putExtra("eventName", eventName).putExtra("eventData", eventData)
        )
    }

    override fun onDestroy() {
        if (updating) {
            (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
            updating = false
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "location_foreground"
        private const val NOTIFICATION_ID = 4711
        /**
         * At least 10 000 ms between fixes; with a minimum distance of 0, a fix can arrive every
         * 10 s even when the device stands still.
         */
        private const val UPDATE_INTERVAL_MS = 10_000L
    }
}
