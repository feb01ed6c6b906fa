package app.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Используется для получения НАШЕЙ активити
 */
fun interface ActivityListener {
    /**
     * Called on the UI thread whenever the tracked activity is set.
     */
    fun onActivity(activity: AppCompatActivity)
}
