package com.daldevo.fos.FusedLocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.Priority.PRIORITY_LOW_POWER
import com.google.android.gms.location.Priority.PRIORITY_PASSIVE
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * React Native module exposed to JS as "FusedLocation". It makes one-shot location lookups through
 * the Play services fused provider, using the priority last set from JS.
 */
class FusedLocationModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  /** Error messages to be used with JS Promise */
  private val ERROR_PLAY_SERVICES_NOT_FOUND = "Play services not found."
  private val ERROR_UNAUTHORIZED = "Appropriate permissions not given."
  private val ERROR_NO_LOCATION_PROVIDER = "No location provider found."
  private val rctContext: ReactApplicationContext
  private val mFusedLocationClient: FusedLocationProviderClient?
  private var mLocationPriority: Int
  private var mLocationTimeout: Long
  private val cancellationTokenSource = CancellationTokenSource()
  private val timeoutHandler: Handler = Handler(Looper.getMainLooper())

  /**
   * Helper method to check if Play Services exist
   *
   * @return True if Play Services are available, false otherwise.
   */
  private fun checkForPlayServices(): Boolean {
    val googleAPI = GoogleApiAvailability.getInstance()
    val result = googleAPI.isGooglePlayServicesAvailable(getReactApplicationContext())
    return result == ConnectionResult.SUCCESS
  }

  /**
   * Create a WritableMap to be used with JS Promise.
   *
   * @param loc - Android Location object
   * @param isCurrentLocation - boolean that determines if the location is a current location or a
   * cached location
   */
  private fun convertLocationToJSON(
    loc: Location,
    isCurrentLocation: Boolean = true,
  ): WritableMap {
    val location = WritableNativeMap()
    location.putDouble("latitude", loc.latitude)
    location.putDouble("longitude", loc.longitude)
    location.putDouble("accuracy", loc.accuracy.toDouble())
    location.putDouble("altitude", loc.altitude)
    location.putDouble("bearing", loc.bearing.toDouble())
    location.putString("provider", loc.provider)
    location.putDouble("speed", loc.speed.toDouble())
    // Location.time is milliseconds since the epoch, sent as a decimal string rather than a
    // number.
    location.putString("timestamp", loc.time.toString())
    // Android 12 and above reports mock locations directly, older versions use the extras
    val isMocked =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        loc.isMock
      } else {
        // If extras is null, the safe call yields null and the comparison with true gives false.
        loc.extras?.getBoolean("mockLocation", false) == true
      }
    location.putBoolean("mocked", isMocked)
    // indicates if it's a "current location"
    location.putBoolean("isCurrentLocation", isCurrentLocation)
    return location
  }

  init {
    rctContext = reactContext
    // Balanced power accuracy is used until setLocationPriority picks another value.
    mLocationPriority = PRIORITY_BALANCED_POWER_ACCURACY
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(reactContext)
    mLocationTimeout = 10000
  }

  /**
   * Checks provider availability. Resolves with true or false
   */
  @ReactMethod
  fun areProvidersAvailable(promise: Promise) {
    // Always resolves with a boolean and never rejects.
    promise.resolve(areProvidersAvailable())
  }

  /**
   * Retrieve a current location from the device using Google Play services.
   */
  @ReactMethod
  fun getCurrentLocation(promise: Promise) {
    // Checks run in order: an enabled provider, then Play services, then permission. The first
    // failing check rejects and returns, so the promise settles once. Anything thrown
    // synchronously is caught and rejected with its string form.
    try {
      // Is any location provider enabled?
      if (!areProvidersAvailable()) {
        promise.reject("FUSED_LOCATION", ERROR_NO_LOCATION_PROVIDER)
        return
      }
      if (!checkForPlayServices()) {
        promise.reject("FUSED_LOCATION", ERROR_PLAY_SERVICES_NOT_FOUND)
        return
      }
      val hasFineLocation =
        ContextCompat.checkSelfPermission(
          getReactApplicationContext(),
          Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
      val hasCoarseLocation =
        ContextCompat.checkSelfPermission(
          getReactApplicationContext(),
          Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED

      // Either permission is enough. With only coarse granted, the fix the provider returns is
      // coarse.
      if (!hasFineLocation && !hasCoarseLocation) {
        promise.reject("FUSED_LOCATION", ERROR_UNAUTHORIZED)
        return
      }

      // The client is always assigned in init, so the assertion holds here.
      val currentLocationTask = mFusedLocationClient!!
        .getCurrentLocation(mLocationPriority, cancellationTokenSource.token)

      // A null result is rejected, so JS receives either a full location map or an error, never an
      // empty value.
      currentLocationTask.addOnSuccessListener { location: Location? ->
        if (location != null) {
          promise.resolve(convertLocationToJSON(location))
        } else {
          promise.reject("FUSED_LOCATION", "Current location not found")
        }
      }.addOnFailureListener { e: Exception ->
        promise.reject("FUSED_LOCATION", e.message)
      }
    } catch (e: Exception) {
      Log.e(TAG, "Geolocation Module ERR - $e")
      promise.reject("FUSED_LOCATION", e.toString())
    }
  }

  override fun getName(): String {
    return "FusedLocation"
  }

  /**
   * Stores the location timeout.
   *
   * @param timeOut
   */
  @ReactMethod
  fun setLocationTimeout(timeOut: Long) {
    mLocationTimeout = timeOut
  }

  /**
   * Maps a priority index from JS to a fused location priority.
   *
   * @param priority
   */
  @ReactMethod
  fun setLocationPriority(priority: Int) {
    // Indices 0 to 3 map from most to least accurate. Any other value leaves the previous priority
    // unchanged.
    when (priority) {
      0 -> mLocationPriority = PRIORITY_HIGH_ACCURACY
      1 -> mLocationPriority = PRIORITY_BALANCED_POWER_ACCURACY
      2 -> mLocationPriority = PRIORITY_LOW_POWER
      3 -> mLocationPriority = PRIORITY_PASSIVE
    }
  }

  /**
   * Are the location providers enabled or not? Such as GPS or Network.
   *
   * @return True if at least one provider is enabled, false otherwise.
   */
  private fun areProvidersAvailable(): Boolean {
    val locationManager =
      getReactApplicationContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Starts false, so an exception from LocationManager reports that no provider is available.
    var isAvailable = false
    try {
      // getting GPS status
      val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

      // getting network status only when GPS is off
      isAvailable = isGPSEnabled || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (e: Exception) {
      Log.e(TAG, e.toString())
    }
    return isAvailable
  }

  companion object {
    private const val TAG = "FUSED_LOCATION"
  }
}
