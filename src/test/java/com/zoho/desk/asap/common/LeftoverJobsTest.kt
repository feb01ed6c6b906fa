package com.zoho.desk.asap.common

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalStubServer
import java.time.Duration

/** Jobs mended after they first ran: each from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LeftoverJobsTest {

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    private fun viewOf(view: View, key: String): View? = when {
        view.visibility != View.VISIBLE -> null
        (view.tag as? ZPlatformUILiveData)?.key == key -> view
        // the screen on top is drawn last
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { viewOf(view.getChildAt(it), key) }
        else -> null
    }

    private fun tapKey(activity: Activity, key: String) {
        PortalHarness.idleUntil { viewOf(activity.window.decorView, key) != null }
        assertTrue("no $key shown", viewOf(activity.window.decorView, key)?.performClick() == true)
    }

    /** Lets simulated time pass (the sheets' animations and delays) until [condition] holds or 10 s pass. */
    private fun passTimeUntil(condition: () -> Boolean): Boolean {
        repeat(100) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return condition()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    @Test
    fun menuButtonOpensTheDrawer() {
        val activity = PortalHarness.start(port, null)
        PortalHarness.awaitTexts(activity, "Getting Started")
        val screens = (activity as AppCompatActivity).supportFragmentManager.backStackEntryCount
        tapKey(activity, "zpMenu")
        val drawer = find(activity.window.decorView) { it is DrawerLayout } as DrawerLayout
        // the slide goes on at each frame drawn (computeScroll), which no test frame does by itself
        assertTrue(passTimeUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) })
        // the menu is the drawer's, not a screen pushed over the list
        assertEquals(screens, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun searchFromACategoryLooksOnlyInIt() {
        val activity = PortalHarness.start(port, "Solutions")
        PortalHarness.tapText(activity, "Troubleshooting")
        PortalHarness.awaitTexts(activity, "Router")
        tapKey(activity, "zpsearchicon")
        PortalHarness.idleUntil { viewOf(activity.window.decorView, "zpsearcheditfield") != null }
        (viewOf(activity.window.decorView, "zpsearcheditfield") as TextView).text = "sync"
        val shown = PortalHarness.awaitTexts(activity, "Fixing sync conflicts")
        // the Getting Started article on syncing is outside Troubleshooting
        assertTrue(shown.toString(), !shown.contains("Installing the cloud sync client"))
    }
}
