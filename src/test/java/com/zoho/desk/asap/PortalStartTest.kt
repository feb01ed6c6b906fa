package com.zoho.desk.asap

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import portalstub.PortalStubServer
import java.io.File

/**
 * The start: the launcher, pointed at the stand-in server, opens the portal. The first screen is
 * the system property portal.start's onLangChanged value (default Solutions: the KB category list
 * with the server's categories); the screen's texts are printed and the window is drawn to
 * target/portal-start.png. System properties portal.extra.NAME add the extras that go with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortalStartTest {

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherOpensTheStartScreenWithTheServersData() {
        val start = System.getProperty("portal.start") ?: "Solutions"
        val launch = Intent().putExtra("domain", "http://127.0.0.1:$port/").putExtra("onLangChanged", start)
        // The ids that go with it: -Dportal.extra.ticketId=… (true/false become boolean extras).
        for (name in System.getProperties().stringPropertyNames().filter { it.startsWith("portal.extra.") }) {
            val value = System.getProperty(name)
            if (value == "true" || value == "false") launch.putExtra(name.removePrefix("portal.extra."), value.toBoolean())
            else launch.putExtra(name.removePrefix("portal.extra."), value)
        }
        val launcher = Robolectric.buildActivity(PortalLauncherActivity::class.java, launch).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(ZDPBaseActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(ZDPBaseActivity::class.java, next).setup().get()
        val root = activity.window.decorView
        val expected = if (start == "Solutions") listOf("Getting Started", "Troubleshooting") else emptyList()
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end && !texts(root).containsAll(expected)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(root)
        println("portal start ($start) shows: $shown")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/portal-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue("shown: $shown", shown.containsAll(expected))
        // The root list asks for categories that have articles only: Release Notes has none.
        assertFalse(shown.contains("Release Notes"))
    }
}
