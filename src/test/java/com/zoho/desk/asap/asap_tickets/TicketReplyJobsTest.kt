/*
 * Drives ticket-detail jobs end to end under Robolectric. Each test signs in against a
 * PortalStubServer, opens the ticketDetails screen for a seeded ticket, and acts through the UI by
 * model keys and shown texts. It then checks the outcome by asking the server itself through
 * ZDPortalTicketsAPI. UI helpers (typeInEditor, attachFile, tapTopmost, editor, firstOf) find
 * views in the window's tree and act on them. Server helpers turn each async callback into a plain
 * value by idling until it arrives. The server, the ZDPAttachmentUtil singleton and the cached
 * ticket forms are reset around every test, so one test's uploads and forms are not seen by the
 * next.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAttachmentsList
import com.zoho.desk.asap.api.response.ASAPConfiguration
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.api.response.TicketConversation
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.CommunityCommentJobsTest
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import portalstub.PortalStubServer

/** Reply, comment, property and attachment jobs of a ticket, from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TicketReplyJobsTest {

    /**
     * Port reported by PortalStubServer.start, set anew before every test and handed to each
     * PortalHarness call so the SDK talks to this server.
     */
    private var port = 0

    @Before
    fun startServer() {
        // Started per test (@Before rather than @BeforeClass), unlike the other test classes,
        // because these tests change the ticket's conversation and properties on the server.
        port = PortalStubServer.start(0)
        // The attachment util is process-wide and keeps the context of the test that made it first.
        ZDPAttachmentUtil::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** The ticket forms a job loaded stay cached process-wide; the next job loads its server's own. */
    @After
    fun stopServer() {
        PortalStubServer.stop()
        TicketUtil.getInstance().getAPIRepoInstance(RuntimeEnvironment.getApplication()).ticketFormCache.clear()
    }

    /**
     * Two files are attached so that the reply is shown to carry more than one.
     */
    @Test
    fun replyCarriesAnAttachedFile() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting")
        PortalHarness.tapKey(activity, "zpreplyParentHolder")
        // The editor page reports its content as HTML, so the text is given as markup.
        typeInEditor(activity, "<div>Log attached.</div>")
        attachFile(activity, "router-log", "uptime 59 min, then reboot")
        attachFile(activity, "router-config", "dhcp on")
        PortalHarness.tapKey(activity, "zpsend")
        // createTempFile appends random digits and ".txt" to each prefix, giving a name such as
        // "router-log12345.txt", so the names are matched with contains rather than equality.
        assertTrue("attachments on the server", PortalHarness.idleUntil { serverAttachments("1301").let { it.contains("router-log") && it.contains("router-config") } })
        // The result is ignored here; the assertion below carries the failure message with every
        // text shown.
        PortalHarness.idleUntil { PortalHarness.texts(activity.window.decorView).any { it.startsWith("router-log") } }
        val shown = PortalHarness.texts(activity.window.decorView)
        // startsWith for the same generated suffix on the file name.
        assertTrue("shown: $shown", shown.any { it.startsWith("router-log") })
    }

    @Test
    fun commentCarriesAnAttachedFile() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting")
        PortalHarness.tapKey(activity, "zpcommentParentHolder")
        typeInEditor(activity, "<div>Photo of the lights.</div>")
        // With nothing attached yet, the attachment screen says so.
        PortalHarness.tapKey(activity, "zpattachment")
        PortalHarness.awaitTexts(activity, "No attachments")
        // Leaving the empty attachment screen returns to the comment editor with nothing attached.
        activity.onBackPressed()
        attachFile(activity, "router-lights", "power on, wan blinking")
        PortalHarness.tapKey(activity, "zpsend")
        // The comment's attachment is looked for in the conversation the server answers, not in
        // the ticket's attachment list.
        assertTrue("attachment on the server", PortalHarness.idleUntil { serverConversation("1301").contains("router-lights") })
    }

    @Test
    fun editedPropertyReachesTheServer() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        // Properties is a tab of the details screen, and the edit button is reached only from it.
        PortalHarness.tapText(activity, "Properties")
        PortalHarness.tapKey(activity, "zpEditTicketParentHolder")
        PortalHarness.awaitTexts(activity, "Priority", "High")
        // tapTopmost picks the last drawn "Priority", which is the one in the edit sheet rather
        // than any label under it.
        tapTopmost(activity, "Priority")
        tapTopmost(activity, "Low")
        PortalHarness.tapKey(activity, "zpsend")
        // Passes only once the server's ticket reports the new priority, so it confirms the save
        // rather than just a change shown on screen.
        assertTrue("priority on the server", PortalHarness.idleUntil { serverTicket("1301").priority == "Low" })
    }

    @Test
    fun replyAddsACcContactToTheTicket() {
        // a portal that allows CC on tickets, and a layout whose CC field may be edited
        val store = PortalStubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        // db is the live JsonObject the server answers from, so changes made here take effect
        // without restarting it.
        val db = store.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(store) as JsonObject
        val config = db.getAsJsonObject("config").apply { addProperty("isCCTicketsEnabled", true) }
        // Adds an editable Multiselect CC field to the first ticket form, which the reply editor
        // then shows as an address input.
        db.getAsJsonArray("ticketForm")[0].asJsonObject.getAsJsonArray("fields").add(JsonParser.parseString(
            """{"id": "1249", "apiName": "secondaryContacts", "displayLabel": "CC", "type": "Multiselect"}"""))
        PortalHarness.signIn(port)
        // the SDK syncs a portal's set-up once a process: this job's set-up is taken as synced
        val prefs = ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication())
        prefs.saveASAPConfiguration(Gson().fromJson(config, ASAPConfiguration::class.java))
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting")
        PortalHarness.tapKey(activity, "zpreplyParentHolder")
        var cell: View? = null
        // The lambda keeps the last lookup in cell, so after the wait cell holds the first shown
        // AutoCompleteTextView, if any.
        PortalHarness.idleUntil { cell = firstOf(activity.window.decorView) { it is AutoCompleteTextView }; cell != null }
        // The cast throws if the wait ran out without finding the input, so that case fails here.
        val input = cell as AutoCompleteTextView
        input.setText("lee@example.com")
        // The Done action submits the typed address; the server resolves it to a contact, whose
        // name is then awaited.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        PortalHarness.awaitTexts(activity, "Lee Chen")
        typeInEditor(activity, "<div>Copying Lee.</div>")
        PortalHarness.tapKey(activity, "zpsend")
        // The contact's id must be among the ticket's secondary contacts; a null list counts as
        // not yet added.
        assertTrue("CC on the server", PortalHarness.idleUntil { serverTicket("1301").secondaryContacts?.contains("1102") == true })
        // config is the same object held in the server's db, so this apply also switches CC off on
        // the server, and the saved set-up no longer enables it for later tests in the process.
        prefs.saveASAPConfiguration(Gson().fromJson(config.apply { addProperty("isCCTicketsEnabled", false) }, ASAPConfiguration::class.java))
    }

    @Test
    fun threadAttachmentIsDownloadedFromTheConversation() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1302")
        // the first thread opens by itself, its details carrying its attachments
        PortalHarness.awaitTexts(activity, "invoice-request.txt")
        PortalHarness.tapKey(activity, "zpAttachmentDownloadIcon")
        // The download asks the system for a place to save the file; a null here means no such
        // request was started.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no document asked for", asked)
        val file = java.io.File.createTempFile("invoice-request", ".txt")
        // Answers the request with the temp file's Uri, as if the user had chosen it, and the SDK
        // writes the attachment into that file.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(PortalHarness.idleUntil { file.readText().contains("Please resend the April invoice.") })
    }

    @Test
    fun commentIsEditedThenDeletedFromItsMenu() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting")
        // the comment is the newest row, its menu the first shown
        PortalHarness.tapKey(activity, "zpmore")
        // Edit is taken from the menu sheet, which is drawn over the conversation list.
        tapTopmost(activity, "Edit")
        typeInEditor(activity, "<div>The log comes with the next reply.</div>")
        PortalHarness.tapKey(activity, "zpsend")
        assertTrue("comment edited on the server", PortalHarness.idleUntil { serverConversation("1301").contains("The log comes with the next reply.") })
        // A null editor means the edit sheet has closed after the send.
        assertTrue("editor still open", PortalHarness.idleUntil { editor(activity) == null })
        PortalHarness.tapKey(activity, "zpmore")
        tapTopmost(activity, "Delete")
        // zpOk confirms the delete in the alert that Delete brings up.
        PortalHarness.tapKey(activity, "zpOk")
        assertTrue("comment still on the server", PortalHarness.idleUntil { !serverConversation("1301").contains("The log comes with the next reply.") })
    }

    /**
     * The ContentWebView shadow records what the editor's WebView is given to show, so the draft
     * text can be read back.
     */
    @Test @Config(shadows = [CommunityCommentJobsTest.ContentWebView::class])
    fun draftReplyOpensInTheEditorWithItsText() {
        PortalHarness.signIn(port)
        var saved = false
        // The draft is created through the API before the screen opens, so the conversation
        // already lists it with its own menu.
        ZDPortalTicketsAPI.addThread(object : ZDPortalCallback.ThreadDetailsCallback {
            override fun onThreadDetailsCallback(ticketThread: TicketThread) { saved = true }
            override fun onException(e: ZDPortalException) = fail(e.errorMsg)
        }, "1301", hashMapOf("content" to "<div>Draft: the log follows.</div>", "isDraft" to true), null)
        // Opening the screen before the draft is saved could list the conversation without it.
        assertTrue("draft saved", PortalHarness.idleUntil { saved })
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting")
        PortalHarness.tapKey(activity, "zpmore")
        tapTopmost(activity, "Edit draft")
        // the editor's page gets the draft once it has loaded
        val shown = { editor(activity)?.let { w ->
            val page = Shadow.extract<CommunityCommentJobsTest.ContentWebView>(w)
            // Robolectric loads no page, so onPageFinished is fired here by hand once; until then
            // the content stays empty.
            if (page.content.isEmpty()) shadowOf(w).webViewClient?.onPageFinished(w, "file:///android_asset")
            page.content
        }.orEmpty() }
        assertTrue("editor shows: ${shown()}", PortalHarness.idleUntil { shown().contains("Draft: the log follows.") })
    }

    @Test
    fun editorsAskBeforeDiscardingTypedText() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting")
        // The same check runs for the reply editor and then the comment editor, each opened fresh
        // after the previous one closes.
        for (holder in listOf("zpreplyParentHolder", "zpcommentParentHolder")) {
            PortalHarness.tapKey(activity, holder)
            typeInEditor(activity, "<div>Not sent after all.</div>")
            activity.onBackPressed()
            // Backing out with typed text must bring up an alert rather than close the editor.
            assertTrue("no alert from $holder", PortalHarness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            assertTrue(PortalHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Discard your changes?"))
            // zpOk confirms the discard, after which the editor must be gone.
            PortalHarness.tapKey(activity, "zpOk")
            assertTrue("editor of $holder still open", PortalHarness.idleUntil { editor(activity) == null })
        }
    }

    /**
     * The shown WebView tagged with the zpeditfield model key, or null when no editor is open or
     * it is hidden; the tests use null to mean the editor has closed.
     */
    private fun editor(activity: Activity) =
        firstOf(activity.window.decorView) { it is WebView && (it.tag as? ZPlatformUILiveData)?.key == "zpeditfield" } as? WebView

    /** Attaches a new file through the attachment screen's document picker, then returns to the editor. */
    private fun attachFile(activity: Activity, name: String, text: String) {
        // Opens the attachment screen from the editor, then its Files option, which starts the
        // system document picker.
        PortalHarness.tapKey(activity, "zpattachment")
        PortalHarness.tapText(activity, "Files")
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no document asked for", asked)
        // The file is written before it is handed over, so the SDK reads real content from it.
        val file = java.io.File.createTempFile(name, ".txt").apply { writeText(text) }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // file.name is the full generated name with its random digits, so this waits for exactly
        // this file's row.
        PortalHarness.awaitTexts(activity, file.name)
        // Done leaves the attachment screen and returns to the editor with the file kept.
        PortalHarness.tapKey(activity, "zpDoneLabel")
    }

    /** Types into the editor's web view as its page would report it (the page's script calls back). */
    private fun typeInEditor(activity: Activity, html: String) {
        // The wait assigns editor on each attempt, so after it editor holds the last lookup; the
        // cast below throws if none was found.
        var editor: View? = null
        PortalHarness.idleUntil {
            editor = firstOf(activity.window.decorView) { it is WebView && (it.tag as? ZPlatformUILiveData)?.key == "zpeditfield" }
            editor != null
        }
        // The page's script reaches native code through the JavaScript interface registered under
        // this name; the test calls that object as the script would.
        val page = shadowOf(editor as WebView).getJavascriptInterface("ZDWebViewNativeHandler")
        // The call is made by reflection on onContentChanged(String), so only the method's name
        // and parameter type are relied on.
        page.javaClass.getMethod("onContentChanged", String::class.java).invoke(page, html)
        // Ten rounds of idling the main looper plus 50 ms of real time each, about half a second,
        // let work posted from other threads reach the screen.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    /** The ticket's attachments as the server answers them. */
    private fun serverAttachments(ticketId: String): String {
        var answer: String? = null
        ZDPortalTicketsAPI.getTicketAttachments(object : ZDPortalCallback.AttachmentsCallback {
            override fun onAttachmentsDownloaded(attachments: ASAPAttachmentsList) { answer = Gson().toJson(attachments) }
            // fail throws an AssertionError, so a server error stops the test rather than leaving
            // answer null.
            override fun onException(e: ZDPortalException) = fail(e.errorMsg)
        }, ticketId, null)
        // If the wait runs out, the empty string is returned, and the caller's contains check then
        // fails.
        PortalHarness.idleUntil { answer != null }
        return answer ?: ""
    }

    /** The ticket's threads and comments as the server answers them. */
    private fun serverConversation(ticketId: String): String {
        var answer: String? = null
        ZDPortalTicketsAPI.getTicketConversation(object : ZDPortalCallback.TicketConversationCallback {
            override fun onConversationDownloaded(conversation: TicketConversation) { answer = Gson().toJson(conversation) }
            override fun onException(e: ZDPortalException) = fail(e.errorMsg)
        }, ticketId, null, false)
        PortalHarness.idleUntil { answer != null }
        return answer ?: ""
    }

    /**
     * The ticket's details as the server answers them.
     */
    private fun serverTicket(ticketId: String): Ticket {
        var answer: Ticket? = null
        ZDPortalTicketsAPI.getTicketDetails(object : ZDPortalCallback.TicketDetailsCallback {
            override fun onTicketDetailsCallback(ticket: Ticket) { answer = ticket }
            override fun onException(e: ZDPortalException) = fail(e.errorMsg)
        }, ticketId, null)
        PortalHarness.idleUntil { answer != null }
        // Throws if no answer came before the wait ran out.
        return answer!!
    }

    /**
     * Depth-first search from view, first child first. A hidden view skips its whole subtree, and
     * a matching view is returned without looking at its children.
     */
    private fun firstOf(view: View, test: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstOf(view.getChildAt(it), test) }
        else -> null
    }

    /** Taps the last shown view with [text] (the editor lies over the details screen), then lets the sheets animate. */
    private fun tapTopmost(activity: Activity, text: String) {
        // Waiting first means at least one view shows text, so last() below has an element.
        PortalHarness.awaitTexts(activity, text)
        // Collects every shown TextView whose text is exactly text, in drawing order, so the last
        // one belongs to the sheet on top.
        fun all(v: View): List<View> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is android.widget.TextView && v.text.toString() == text -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
            else -> emptyList()
        }
        var view: View? = all(activity.window.decorView).last()
        // A label is often not clickable itself, so the search climbs to the nearest clickable
        // ancestor, such as the row holding it.
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("nothing clickable shows \"$text\"", view?.performClick() == true)
        // Twenty steps of 100 ms give two seconds of simulated time for the sheet to open or
        // close.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
    }

}
