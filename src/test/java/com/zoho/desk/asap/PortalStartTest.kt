package com.zoho.desk.asap

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.zoho.accounts.clientframework.StandInSignIn
import com.zoho.desk.asap.api.activities.IAMRedirectionActivity
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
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
 * with the server's categories); system properties portal.extra.NAME add the extras that go with
 * it, and portal.signIn=EMAIL signs that account of the server in first (else the portal starts as
 * a guest). Once the screen's texts have stopped changing, they are printed and the window is drawn
 * to target/portal-start.png.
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

        // The host app's user signs in on the sign-in page, which redirects to IAMRedirectionActivity.
        System.getProperty("portal.signIn")?.let { email ->
            val redirect = StandInSignIn.signIn("com.zoho.desk.asap://signin", email, 3600)
            Robolectric.buildActivity(IAMRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup()
            assertTrue("signed in as $email", PortalHarness.idleUntil { ZohoDeskPrefUtil.getInstance(launcher).currentUserName != null })
        }

        val activity = Robolectric.buildActivity(ZDPBaseActivity::class.java, next).setup().get()
        val root = activity.window.decorView
        // The screen's content has come once the texts shown stay the same for 2 s (within 30 s).
        var shown = PortalHarness.texts(root)
        var since = System.currentTimeMillis()
        PortalHarness.idleUntil {
            val now = PortalHarness.texts(root)
            if (now != shown) { shown = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 2000
        }
        println("portal start ($start) shows: $shown")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/portal-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (start == "Solutions") assertTrue("shown: $shown", shown.containsAll(listOf("Getting Started", "Troubleshooting")))
        // The root list asks for categories that have articles only: Release Notes has none.
        assertFalse(shown.contains("Release Notes"))
    }
}
