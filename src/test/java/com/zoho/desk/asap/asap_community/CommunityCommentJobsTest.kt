package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import portalstub.PortalStubServer
import java.net.URL
import java.time.Duration

/**
 * The comment jobs of a topic (edit, reply, delete through a comment's more menu) from the start
 * against the stand-in server. The server's data carries over between tests, so they run in name
 * order: Dana Reyes's comment on the router topic is edited, replied to, then deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [CommunityCommentJobsTest.ContentWebView::class])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CommunityCommentJobsTest {

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun keyed(activity: Activity, key: String) = all(activity.window.decorView)
        .filter { it.tag == key || it.tag == ZPlatformUILiveData(null, key) }

    private fun tap(view: View?) {
        var v = view
        while (v != null && !v.isClickable) v = v.parent as? View
        assertTrue("nothing clickable", v?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in and opens the replies of the router topic, Dana Reyes's comment first. */
    private fun openComments(): Activity {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1511")
        PortalHarness.awaitTexts(activity, "Best place for the router?")
        assertTrue(PortalHarness.idleUntil { keyed(activity, "zpReplyHolder").isNotEmpty() })
        tap(keyed(activity, "zpReplyHolder").last())
        PortalHarness.awaitTexts(activity, "Dana Reyes")
        return activity
    }

    /** Opens the more menu of the comment whose content holds [text] and picks [choice]. */
    private fun choose(activity: Activity, text: String, choice: String) {
        assertTrue("no comment with $text", PortalHarness.idleUntil { rowOf(activity, text) != null })
        tap(all(rowOf(activity, text)!!).first { it.tag == ZPlatformUILiveData(null, "moreIconHolder") })
        PortalHarness.tapText(activity, choice)
        // The sheet slides away on the looper's clock before it hands the choice on.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** The list row whose comment content holds [text]. */
    private fun rowOf(activity: Activity, text: String): View? = keyed(activity, "zpCommentContent")
        .firstOrNull { it.visibility == View.VISIBLE && contentOf(it).contains(text) }
        ?.let { var v: View = it; while ((v.parent as View).parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View; v.parent as View }

    /** Web views keep the content last sent to their page (the shadow keeps the last script only). */
    @Implements(WebView::class)
    class ContentWebView : ShadowWebView() {
        var content = ""

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            if (script.startsWith("javascript:SET_CONTENT(")) content = script
            super.evaluateJavascript(script, callback)
        }
    }

    /** The content of the pages in [view], each page loaded as in a browser first. */
    private fun contentOf(view: View): String = all(view).filterIsInstance<WebView>().joinToString { w ->
        val page = Shadow.extract<ContentWebView>(w)
        if (page.content.isEmpty()) shadowOf(w).webViewClient?.onPageFinished(w, "file:///android_asset")
        page.content
    }

    /** Types into the comment editor's page (it reports its content through its script interface) and sends. */
    private fun typeAndSend(activity: Activity, text: String, send: Boolean = true) {
        assertTrue(PortalHarness.idleUntil { keyed(activity, "zpwebcontentview").isNotEmpty() })
        val editor = all(keyed(activity, "zpwebcontentview").last()).filterIsInstance<WebView>().first()
        val page = shadowOf(editor).getJavascriptInterface("ZDWebViewNativeHandler")
        page.javaClass.getMethod("onContentChanged", String::class.java).invoke(page, text)
        shadowOf(Looper.getMainLooper()).idle()
        if (send) tap(keyed(activity, "zpsend").last())
    }

    private fun serverComments() = URL("http://127.0.0.1:$port/portal/api/communityTopics/1511/comments").readText()

    @Test
    fun commentAttachmentOpensItsPreview() {
        // The attachment util is process-wide and keeps the context of the test that made it first.
        ZDPAttachmentUtil::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1519")
        PortalHarness.awaitTexts(activity, "Account setup checklist")
        assertTrue(PortalHarness.idleUntil { keyed(activity, "zpReplyHolder").isNotEmpty() })
        tap(keyed(activity, "zpReplyHolder").last())
        PortalHarness.tapText(activity, "setup-screen.txt")
        // The preview opens on the attachment: its document page shows.
        assertTrue(PortalHarness.idleUntil { PortalHarness.findKey(activity.window.decorView, "documentPreviewButton") != null })
    }

    @Test
    fun commentEditedShowsTheNewText() {
        val activity = openComments()
        choose(activity, "On a shelf in the hallway", "Edit")
        typeAndSend(activity, "On the top shelf of the hallway.")
        assertTrue(PortalHarness.idleUntil { serverComments().contains("On the top shelf of the hallway.") })
        assertTrue(PortalHarness.idleUntil { rowOf(activity, "On the top shelf of the hallway.") != null })
    }

    @Test
    fun commentEditorOpensTheAttachmentsAndAsksBeforeDiscarding() {
        val activity = openComments()
        choose(activity, "hallway", "Comment")
        assertTrue(PortalHarness.idleUntil { keyed(activity, "zpattachment").isNotEmpty() })
        tap(keyed(activity, "zpattachment").last())
        assertTrue("no attachment screen", PortalHarness.idleUntil { keyed(activity, "zpDoneLabel").isNotEmpty() })
        tap(keyed(activity, "zpDoneLabel").last())
        typeAndSend(activity, "Not sent after all.", send = false)
        activity.onBackPressed()
        assertTrue("no alert", PortalHarness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(PortalHarness.texts(dialog).contains("Discard your changes?"))
        tap(PortalHarness.findText(dialog, "Discard"))
        assertTrue("editor still open", PortalHarness.idleUntil { keyed(activity, "zpwebcontentview").isEmpty() })
    }

    @Test
    fun commentRepliedShowsTheReply() {
        val activity = openComments()
        choose(activity, "hallway", "Comment")
        typeAndSend(activity, "Mine sits there too.")
        assertTrue(PortalHarness.idleUntil { serverComments().contains("Mine sits there too.") })
        assertTrue(PortalHarness.idleUntil { rowOf(activity, "Mine sits there too.") != null })
    }

    @Test
    fun commentWithItsRepliesDeleted() {
        val activity = openComments()
        choose(activity, "hallway", "Delete")
        // The confirmation comes in a dialog of its own.
        assertTrue(PortalHarness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(PortalHarness.texts(dialog).contains("Delete this reply?"))
        tap(PortalHarness.findText(dialog, "Delete"))
        assertTrue(PortalHarness.idleUntil { !serverComments().contains("hallway") })
        // The list stays open without the comment and its replies.
        assertTrue(PortalHarness.idleUntil { rowOf(activity, "hallway") == null && rowOf(activity, "Thanks, moved mine there.") == null })
        assertTrue(keyed(activity, "zpaddtopic").isNotEmpty())
    }
}
