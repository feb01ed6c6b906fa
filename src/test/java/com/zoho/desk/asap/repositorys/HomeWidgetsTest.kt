/*
 * Checks which home-page widgets the home repository reports. setUp swaps in an in-memory
 * database, stores two widgets and caches one row for each, so both start out visible. Each test
 * then changes the home configuration or runs a download callback, and reads the result back
 * through loadWidgets. tearDown clears the shared configuration so that one test's settings do not
 * carry into the next.
 */
package com.zoho.desk.asap.repositorys

import androidx.room.Room
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.localdata.ZDPHomeDatabase
import com.zoho.desk.asap.utils.HomeConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home page shows the portal's widgets that the settings enable and that have rows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeWidgetsTest {

    /**
     * Rebuilt before every test on a fresh in-memory database, so no test sees rows written by
     * another.
     */
    private lateinit var repo: ASAPHomeRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // On a device the store opens through SQLCipher; here it is Room's in-memory database.
        ZDPHomeDatabase.instance = Room.inMemoryDatabaseBuilder(context, ZDPHomeDatabase::class.java).allowMainThreadQueries().build()
        // The repository is created after the database instance is replaced, so its homeDatabase
        // is the in-memory one.
        repo = ASAPHomeRepository(context)
        // widget() derives each id from the type, e.g. "RECENT_TOPICS" becomes widgetId
        // "recent_topics" while type and name stay "RECENT_TOPICS".
        repo.homeDatabase.homeWidgetStore().insertAll(listOf(widget("MOST_VIEWED_ARTICLES"), widget("RECENT_TOPICS")))
        // One cached article under the MOST_VIEWED_ARTICLES key gives that widget a row to show.
        repo.cacheArticles(listOf(KBArticleEntity().apply { id = "a1"; title = "Reset a password" }), "MOST_VIEWED_ARTICLES")
        repo.cacheTopics(listOf(TopicEntity().apply { id = "t1"; subject = "Dark mode?" }), "RECENT_TOPICS")
    }

    @After
    fun tearDown() {
        // HomeConfigManager is a singleton, so the kbEnabled = false config set in one test would
        // otherwise stay in force for the tests after it.
        HomeConfigManager.getInstance().setCurrentConfig(null)
    }

    @Test
    fun settingsDecideWhichWidgetsShow() {
        assertEquals(listOf("MOST_VIEWED_ARTICLES", "RECENT_TOPICS"), shownWidgets())

        // Turning the knowledge base off drops the article widget but keeps the community one.
        HomeConfigManager.getInstance().setCurrentConfig(ZDPHomeConfiguration(kbEnabled = false))
        assertEquals(listOf("RECENT_TOPICS"), shownWidgets())
    }

    @Test
    fun widgetWhoseCallFailsIsDropped() {
        val group = ASAPDispatcherGroup().apply { enter() }
        // The group is entered first so the failure callback has an open task to settle. The test
        // then expects the article widget to be gone even though its cached row is still stored.
        MostViewedArticlesFailureCallback(repo, group).invoke(ZDPortalException("server error"))
        assertEquals(listOf("RECENT_TOPICS"), shownWidgets())
    }

    @Test
    fun noTicketsStillCompletesTheHomePage() {
        var completed = false
        // completed turns true only once the group fires its notify block, so the assertion checks
        // that an empty ticket list still settles the entered task.
        val group = ASAPDispatcherGroup().apply { enter(); notify { completed = true } }
        TicketsDownloadCallback(group, repo).onTicketsListDownloaded(TicketsList().apply { data = arrayListOf() })
        assertTrue(completed)
    }

    private fun shownWidgets(): List<String> {
        var shown = emptyList<String>()
        // The result is read right after the call, so the test relies on loadWidgets calling back
        // before it returns. Only items with the default widget pattern are counted, and their
        // uniqueId is the widget type.
        repo.loadWidgets({ items, _ -> shown = items.filter { it.patternKey == "defaultWidgetPattern" }.map { it.uniqueId } }, false)
        return shown
    }

    private fun widget(type: String) = ZDPWidgetEntity().apply { widgetId = type.lowercase(); this.type = type; name = type }
}
