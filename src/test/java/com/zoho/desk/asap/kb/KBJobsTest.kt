/*
 * Runs the knowledge base screens end to end through PortalHarness against one PortalStubServer
 * shared by all tests of the class and never reset between them. Screen items are found by the id
 * the renderer derives from their key's hashCode, among shown views only, and tapped with
 * performClick followed by idling the main looper. Robolectric runs no page script, so
 * RecordingWebView records every script sent to a web view. That lets pageLoaded and pageCounts
 * pick the web view holding a given text and play the page's part by calling its registered
 * ZDWebViewNativeHandler or ThreadContent bridge through reflection. Tests needing timed work move
 * the looper's clock on in 100 ms steps.
 */
package com.zoho.desk.asap.kb

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.content.Intent
import android.net.Uri
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import org.junit.AfterClass
import android.webkit.ValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import portalstub.PortalStubServer
import java.net.URL

/** The knowledge base jobs, each run from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [KBJobsTest.RecordingWebView::class])
class KBJobsTest {

    companion object {
        /**
         * Set once before the class's tests and shared by all of them.
         */
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    /**
     * Pre-order list of a view and every descendant.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** The last shown view of the screen item [key] (the renderer gives it the key's hash as id). */
    private fun viewOf(activity: Activity, key: String): View? {
        // Waits for a shown view with the id; the result is ignored, so a view that never appears
        // gives null below.
        PortalHarness.idleUntil { allViews(activity.window.decorView).any { it.id == key.hashCode() && it.isShown } }
        // lastOrNull: when several shown views carry the id, as when one screen lies over another,
        // the last in traversal order wins.
        return allViews(activity.window.decorView).lastOrNull { it.id == key.hashCode() && it.isShown }
    }

    private fun tapKey(activity: Activity, key: String) {
        // performClick returns true only when a click listener ran; a missing view also fails with
        // the key in the message.
        assertTrue("no view for $key", viewOf(activity, key)?.performClick() == true)
        // Runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openArticle(permalink: String): Activity =
        PortalHarness.start(port, "Solutions", "kbPermaLink" to permalink)

    /**
     * Reads the article straight from the server, so the test sees what the server stored rather
     * than what the screen shows.
     */
    private fun serverArticle(id: String) = URL("http://127.0.0.1:$port/portal/api/kbArticles/$id/locale/en").readText()

    @Test
    fun browseACategoryToItsArticles() {
        val activity = PortalHarness.start(port, "Solutions")
        PortalHarness.tapText(activity, "Troubleshooting")
        PortalHarness.tapText(activity, "Router")
        PortalHarness.awaitTexts(activity, "How to reset your router", "Router lights explained")
    }

    /** Web views keep every script sent to their page (the shadow keeps the last only). */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        /**
         * In call order; the page-finding code relies on this to pick the scripts sent most
         * recently.
         */
        val scripts = ArrayList<String>()

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts.add(script)
            // Calling super keeps the base shadow's own record as well.
            super.evaluateJavascript(script, callback)
        }
    }

    /**
     * The pages load as in a browser; the one given [text] (the article body) then reports its
     * content loaded through the native handler, as its script does.
     */
    private fun pageLoaded(activity: Activity, text: String) {
        val webViews = allViews(activity.window.decorView).filterIsInstance<WebView>()
        // Every web view is told its page finished, since nothing loads a page under Robolectric.
        webViews.forEach { shadowOf(it).webViewClient.onPageFinished(it, "file:///android_asset") }
        shadowOf(Looper.getMainLooper()).idle()
        // The last web view that was sent a script containing the text; if none was, the assertion
        // below fails.
        val page = webViews.lastOrNull { w -> Shadow.extract<RecordingWebView>(w).scripts.any { it.contains(text) } }
        assertNotNull("no page was given \"$text\"", page)
        val native = shadowOf(page).getJavascriptInterface("ZDWebViewNativeHandler")
        // Passes the text as the loaded content; the tests then wait for counts that show only
        // after this report.
        native.javaClass.getMethod("onContentLoaded", String::class.java).invoke(native, text)
    }

    @Test
    fun openAnArticleAndLikeIt() {
        val activity = openArticle("how-to-reset-your-router")
        PortalHarness.awaitTexts(activity, "How to reset your router", "Sam Ortiz", "reset-steps.txt")
        pageLoaded(activity, "Hold the reset button")
        // The counts the bottom bar shows once content has loaded.
        PortalHarness.awaitTexts(activity, "12", "1")
        // The like goes from 12 to 13 on screen; the server's article must then carry the same
        // count.
        tapKey(activity, "zpThumpsUpHolder")
        PortalHarness.awaitTexts(activity, "13")
        assertTrue(PortalHarness.idleUntil { serverArticle("1411").contains("\"likeCount\":\"13\"") })
    }

    @Test
    fun dislikeOpensTheFeedbackFormThatIsSent() {
        val activity = openArticle("router-lights-explained")
        // The portal set-up synced as the home screen does: the help center shows the form after a dislike.
        ZohoDeskAPIImpl.getInstance(activity).checkAndSyncASAPConfig(object : ZDPortalCallback.ASAPSyncCallback {
            override fun onASAPSyncSuccess() {}
            override fun serverHitNeeded() {}
            override fun onException(exception: ZDPortalException?) {}
        })
        assertTrue(PortalHarness.idleUntil { ZohoDeskPrefUtil.getInstance(activity).showFeedbackFormOnDislike() == "SHOW" })
        PortalHarness.awaitTexts(activity, "Router lights explained")
        pageLoaded(activity, "Green means online")
        PortalHarness.awaitTexts(activity, "5", "0")
        tapKey(activity, "zpThumpsDownHolder")
        PortalHarness.awaitTexts(activity, "Feedback", "Sorry this article did not help")
        val fields = allViews(activity.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
        fields.last().setText("Amber light is not covered")
        // The message goes in the last shown field, and a second field, when present, gets an
        // address.
        if (fields.size > 1) fields.first().setText("ann@example.com")
        tapKey(activity, "zpsend")
        // The form closes once the server has taken the feedback.
        assertTrue(PortalHarness.idleUntil { !PortalHarness.texts(activity.window.decorView).contains("Sorry this article did not help") })
    }

    /** The texts of the article's list of its category's other articles, once it shows [expected]. */
    private fun categoryList(activity: Activity, vararg expected: String): List<String> {
        // A lambda, so each call reads the list as currently shown; empty when the view is
        // missing.
        val shown = { viewOf(activity, "zpMultiChannelListView")?.let { PortalHarness.texts(it) } ?: emptyList() }
        PortalHarness.idleUntil { shown().containsAll(expected.toList()) }
        return shown()
    }

    @Test @Config(qualifiers = "w360dp-h2400dp")
    fun articleListsItsCategorysOtherArticles() {
        // the category's last article ends the list
        assertEquals(listOf("Router lights explained"), categoryList(openArticle("how-to-reset-your-router"), "Router lights explained"))
        // a longer category ends it with Show more, which lists all the category's articles
        val activity = openArticle("creating-your-account")
        // A longer category lists five other articles and then Show more, in this exact order.
        assertEquals(listOf("Installing the cloud sync client", "Setting up your profile", "Choosing a display theme",
            "Turning on notifications", "Inviting your team", "Show more"), categoryList(activity, "Show more"))
        PortalHarness.tapText(activity, "Show more")
        PortalHarness.awaitTexts(activity, "Keyboard shortcuts")
    }

    @Test
    fun articleCommentsAreListed() {
        val activity = openArticle("how-to-reset-your-router")
        PortalHarness.awaitTexts(activity, "How to reset your router")
        tapKey(activity, "zpCommentsIcon")
        PortalHarness.awaitTexts(activity, "Lee Chen")
    }

    @Test
    fun articleIsReadAloud() {
        val activity = openArticle("creating-your-account")
        PortalHarness.awaitTexts(activity, "Creating your account")
        pageLoaded(activity, "Open the app")
        // The bottom bar's counts show once the page has loaded: the text is then there to read.
        PortalHarness.awaitTexts(activity, "30", "2")
        PortalHarness.tapText(activity, "Listen")
        // The engine made when Listen was tapped; its shadow records spoken text and the stopped
        // state.
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        PortalHarness.idleUntil { engine.spokenTextList.isNotEmpty() }
        // The title is the first text spoken.
        assertEquals("Creating your account", engine.spokenTextList.firstOrNull())
        // The reading controls take the Listen button's place: pause stops the speech, play goes on, cancel ends it.
        tapKey(activity, "zpTtsPlayIcon")
        assertTrue("not paused", engine.isStopped)
        // Counted before resuming, so any new utterance shows playback went on.
        val spoken = engine.spokenTextList.size
        tapKey(activity, "zpTtsPlayIcon")
        assertTrue("not resumed", PortalHarness.idleUntil { engine.spokenTextList.size > spoken })
        tapKey(activity, "zpTtsCancelIcon")
        assertTrue("not stopped", engine.isStopped)
        PortalHarness.awaitTexts(activity, "Listen")
        // listening again after a cancel: pause still pauses
        PortalHarness.tapText(activity, "Listen")
        // Waits until speech has started again before pausing.
        PortalHarness.idleUntil { !engine.isStopped }
        tapKey(activity, "zpTtsPlayIcon")
        assertTrue("not paused after listening again", engine.isStopped)
    }

    /** The page's script counts a searched word (Robolectric runs no script): the page is asked [script], then answers [count] as its script does. */
    private fun pageCounts(activity: Activity, script: String, count: Int) {
        // The web view given the article text, chosen as pageLoaded chooses it.
        val page = allViews(activity.window.decorView).filterIsInstance<WebView>().last { w -> Shadow.extract<RecordingWebView>(w).scripts.any { it.contains("Green means online") } }
        // The last highlight script must equal the expected call exactly, so a wrong word or index
        // fails.
        assertEquals("javascript:$script", Shadow.extract<RecordingWebView>(page).scripts.last { it.contains("highlightMatchedWords") })
        val bridge = shadowOf(page).getJavascriptInterface("ThreadContent")
        // Answers with the match count and 0 as the second argument, then lets the screen update.
        bridge.javaClass.getMethod("totalWordCount", Int::class.java, Int::class.java).invoke(bridge, count, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun findInPageCountsTheMatchesAndStepsThroughThem() {
        val activity = openArticle("router-lights-explained")
        PortalHarness.awaitTexts(activity, "Router lights explained")
        pageLoaded(activity, "Green means online")
        PortalHarness.awaitTexts(activity, "5")
        tapKey(activity, "zpShareHolder")
        // Up to 30 steps of 100 ms until the sheet shows Find in page.
        repeat(30) { if (!PortalHarness.texts(activity.window.decorView).contains("Find in page")) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        PortalHarness.tapText(activity, "Find in page")
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        PortalHarness.idleUntil { PortalHarness.findKey(activity.window.decorView, "zpInArticleSearchInput") != null }
        (PortalHarness.findKey(activity.window.decorView, "zpInArticleSearchInput") as EditText).setText("means")
        // The phrase contains two lower-case "means", so the count is 2.
        val matches = Regex("means").findAll("Green means online, amber means no signal.").count()
        pageCounts(activity, "highlightMatchedWords(\"means\",0)", matches)
        // Index 0 of 2 shows as 1/2; the down arrow asks for index 1 (2/2), and the up arrow goes
        // back to 0.
        PortalHarness.awaitTexts(activity, "1/2")
        tapKey(activity, "zpDownItemIcon")
        pageCounts(activity, "highlightMatchedWords(\"means\",1)", matches)
        PortalHarness.awaitTexts(activity, "2/2")
        tapKey(activity, "zpUpItemIcon")
        pageCounts(activity, "highlightMatchedWords(\"means\",0)", matches)
        PortalHarness.awaitTexts(activity, "1/2")
        tapKey(activity, "zpCloseItemIcon")
        // Closing the search brings the Listen button back.
        PortalHarness.awaitTexts(activity, "Listen")
    }

    @Test
    fun addTicketUnderAnArticleOpensTheForm() {
        val activity = openArticle("creating-your-account")
        PortalHarness.awaitTexts(activity, "Creating your account")
        pageLoaded(activity, "Open the app")
        PortalHarness.tapText(activity, "Add Ticket")
        PortalHarness.tapText(activity, "Support")
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        PortalHarness.awaitTexts(activity, "Subject", "Priority")
    }

    @Test
    fun searchFromACategoryShowsTheMatchingArticles() {
        val activity = PortalHarness.start(port, "Solutions")
        PortalHarness.tapText(activity, "Troubleshooting")
        tapKey(activity, "zpsearchicon")
        (viewOf(activity, "zpsearcheditfield") as TextView).text = "router"
        PortalHarness.awaitTexts(activity, "How to reset your router", "Router lights explained")
    }

    @Test
    fun articleAttachmentIsDownloaded() {
        // The attachment util is process-wide and keeps the context of the test that made it first.
        com.zoho.desk.asap.common.utils.ZDPAttachmentUtil::class.java.getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.set(null, null)
        val activity = openArticle("how-to-reset-your-router")
        PortalHarness.awaitTexts(activity, "reset-steps.txt")
        tapKey(activity, "zpAttachmentDownloadIcon")
        // The download asks for a document through startActivityForResult; the test answers it
        // with a temporary file's URI.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no document asked for", asked)
        val file = java.io.File.createTempFile("reset-steps", ".txt")
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The file must end up with the attachment's contents from the server.
        assertTrue(PortalHarness.idleUntil { file.readText().contains("Hold reset for 10 seconds") })
    }

    @Test
    fun shareStartsTheShareIntent() {
        val activity = openArticle("how-to-reset-your-router")
        PortalHarness.awaitTexts(activity, "How to reset your router")
        tapKey(activity, "zpShareHolder")
        // the more-actions sheet offers share (and find in article)
        repeat(30) { if (!PortalHarness.texts(activity.window.decorView).contains("Share")) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        PortalHarness.tapText(activity, "Share")
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("no share started", started)
        // The share may be wrapped in a chooser, whose EXTRA_INTENT holds it; otherwise the
        // started intent is the share itself.
        val share = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text carries the article's permalink.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("how-to-reset-your-router"))
    }
}
