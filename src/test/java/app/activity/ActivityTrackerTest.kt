/*
 * Checks under Robolectric that ActivityTracker tells the listeners added both before and after
 * setActivity about the activity on the main looper, that a removed listener is not told, and that
 * listeners are told in the order they were added.
 */
package app.activity

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    @Test
    fun listenersAddedBeforeAndAfterAreToldOnTheUiThreadAndRemovedOnesNot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tracker = ActivityTracker()
        val told = mutableListOf<String>()
        // Each listener records its name only when it gets this very activity on the main thread,
        // so a wrong activity or thread leaves it out of told.
        val listener = { name: String ->
            ActivityListener { a ->
                if (a === activity && Looper.myLooper() == Looper.getMainLooper()) told += name
            }
        }
        val removed = listener("removed")
        tracker.addListener(listener("before"))
        tracker.addListener(removed)
        tracker.removeListener(removed)
        tracker.setActivity(activity)
        tracker.addListener(listener("after"))
        // Runs the tasks waiting on the main looper so that any deliveries posted there happen
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("before", "after"), told)
    }
}
