package unnamed

/**
 * What an image is tagged with: the visited customer's address and id, where and when.
 */
data class GeoTagInfo(
    val address: String,
    val id: String?,
    val coordinates: GeoCoordinates,
    val dateTime: String
)
