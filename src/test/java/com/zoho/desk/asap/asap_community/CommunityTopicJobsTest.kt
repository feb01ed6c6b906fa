package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonParser
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import portalstub.PortalStubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Community topic jobs from the start against the stand-in server: editing and deleting a topic
 * from its details' more menu, a user's Activity tab, a category's most discussed topics, the home's
 * popular topics, topic search and its sort, a topic's participants. The server's data carries over
 * between tests (name order: the topic is edited before it is deleted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CommunityTopicJobsTest {

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    /** Taps the view drawn for the UI model item [key] (its nearest clickable parent). */
    private fun tapKey(activity: Activity, key: String) {
        var view: View? = viewOf(activity, key)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("nothing clickable holds $key", view?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view drawn for the UI model item [key] on the top screen or alert (tagged with the key or its live data). */
    private fun viewOf(activity: Activity, key: String): View {
        val tag = ZPlatformUILiveData(null, key)
        fun all(v: View): List<View> = (if (v.tag == tag || v.tag == key) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Alerts show in a dialog window of their own.
        val find = { (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { all(it) } ?: emptyList()).lastOrNull() ?: all(activity.window.decorView).lastOrNull() }
        assertTrue("no view for $key", PortalHarness.idleUntil { find() != null })
        return find()!!
    }

    /** The input showing [text]. */
    private fun inputWith(view: View, text: String): EditText? = when {
        view is EditText && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { inputWith(view.getChildAt(it), text) }
        else -> null
    }

    /** The last web view drawn (the top screen's). */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).mapNotNull { webViewIn(view.getChildAt(it)) }.lastOrNull()
        else -> null
    }

    /** Types into an editor page: the page reports its content through its script interface. */
    private fun type(editor: WebView, text: String) {
        val page = shadowOf(editor).getJavascriptInterface("ZDWebViewNativeHandler")
        page.javaClass.getMethod("onContentChanged", String::class.java).invoke(page, text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [text] in a sheet, letting the sheet open and close (its slide and delays move the looper's clock). */
    private fun choose(activity: Activity, text: String) {
        settle()
        PortalHarness.tapText(activity, text)
        settle()
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** The server's answer to GET [path] under the portal's API: status and body. */
    private fun get(path: String): Pair<Int, String> {
        val c = URL("http://127.0.0.1:$port/portal/api/$path").openConnection() as HttpURLConnection
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return c.responseCode to body
    }

    @Test
    fun announcementIsReadAloudAndFoundInPage() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(activity, "Recent")
        tapKey(activity, "zpsearchicon")
        (viewOf(activity, "zpsearcheditfield") as TextView).text = "Welcome"
        PortalHarness.tapText(activity, "Welcome to the community")
        PortalHarness.tapText(activity, "Listen")
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertTrue(PortalHarness.idleUntil { engine.spokenTextList.contains("Welcome to the community") })
        tapKey(activity, "zpTtsPlayIcon")
        assertTrue("not paused", engine.isStopped)
        tapKey(activity, "zpTtsCancelIcon")
        PortalHarness.awaitTexts(activity, "Listen")
        // Find in page, from the share menu: the page's script counts the word (Robolectric runs
        // none), so the page answers as its script does.
        tapKey(activity, "zpShareHolder")
        choose(activity, "Find in page")
        (viewOf(activity, "zpInArticleSearchInput") as EditText).setText("in")
        val page = webViewIn(activity.window.decorView)!!
        val count = { index: Int ->
            assertEquals("javascript:highlightMatchedWords(\"in\",$index)", shadowOf(page).lastEvaluatedJavascript)
            val bridge = shadowOf(page).getJavascriptInterface("ThreadContent")
            bridge.javaClass.getMethod("totalWordCount", Int::class.java, Int::class.java).invoke(bridge, Regex("in").findAll("Read the guidelines before posting.").count(), 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        count(0)
        PortalHarness.awaitTexts(activity, "1/2")
        tapKey(activity, "zpDownItemIcon")
        count(1)
        PortalHarness.awaitTexts(activity, "2/2")
    }

    @Test
    fun activityTabOfAUser() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.tapText(activity, "Categories")
        PortalHarness.tapText(activity, "General")
        PortalHarness.tapText(activity, "1 follower")
        PortalHarness.tapText(activity, "Dana Reyes")
        PortalHarness.awaitTexts(activity, "Dana Reyes", "Level 1")
        choose(activity, "Activity")
        val pager = pagerIn(activity.window.decorView)!!
        assertTrue(PortalHarness.idleUntil { pager.currentItem == 1 })
        // Its page, the user's activity screen, is up.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        assertTrue(PortalHarness.idleUntil {
            all((activity as FragmentActivity).supportFragmentManager.fragments).any { it.isResumed && (it as? ScreenFragment)?.zpScreen?.uid == "communityActivityScreen" }
        })
    }

    private fun pagerIn(view: View): ViewPager2? = when (view) {
        is ViewPager2 -> view
        is ViewGroup -> (0 until view.childCount).mapNotNull { pagerIn(view.getChildAt(it)) }.lastOrNull()
        else -> null
    }

    @Test
    fun moreMenuEditorOpensTheAttachmentsAndAsksBeforeDiscarding() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1512")
        PortalHarness.awaitTexts(activity, "Dark mode for the app")
        tapKey(activity, "zpMoreIcon")
        choose(activity, "Edit")
        tapKey(activity, "zpmore")
        choose(activity, "Add attachment")
        // the attachment screen is up; its Done brings the editor back
        tapKey(activity, "zpDoneLabel")
        type(webViewIn(activity.window.decorView)!!, "Not for now.")
        activity.onBackPressed()
        assertTrue("no alert", PortalHarness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(PortalHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Discard your changes?"))
        tapKey(activity, "zpOk")
        assertTrue("editor still open", PortalHarness.idleUntil { inputWith(activity.window.decorView, "Dark mode for the app") == null })
    }

    @Test
    fun moreMenuEditsATopic() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1512")
        PortalHarness.awaitTexts(activity, "Dark mode for the app")
        tapKey(activity, "zpMoreIcon")
        choose(activity, "Edit")
        // The editor opens filled with the topic.
        assertTrue(PortalHarness.idleUntil { inputWith(activity.window.decorView, "Dark mode for the app") != null })
        inputWith(activity.window.decorView, "Dark mode for the app")!!.setText("Dark mode for the whole app")
        type(webViewIn(activity.window.decorView)!!, "Also for the widgets.")
        tapKey(activity, "zpsend")
        assertTrue("not saved", PortalHarness.idleUntil { get("communityTopics/1512").second.contains("Dark mode for the whole app") })
        val (status, topic) = get("communityTopics/1512")
        assertEquals(200, status)
        assertTrue(topic, topic.contains("Also for the widgets."))
        // The editor closes and the details show the new title.
        assertTrue(PortalHarness.idleUntil { inputWith(activity.window.decorView, "Dark mode for the whole app") == null })
        PortalHarness.awaitTexts(activity, "Dark mode for the whole app")
    }

    @Test
    fun moreMenuThenDeletesATopic() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1512")
        PortalHarness.awaitTexts(activity, "Dana Reyes")
        tapKey(activity, "zpMoreIcon")
        choose(activity, "Delete")
        tapKey(activity, "zpOk")
        assertTrue("still on the server", PortalHarness.idleUntil { get("communityTopics/1512").first == 404 })
    }

    @Test
    fun shareHandsTheTopicsAddressToAShareIntent() {
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1511")
        PortalHarness.awaitTexts(activity, "Best place for the router?")
        tapKey(activity, "zpShareHolder")
        choose(activity, "Share")
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("no share started", started)
        val share = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://help.example.com/portal/en/community/topic/best-place-for-the-router", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test @Config(qualifiers = "w360dp-h2400dp")
    fun categoryShowsItsMostDiscussedTopics() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.tapText(activity, "Categories")
        PortalHarness.tapText(activity, "General")
        PortalHarness.awaitTexts(activity, "Announcements")
        // The sections follow the sub categories: a tall screen shows them.
        PortalHarness.awaitTexts(activity, "Most discussed topics", "Best place for the router?")
    }

    @Test
    fun searchWithinTopicsThenSorted() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(activity, "Recent")
        tapKey(activity, "zpsearchicon")
        (viewOf(activity, "zpsearcheditfield") as TextView).text = "the"
        val found = { PortalHarness.texts(activity.window.decorView).filter { it == "Best place for the router?" || it == "Welcome to the community" }.takeLast(2) }
        assertTrue(PortalHarness.idleUntil { found() == listOf("Best place for the router?", "Welcome to the community") })
        tapKey(activity, "zpSortHolder")
        choose(activity, "Oldest first")
        // The results come again, the oldest first.
        assertTrue("shown: " + PortalHarness.texts(activity.window.decorView), PortalHarness.idleUntil { found() == listOf("Welcome to the community", "Best place for the router?") })
    }

    @Test @Config(qualifiers = "w360dp-h2400dp")
    fun stickyPostRelatedArticleAndAttachmentOfATopicOpen() {
        // The attachment util is process-wide and keeps the context of the test that made it first.
        ZDPAttachmentUtil::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1519")
        // The lists fill after the page: the clock moves so that they lay out.
        PortalHarness.idleUntil { settle(); PortalHarness.texts(activity.window.decorView).contains("Creating your account") }
        PortalHarness.awaitTexts(activity, "account-checklist.txt", "Welcome to the community", "Account setup checklist", "Creating your account")
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val shown = { all((activity as FragmentActivity).supportFragmentManager.fragments).filter { it.isResumed }.mapNotNull { (it as? ScreenFragment)?.zpScreen?.uid } }
        PortalHarness.tapText(activity, "Welcome to the community")
        assertTrue(PortalHarness.idleUntil { shown().count { it == "communityTopicDetailScreen" } == 2 })
        activity.onBackPressed()
        PortalHarness.tapText(activity, "Creating your account")
        assertTrue(PortalHarness.idleUntil { "kbArticleDetailScreen" in shown() })
        activity.onBackPressed()
        PortalHarness.tapText(activity, "account-checklist.txt")
        // The preview opens on the attachment: its document page shows.
        assertTrue(PortalHarness.idleUntil { PortalHarness.findKey(activity.window.decorView, "documentPreviewButton") != null })
    }

    @Test
    fun addTicketUnderATopicOpensTheForm() {
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1513")
        PortalHarness.awaitTexts(activity, "Welcome to the community")
        // The topic's page reports its content loaded, as its script does; Add Ticket shows then.
        val page = webViewIn(activity.window.decorView)!!
        shadowOf(page).webViewClient.onPageFinished(page, "file:///android_asset")
        val native = shadowOf(page).getJavascriptInterface("ZDWebViewNativeHandler")
        native.javaClass.getMethod("onContentLoaded", String::class.java).invoke(native, "Read the guidelines before posting.")
        PortalHarness.tapText(activity, "Add Ticket")
        choose(activity, "Support")
        PortalHarness.awaitTexts(activity, "Subject", "Priority")
    }

    @Test
    fun participantsOfATopic() {
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1511")
        PortalHarness.tapText(activity, "View")
        PortalHarness.awaitTexts(activity, "Participants", "Lee Chen", "Dana Reyes")
    }

    @Test
    fun widgetOfPopularTopicsOnTheHomeThenAll() {
        // The same server with a popular-topics widget, last on the home page, and six topics: the
        // topic widgets show five and a "Show more". (Runs last: the server starts afresh.)
        val data = JsonParser.parseString(File("stubs/server/portal-data.json").readText()).asJsonObject
        data.getAsJsonArray("widgets").add(JsonParser.parseString(
            """{"id": "1605", "name": "Popular topics", "type": "POPULAR_TOPICS", "order": "5", "configuration": {"showName": true}}"""))
        listOf("1515" to "Extra topic A", "1516" to "Extra topic B", "1517" to "Extra topic C").forEach { (id, subject) ->
            data.getAsJsonArray("topics").add(JsonParser.parseString(
                """{"id": "$id", "subject": "$subject", "content": "<p>More.</p>", "type": "DISCUSSION", "status": "PUBLISHED", "categoryId": "1502",
                   "createdTime": "2023-01-01T10:00:00.000Z", "isDraft": false, "creator": {"id": "1003", "name": "Lee Chen"}, "followerIds": [], "voterIds": []}"""))
        }
        val file = File.createTempFile("portal-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        PortalStubServer.stop()
        System.setProperty("portalstub.data", file.path)
        try {
            PortalStubServer.start(port)
            val home = PortalHarness.start(port, "home")
            val shown = { PortalHarness.texts(home.window.decorView) }
            val popular = { shown().let { it.drop(it.indexOf("Popular topics") + 1).take(3) } }
            val mostLikedFirst = listOf("Best place for the router?", "Dark mode for the app", "Welcome to the community")
            // The clock moves and the lists scroll to their ends, so the page lays out its last widget.
            PortalHarness.idleUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                lists(home.window.decorView).forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
                popular() == mostLikedFirst && shown().let { it.lastIndexOf("Show more") > it.indexOf("Popular topics") }
            }
            assertEquals(mostLikedFirst, popular())
            // Its "Show more" (the recent topics' one comes first) opens the list of them all.
            var more: View? = null
            fun last(v: View) { if (v is TextView && v.text.toString() == "Show more") more = v; (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { last(g.getChildAt(it)) } } }
            last(home.window.decorView)
            while (more != null && !more!!.isClickable) more = more!!.parent as? View
            assertTrue(more!!.performClick())
            fun screen(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull {
                if (it.tag == "communityTagsTopicListScreen") it else screen(it.childFragmentManager.fragments)
            }
            val listed = { screen((home as FragmentActivity).supportFragmentManager.fragments)?.view?.let { PortalHarness.texts(it) }.orEmpty().filter { it in mostLikedFirst } }
            assertTrue("shown: " + shown(), PortalHarness.idleUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                listed().take(2) == mostLikedFirst.take(2)
            })
        } finally {
            PortalStubServer.stop()
            System.clearProperty("portalstub.data")
            PortalStubServer.start(port)
        }
    }

    private fun lists(view: View): List<RecyclerView> = listOfNotNull(view as? RecyclerView) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
}
