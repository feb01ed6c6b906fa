/*
 * Checks that a ResultReceiver written to a Parcel and read back forwards send calls to the
 * original's onReceiveResult through the original's Handler. Nothing arrives until the main looper
 * is idled; after that, code 7 and the bundle's string are delivered.
 */
package ipc

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultReceiverTest {
    @Test
    fun resultSentThroughAParcelledCopyReachesTheOriginalThroughItsHandler() {
        var received: Pair<Int, String?>? = null
        val original = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                received = resultCode to resultData?.getString("key")
            }
        }
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // Rewinding is required so that CREATOR reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0)
        val copy = ResultReceiver.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        copy.send(7, Bundle().apply { putString("key", "value") })
        assertNull(received)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7 to "value", received)
    }
}
