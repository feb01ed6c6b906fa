/*
 * Bridges JavaScript to LocationForegroundService. Starting the service also binds to it. Once the
 * binding connects, the module holds the service instance, so JS can push marked locations into it
 * and read the latest stored one back. Until onServiceConnected has run, calls that need the
 * service either do nothing or reject. Separately, a local broadcast receiver forwards each
 * "local-broadcast" intent to JS as a "JS-Event" event. A shared preference flag records whether
 * the service was last started or stopped.
 */
package com.daldevo.fos.LocationForeground

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import locationstore.StoredLocation

class LocationForegroundModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  private var mService: LocationForegroundService? = null
  /**
   * mBound is true only after onServiceConnected and until a disconnect or stop. mBindRequested
   * records that bindService returned true, and stopForegroundService checks it before unbinding.
   */
  private var mBound = false
  private var mBindRequested = false
  private val rctContext: ReactApplicationContext
  private val eventReceiver = EventReceiver()
  override fun getName(): String {
    return "ForegroundServiceModule"
  }

  /**
   * Unregisters the receiver that init registered when the module is invalidated.
   */
  override fun invalidate() {
    LocalBroadcastManager.getInstance(rctContext).unregisterReceiver(eventReceiver)
    super.invalidate()
  }

  inner class EventReceiver : BroadcastReceiver() {
    /**
     * A null intent or missing extras put null values into the emitted map instead of failing.
     */
    override fun onReceive(context: Context, intent: Intent?) {
      val locationEvent = Arguments.createMap()
      locationEvent.putString("eventName", intent?.getStringExtra("eventName"))
      locationEvent.putString("eventData", intent?.getStringExtra("eventData"))
      rctContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit("JS-Event", locationEvent)
    }
  }

  init {
    mBound = false
    rctContext = reactContext

    // Only intents with this action, sent through LocalBroadcastManager, reach the receiver.
    val eventFilter = IntentFilter("local-broadcast")
    LocalBroadcastManager.getInstance((reactContext)).registerReceiver(eventReceiver, eventFilter)
  }

  @ReactMethod
  fun startForegroundService(authData: ReadableMap, autoClockOutTime: String, baseURL: String, lastClockInAt: String) {
    // Auth fields are read by key from the JS map; the company_id key is stored under the extra
    // name companyId.
    val intent =
      Intent(getReactApplicationContext(), LocationForegroundService::class.java).apply {
        putExtra("authenticationtoken", authData.getString("authenticationtoken"))
        putExtra("companyId", authData.getString("company_id"))
        putExtra("userId", authData.getString("userId"))
        putExtra("baseURL", baseURL)
        putExtra("autoClockOutTime", autoClockOutTime)
        putExtra("lastClockInAt", lastClockInAt)
      }

    // showNotificationOnKill is set true here and false in stopForegroundService; apply writes the
    // change asynchronously.
    val sharedPref = rctContext.getSharedPreferences("serviceExtra", Context.MODE_PRIVATE)
    val editor = sharedPref?.edit()
    editor?.putBoolean("showNotificationOnKill", true)
    editor?.apply()

    // startService runs the service independently of the binding. bindService with
    // BIND_AUTO_CREATE delivers the binder to connection later, so mBound stays false until that
    // callback runs.
    getReactApplicationContext().startService(intent)
    mBindRequested = getReactApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)
  }

  @ReactMethod
  fun stopForegroundService() {
    val sharedPref = rctContext.getSharedPreferences("serviceExtra", Context.MODE_PRIVATE)
    val editor = sharedPref?.edit()
    editor?.putBoolean("showNotificationOnKill", false)
    editor?.apply()

    // Unbind only when a binding was requested, since unbinding a connection that is not bound throws.
    if (mBindRequested) {
      getReactApplicationContext().unbindService(connection)
      mBound = false
      mBindRequested = false
    }
    val intent = Intent(getReactApplicationContext(), LocationForegroundService::class.java)
    getReactApplicationContext().stopService(intent)
  }

  @ReactMethod
  fun ingestMarkLocation(location: ReadableMap) {
    // Without a connected service, the location is dropped without any signal to JS.
    if (mBound && mService != null) {
      val latitude = location.getDouble("latitude")
      val longitude = location.getDouble("longitude")
      val accuracy = location.getDouble("accuracy").toFloat()
      // JS numbers arrive as doubles, so created is truncated to Long (1234.9 becomes 1234) and
      // accuracy is narrowed to Float.
      val created = location.getDouble("created").toLong()
      // Locations from JS are always stored as marked and not mocked, with speed 0.0.
      val storedLocation =
        StoredLocation(
          latitude = latitude,
          longitude = longitude,
          accuracy = accuracy,
          created = created,
          speed = 0.0,
          isMarked = true,
          isMocked = false)
      mService!!.addPendingLocation(storedLocation)
    }
  }

  @ReactMethod
  fun getLastStoredLocation(promise: Promise) {
    if (mBound && mService != null) {
      val lastLocation: StoredLocation? = mService!!.getLastPendingLocation()
      // A null result from the service means no stored location exists, and the promise rejects.
      if (lastLocation == null) {
        promise.reject(
          "LocationForegroundModule",
          "No cached location present"
        )
        return
      }
      // Keys differ from the input of ingestMarkLocation: isMarked is returned as isMarkedLocation
      // and isMocked as isMock.
      val map: WritableMap = Arguments.createMap()
      map.putDouble("latitude", lastLocation.latitude)
      map.putDouble("longitude", lastLocation.longitude)
      map.putDouble("speed", lastLocation.speed)
      map.putDouble("accuracy", lastLocation.accuracy.toDouble())
      map.putDouble("created", lastLocation.created.toDouble())
      map.putBoolean("isMarkedLocation", lastLocation.isMarked)
      map.putBoolean("isMock", lastLocation.isMocked)
      promise.resolve(map)
      return
    }
    // Reached when the service has not bound yet or was unbound by stopForegroundService.
    promise.reject(
      "LocationForegroundModule",
      "Unable to fetch the last stored location because the foreground service is not initialized"
    )
  }

  private val connection: ServiceConnection =
    object : ServiceConnection {
      override fun onServiceConnected(className: ComponentName, serviceBinder: IBinder) {
        // The cast assumes the service's onBind returns LocalBinder; any other binder type throws
        // here.
        val binder = serviceBinder as LocationForegroundService.LocalBinder
        mService = binder.service
        mBound = true
      }

      override fun onServiceDisconnected(name: ComponentName) {
        // mService is kept after a disconnect, but with mBound false the bridge methods no longer
        // use it.
        mBound = false
      }
    }

  companion object {
    private const val TAG = "LocationForegroundModule"
  }
}
