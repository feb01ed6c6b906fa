/*
 * Drives the add-topic screen through the drafts list against the local portal server. The test
 * selects and deselects a saved draft, opens it, changes its title and body, sends it, and then
 * polls the server over HTTP until the change is stored. The companion starts the server on a free
 * port once for the class, and every screen and request uses that port. Views are found by their
 * tag or by their text, and the body is typed through the editor page's script interface rather
 * than through key events.
 */
package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalStubServer
import java.net.HttpURLConnection
import java.net.URL

/** A saved draft topic opened again from the editor's drafts, edited and published, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunityDraftJobsTest {

    companion object {
        /**
         * Set by startServer before any test runs and shared by the harness calls and the direct
         * HTTP reads.
         */
        private var port = 0

        /**
         * Passing 0 lets the server pick a free port, which start returns and the tests keep for
         * every URL.
         */
        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    /** Taps the view drawn for the UI model item [key] (its nearest clickable parent). */
    private fun tapKey(activity: Activity, key: String) {
        // A view may carry the plain key or a live-data object built from it as its tag, so both
        // forms are compared with ==, which calls equals.
        val tag = ZPlatformUILiveData(null, key)
        fun all(v: View): List<View> = (if (v.tag == tag || v.tag == key) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Waits for at least one tagged view, because screens fill in as looper tasks run; if
        // idleUntil gives up, the assertion fails with the key in its message.
        assertTrue("no view for $key", PortalHarness.idleUntil { all(activity.window.decorView).isNotEmpty() })
        // Takes the last match in depth-first order, so with several screens in the tree the one
        // drawn latest is tapped.
        var view: View? = all(activity.window.decorView).last()
        // The tagged view itself may not take clicks, so the loop climbs parents until one does;
        // reaching the root leaves null and fails the next assertion.
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("nothing clickable holds $key", view?.performClick() == true)
        // Runs the tasks posted by the click, so the next step sees the screen that the tap
        // opened.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The input showing [text]. */
    private fun inputWith(view: View, text: String): EditText? = when {
        // Matches only on the exact text; a partly edited field is not found.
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
        // The page's handler object is fetched from the shadow under the name the page registers,
        // and its callback is invoked by reflection, since its class is not referenced here.
        val page = shadowOf(editor).getJavascriptInterface("ZDWebViewNativeHandler")
        page.javaClass.getMethod("onContentChanged", String::class.java).invoke(page, text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the server's body for a path under the portal API.
     */
    private fun get(path: String): String {
        val c = URL("http://127.0.0.1:$port/portal/api/$path").openConnection() as HttpURLConnection
        // For status 400 or above, HttpURLConnection throws on inputStream, so the error stream is
        // read instead. A 404 therefore still yields its body, which the assertion message shows.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    @Test
    fun draftOpenedFromDraftsEditedAndPublished() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "addTopic")
        // Opens the list of saved drafts from the editor.
        tapKey(activity, "zpdraftholder")
        // A long press selects the draft: it stays shown, the title counts the selection; a tap deselects it.
        val titled = { PortalHarness.texts(activity.window.decorView).any { it.startsWith("Draft (") } }
        PortalHarness.awaitTexts(activity, "Sync speed on slow links")
        var row: View? = PortalHarness.findText(activity.window.decorView, "Sync speed on slow links")
        // Climbs from the title text to the row that handles long presses.
        while (row != null && !row.isLongClickable) row = row.parent as? View
        assertTrue(row!!.performLongClick())
        // After the long press, the test waits until no text starting with "Draft (" is shown. The
        // tap below brings that title back, and the second tap opens the draft.
        assertTrue(PortalHarness.idleUntil { !titled() })
        PortalHarness.tapText(activity, "Sync speed on slow links")
        assertTrue(PortalHarness.idleUntil { titled() })
        PortalHarness.tapText(activity, "Sync speed on slow links")
        // The editor fills with the draft.
        assertTrue(PortalHarness.idleUntil { inputWith(activity.window.decorView, "Sync speed on slow links") != null })
        // Replaces the filled-in title so the server check below can look for the word "measured".
        inputWith(activity.window.decorView, "Sync speed on slow links")!!.setText("Sync speed on slow links, measured")
        // webViewIn takes the last web view in the tree, which is the editor's body page.
        type(webViewIn(activity.window.decorView)!!, "Ten seconds on 3G.")
        tapKey(activity, "zpsend")
        // Polls until the stored topic has the new title; on failure, the message carries the
        // server's last body.
        assertTrue("not saved: " + get("communityTopics/1514"), PortalHarness.idleUntil { get("communityTopics/1514").contains("measured") })
        val topic = get("communityTopics/1514")
        // The body text and a serialized false draft flag both have to appear, so a save that kept
        // the topic as a draft fails.
        assertTrue(topic, topic.contains("Ten seconds on 3G.") && topic.contains("\"isDraft\":false"))
    }
}
