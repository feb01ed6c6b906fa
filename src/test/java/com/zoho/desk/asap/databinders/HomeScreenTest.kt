/*
 * Checks the home screen, started through PortalHarness.start with "home", against
 * PortalStubServer, covering which widgets and texts it shows and where taps lead. setUp clears
 * the process-wide home database and repository singletons and starts a server on a new port. Two
 * tests restart the server on an edited copy of stubs/server/portal-data.json, named through the
 * portalstub.data system property, which tearDown clears. The local awaitTexts moves the main
 * looper's clock while it waits, so list items laid out later get the chance to appear. Screens
 * are found by fragment tag, searching child fragment managers depth first.
 */
package com.zoho.desk.asap.databinders

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.localdata.ZDPHomeDatabase
import com.zoho.desk.asap.repositorys.ASAPHomeRepository
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import portalstub.PortalStubServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The home screen from the start (onLangChanged = home) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h2000dp")
class HomeScreenTest {

    /**
     * The port the server answered on; tests that restart the server replace it.
     */
    private var port = 0

    @Before
    fun setUp() {
        // The home store and repository are process-wide; each start here is a fresh install.
        ZDPHomeDatabase.instance = null
        ASAPHomeRepository.instance = null
        // Start is given 0, and the returned port is what the harness connects to.
        port = PortalStubServer.start(0)
    }

    @After
    fun tearDown() {
        PortalStubServer.stop()
        // Cleared so a later start does not read a temporary data file left by a test that set it.
        System.clearProperty("portalstub.data")
    }

    /** Like PortalHarness.awaitTexts, with the clock moving on so the list lays out what comes later. */
    private fun awaitTexts(activity: Activity, vararg expected: String): List<String> {
        PortalHarness.idleUntil {
            // Each round moves the main looper's clock on by 20 ms, which lets posted and delayed
            // work run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            PortalHarness.texts(activity.window.decorView).containsAll(expected.toList())
        }
        // The harness check runs last and returns the shown texts, so a wait that timed out still
        // fails with its message.
        return PortalHarness.awaitTexts(activity, *expected)
    }

    @Test
    fun homeShowsHeaderAndTheServersWidgets() {
        val home = PortalHarness.start(port, "home")
        awaitTexts(home, "Welcome", "How can we help you today?", "Most viewed articles",
            "Router lights explained", "Recent topics", "Dark mode for the app")
    }

    @Test
    fun tappingAnArticleWidgetItemOpensTheArticle() {
        val home = PortalHarness.start(port, "home")
        awaitTexts(home, "Router lights explained")
        PortalHarness.tapText(home, "Router lights explained")
        // Depth-first: returns the first fragment tagged kbArticleDetailScreen at any level, or
        // null when none is attached yet.
        fun screen(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull {
            if (it.tag == "kbArticleDetailScreen") it else screen(it.childFragmentManager.fragments)
        }
        // The article opens in the drawer host, over the home: its screen shows the article's title.
        val shown = { screen((home as FragmentActivity).supportFragmentManager.fragments)?.view?.let { PortalHarness.texts(it) }.orEmpty() }
        PortalHarness.idleUntil {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            shown().contains("Router lights explained")
        }
        // idleUntil's result is ignored above, so the assertion repeats the check and reports what
        // the screen showed.
        assertTrue("article screen shows: ${shown()}", shown().contains("Router lights explained"))
    }

    @Test
    fun widgetWhoseCallFailsIsLeftOut() {
        // A server whose articles can't be read: the articles widget's call fails.
        val data = JsonParser.parseString(File("stubs/server/portal-data.json").readText()).asJsonObject
        // Replacing the kbArticles array with a plain string makes the server's article data
        // unusable, so only that widget's call fails.
        data.addProperty("kbArticles", "unreadable")
        val file = File.createTempFile("portal-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // The server is stopped, the property set, then started again so the new start reads the
        // edited file.
        PortalStubServer.stop()
        System.setProperty("portalstub.data", file.path)
        port = PortalStubServer.start(0)

        val home = PortalHarness.start(port, "home")
        // Waiting for another widget's texts first makes sure the home has loaded before absence
        // is checked.
        val shown = awaitTexts(home, "Recent topics", "Dark mode for the app")
        assertFalse("shown: $shown", shown.contains("Most viewed articles"))
    }

    @Test
    fun showMoreOfAnArticleWidgetListsItsArticles() {
        // A sixth article, the least viewed: the widget shows five and "Show more".
        val data = JsonParser.parseString(File("stubs/server/portal-data.json").readText()).asJsonObject
        val articles = data.getAsJsonArray("kbArticles")
        // A copy of the second article with a new id, title and permalink and a viewCount of 10.
        articles.add(articles[1].asJsonObject.deepCopy().apply {
            addProperty("id", "1416"); addProperty("title", "Updating the router firmware")
            addProperty("permalink", "updating-the-router-firmware"); addProperty("viewCount", "10")
        })
        val file = File.createTempFile("portal-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        PortalStubServer.stop()
        System.setProperty("portalstub.data", file.path)
        port = PortalStubServer.start(0)

        val home = PortalHarness.start(port, "home")
        // The screen shows five articles and Show more; the sixth, Updating the router firmware,
        // must not be among the texts.
        assertFalse(awaitTexts(home, "Fixing sync conflicts", "Show more").contains("Updating the router firmware"))
        PortalHarness.tapText(home, "Show more")
        fun screen(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull {
            if (it.tag == "kbArticleListScreen") it else screen(it.childFragmentManager.fragments)
        }
        val listed = { screen((home as FragmentActivity).supportFragmentManager.fragments)?.view?.let { PortalHarness.texts(it) }.orEmpty() }
        // The list screen must show both an article from before and the added one.
        assertTrue("listed: ${listed()}", PortalHarness.idleUntil {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            listed().containsAll(listOf("Creating your account", "Updating the router firmware"))
        })
    }
}
