/*
 * Checks under Robolectric that an ImageViewContainer given a file URI loads the image and tells
 * its listener it succeeded. The test writes an 8x8 red PNG to the activity's cache directory and
 * sets the URI and listener on the container. It then attaches the container to the activity and
 * calls updateImage. Finally it pumps the main looper until the listener flag flips and expects
 * the inner image view to hold a drawable.
 */
package com.zoho.desk.platform.sdk.v2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.bumptech.glide.load.engine.GlideException
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImageViewContainerLoadTest {

    @Test
    fun anImageUriIsLoadedIntoTheContainerAndReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The bitmap is compressed into a real file so that the URI points at bytes a decoder can
        // read; the colour itself is never asserted.
        val file = File(activity.cacheDir, "red.png")
        file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        var loaded = false
        val container = ImageViewContainer(activity, null).apply {
            uri = Uri.fromFile(file)
            setImageViewListener(object : ImageViewContainer.ImageViewListener {
                override fun onLoadSuccess() { loaded = true }
                override fun onResourceReady(result: GlideException?) {}
            })
        }
        activity.setContentView(container)
        container.updateImage()

        // Glide decodes on its own threads and hands the image back on the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass runs main-looper tasks due within 50 ms of simulated time, then sleeps 20 ms
        // of real time so background decoding can progress. The loop stops once loaded is set or
        // after 20 s of wall-clock time, and assertTrue then fails on a timeout.
        while (!loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(loaded)
        // imageView is nullable, so a missing view becomes null here and fails assertNotNull
        // rather than throwing.
        assertNotNull(container.imageView?.drawable)
    }
}
