package locationstore

/**
 * A location kept by the foreground service until it is reported: a device fix, or one marked
 * from JavaScript (isMarked). created is in epoch milliseconds.
 */
data class StoredLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val created: Long,
    val speed: Double,
    val isMarked: Boolean,
    val isMocked: Boolean
)
