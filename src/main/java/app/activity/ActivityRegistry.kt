package app.activity

/**
 * Where listeners sign up to hear of the tracked activity.
 */
interface ActivityRegistry {
    fun addListener(listener: ActivityListener)

    fun removeListener(listener: ActivityListener)
}
