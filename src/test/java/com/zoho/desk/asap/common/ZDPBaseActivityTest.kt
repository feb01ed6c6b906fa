/*
 * Tests the common screens of the base activity against a PortalStubServer started once for the
 * class: the start screen with its drawer, opening a ticket from a notification, the side menu,
 * the language picker and global search. Private helpers find shown views by their UI model key,
 * tap them, and step simulated time until a condition holds. Tests that change process-wide state
 * restore it in finally blocks, because the server and these singletons outlive each test. These
 * include the submit-ticket switch, the language and the sign-in.
 */
package com.zoho.desk.asap.common

import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.view.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalStubServer
import java.time.Duration

/** ZDPBaseActivity's common screens, from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDPBaseActivityTest {

    /**
     * One server for the whole class, so every test sees the same seeded data.
     */
    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    /** The shown view the UI model's item [key] was drawn as. */
    private fun viewOf(view: View, key: String): View? = when {
        // A hidden view hides its whole subtree from the search.
        view.visibility != View.VISIBLE -> null
        (view.tag as? ZPlatformUILiveData)?.key == key -> view
        // Children are searched first to last, so when two shown views carry the key, the one in
        // the earliest child is returned.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewOf(view.getChildAt(it), key) }
        else -> null
    }

    private fun tapKey(activity: Activity, key: String) {
        // Waits for the view, then looks it up again to tap it.
        PortalHarness.idleUntil { viewOf(activity.window.decorView, key) != null }
        val view = viewOf(activity.window.decorView, key)
        assertNotNull("no $key shown", view)
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view!!.performClick())
    }

    /** Lets simulated time pass (the sheets' animations and delays) until [condition] holds or 10 s pass. */
    private fun passTimeUntil(condition: () -> Boolean): Boolean {
        // At most 100 rounds of 100 ms simulated time, which is the 10 s limit. The 20 ms real
        // sleep in each round lets other threads post their results.
        repeat(100) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * Unlike viewOf, hidden views are also checked and searched.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    @Test
    fun startOpensTheDrawerScreenWithTheKbCategoryList() {
        val activity = PortalHarness.start(port, null)
        PortalHarness.awaitTexts(activity, "Help Center", "Getting Started", "Troubleshooting")
        assertNotNull(find(activity.window.decorView) { it is DrawerLayout })
    }

    @Test
    fun startFromOneTicketsNotificationOpensThatTicket() {
        // Sign in first, since a ticket can only be opened for a signed-in user.
        PortalHarness.signIn(port)
        // singleNotif with a ticket id and number makes the tickets screen go straight to that
        // ticket's details.
        val activity = PortalHarness.start(port, "tickets", "singleNotif" to true, "ticketId" to "1302", "ticketNumber" to "102")
        PortalHarness.awaitTexts(activity, "Invoice for April is missing", "Conversation", "Properties")
    }

    @Test
    fun sideMenuListsTheModulesTheSettingsEnable() {
        // Process-wide switch, turned off only for this test and restored in finally.
        DeskCommonUtil.getInstance().submitTicketEnabled = false
        try {
            val activity = PortalHarness.start(port, "Solutions")
            PortalHarness.awaitTexts(activity, "Getting Started")
            tapKey(activity, "zpMenu")
            // the drawer slides open at each frame drawn (computeScroll), which no test frame does by itself
            (find(activity.window.decorView) { it is DrawerLayout } as DrawerLayout).let { d -> passTimeUntil { d.computeScroll(); PortalHarness.texts(activity.window.decorView).contains("Community") } }
            // the menu's rows: the knowledge base (under the top bar's own title) and the community
            val shown = PortalHarness.awaitTexts(activity, "Community")
            // One "Help Center" is the top bar's title and one is the menu row for the knowledge
            // base, so at least two are expected.
            assertTrue(shown.toString(), shown.count { it == "Help Center" } >= 2)
            // submitting tickets is switched off (My Tickets shows only to a signed-in user)
            assertFalse(shown.toString(), shown.contains("Add Ticket"))
        } finally {
            DeskCommonUtil.getInstance().submitTicketEnabled = true
        }
    }

    @Test
    fun languagePickerShowsTheLanguagesAndHandsBackTheChosenOne() {
        try {
            val activity = PortalHarness.start(port, null)
            PortalHarness.awaitTexts(activity, "Getting Started", "English")
            tapKey(activity, "zpLanguageHolder")
            PortalHarness.awaitTexts(activity, "English", "French")
            PortalHarness.tapText(activity, "French")
            // the sheet closes, the chosen language is the portal's now and the screen under it names it, without a restart by hand
            assertTrue(passTimeUntil { viewOf(activity.window.decorView, "zpLanguageHolder")?.let { PortalHarness.texts(it) } == listOf("French") })
            // The SDK's language becomes the French code.
            assertEquals("fr", DeskCommonUtil.getInstance().language)
        } finally {
            // Clears the chosen language so later tests start in the default one.
            DeskCommonUtil.getInstance().setLanguage(null)
            // no later screen is told of a change it never saw
            DeskCommonUtil.getInstance().localeChanged = false
        }
    }

    /** From the start (the KB categories), opens global search and types [word]. */
    private fun searchFromTheStart(word: String): Activity {
        val activity = PortalHarness.start(port, null)
        PortalHarness.awaitTexts(activity, "Getting Started")
        tapKey(activity, "zpsearchicon")
        PortalHarness.idleUntil { viewOf(activity.window.decorView, "zpsearcheditfield") != null }
        (viewOf(activity.window.decorView, "zpsearcheditfield") as TextView).text = word
        return activity
    }

    @Test
    fun globalSearchFindsAnArticleAndATopicByAWord() {
        val activity = searchFromTheStart("router")
        PortalHarness.awaitTexts(activity, "How to reset your router", "Router lights explained")
        PortalHarness.tapText(activity, "Community")
        PortalHarness.awaitTexts(activity, "Best place for the router?")
    }

    @Test
    fun globalSearchAllTabListsTheArticleTopicAndTicketAndOpensEach() {
        PortalHarness.signIn(port)
        try {
            val activity = searchFromTheStart("router")
            PortalHarness.tapText(activity, "All")
            // one request for every module the tabs show
            PortalHarness.awaitTexts(activity, "How to reset your router", "Best place for the router?", "Router keeps restarting")
            // a word that matches nothing: the state shows, and the frame it shows in hides the rows for "router"
            (viewOf(activity.window.decorView, "zpsearcheditfield") as TextView).text = "zzqx"
            PortalHarness.awaitTexts(activity, "No matching results")
            var frame = PortalHarness.findText(activity.window.decorView, "No matching results")!!
            // Climbs from the text to the error wrapper; this throws if no ancestor has that id.
            while (frame.id != R.id.z_platform_error_wrapper) frame = frame.parent as View
            // An opaque frame is what keeps the earlier rows from showing through.
            assertEquals(PixelFormat.OPAQUE, frame.background?.opacity)
            val (rowShows, frameShows) = Rect() to Rect()
            // A row that is not shown at all passes. A row that is still shown must lie inside the
            // frame's visible area.
            if (PortalHarness.findText(activity.window.decorView, "Best place for the router?")?.getGlobalVisibleRect(rowShows) == true) {
                assertTrue("$rowShows not under $frameShows", frame.getGlobalVisibleRect(frameShows) && frameShows.contains(rowShows))
            }
            (viewOf(activity.window.decorView, "zpsearcheditfield") as TextView).text = "router"
            PortalHarness.awaitTexts(activity, "How to reset your router", "Router keeps restarting")
            PortalHarness.tapText(activity, "How to reset your router")
            PortalHarness.awaitTexts(activity, "Sam Ortiz", "reset-steps.txt")
            activity.onBackPressed()
            PortalHarness.tapText(activity, "Router keeps restarting")
            PortalHarness.awaitTexts(activity, "Conversation", "My router restarts every hour.")
        } finally {
            // Signs out so later tests in the class start signed out.
            ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication()).logout()
        }
    }

    @Test
    fun globalSearchSortsTheFoundTicketsByTheChosenOption() {
        PortalHarness.signIn(port)
        try {
            // "st" matches both seeded tickets, since "Router keeps restarting" and "Cloud sync
            // stopped" each contain it.
            val activity = searchFromTheStart("st")
            PortalHarness.tapText(activity, "My Tickets")
            PortalHarness.awaitTexts(activity, "Relevance", "Cloud sync stopped")
            // the tickets page: the sort header's nearest parent that holds the found rows
            val page = generateSequence(viewOf(activity.window.decorView, "zpSortHolder")) { it.parent as? View }
                .first { PortalHarness.findText(it, "Cloud sync stopped") != null }
            // Only the two ticket titles are kept, in the order they are shown on the page.
            val found = { PortalHarness.texts(page).filter { it == "Router keeps restarting" || it == "Cloud sync stopped" } }
            // Relevance order lists the router ticket first.
            assertEquals(listOf("Router keeps restarting", "Cloud sync stopped"), found())
            tapKey(activity, "zpSortHolder")
            // Tapping the sort header opens the options sheet, which shows once its animation has
            // passed.
            assertTrue(passTimeUntil { PortalHarness.texts(activity.window.decorView).contains("Modified time") })
            PortalHarness.tapText(activity, "Modified time")
            // the tickets come again, the last modified first
            assertTrue("shown: ${found()}", passTimeUntil { found() == listOf("Cloud sync stopped", "Router keeps restarting") })
        } finally {
            // Signs out even when an assertion failed.
            ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication()).logout()
        }
    }
}
