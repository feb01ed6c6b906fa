/*
 * A latitude and longitude in degrees, as written by ExifInterface.setLatLong.
 */
package unnamed

data class GeoCoordinates(val latitude: Double, val longitude: Double)
