/*
 * Remembers the latest activity weakly and hands it, on that activity's UI thread, to every
 * registered listener when it is set, and to each new listener at once if one is still held.
 */
package app.activity

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

internal class ActivityTracker : ActivityRegistry {

    private val listeners = CopyOnWriteArrayList<ActivityListener>()

    /**
     * Starts empty, so listeners added before setActivity are only called later.
     */
    private var activityRef: WeakReference<AppCompatActivity> = WeakReference(null)

    override fun addListener(listener: ActivityListener) {
        listeners.add(listener)
        activityRef.get()?.let { activity ->
            activity.runOnUiThread {
                listener.onActivity(activity)
            }
        }
    }

    fun setActivity(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
        activity.runOnUiThread {
            listeners.forEach {
                it.onActivity(activity)
            }
        }
    }

    override fun removeListener(listener: ActivityListener) {
        listeners.remove(listener)
    }
}
