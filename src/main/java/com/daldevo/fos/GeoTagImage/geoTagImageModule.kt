/*
 * Exposes image geotagging to JavaScript as geoTagImageModule. Each call converts its JS arguments
 * into the tagger's types and passes them to one ImageGeoTagger, created at construction from the
 * app's base context and content resolver. The JS promise is then settled from the result the
 * tagger returns.
 */
package com.daldevo.fos.GeoTagImage

import android.content.ContentResolver
import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import geotagging.ImageGeoTagger
import unnamed.GeoCoordinates
import unnamed.GeoTagInfo

class geoTagImageModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  private val geoTagImage: ImageGeoTagger
  override fun getName(): String {
    return "geoTagImageModule"
  }

  init {
    val context: Context = reactContext.baseContext
    val contentResolver: ContentResolver = reactContext.contentResolver
    geoTagImage = ImageGeoTagger(context, contentResolver)
  }

  @ReactMethod
  fun geoTagImage(
    visitCoordinates: ReadableMap,
    date: String?,
    customerId: String?,
    customerAddress: String,
    imagePath: String,
    promise: Promise,
  ) {
    // A null date is replaced by placeholder text, so the tag info always carries a date string.
    val updatedOn = date ?: "Datetime not found"
    // Latitude and longitude are read as doubles from the matching keys of the JS map.
    val latLang = GeoCoordinates(visitCoordinates.getDouble("latitude"), visitCoordinates.getDouble("longitude"))
    val customerInfo =
      GeoTagInfo(address = customerAddress,
        id = customerId,
        coordinates = latLang,
        dateTime = updatedOn)

    val taggedImage = geoTagImage.tagImage(customerInfo, imagePath)

    // The promise resolves with the value on success; otherwise it rejects with the exception the
    // result carries.
    if (taggedImage.isSuccess) {
      promise.resolve(taggedImage.getOrNull())
    }
    taggedImage.exceptionOrNull()?.let {
      promise.reject(it)
    }
  }

  @ReactMethod
  fun deleteGeoTagImage(imagePath: String, promise: Promise) {
    val response = geoTagImage.deleteImage(imagePath)

    // Same settling pattern as geoTagImage: resolve with the value on success, reject with the
    // carried exception otherwise.
    if (response.isSuccess) {
      promise.resolve(response.getOrNull())
    }
    response.exceptionOrNull()?.let {
      promise.reject(it)
    }
  }
}
