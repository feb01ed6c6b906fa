/*
 * Drives ticket screens from their start keys through PortalHarness against a server restarted for
 * every test, then checks either the rendered texts or the server's own state. Server state is
 * read back in two ways. serverConversation and serverStatus call ZDPortalTicketsAPI and spin the
 * main looper until the callback fires, while other checks reflect into the server's private
 * store. Editor input is fed through the web view's JavaScript interface rather than typed. The
 * tickets database and the attachment util singleton are reset where their process-wide state
 * would carry into later tests.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.google.gson.Gson
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketConversation
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalStubServer
import java.io.File
import java.util.zip.ZipFile

/** Ticket details jobs from the start ("ticketDetails" with a ticketId) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TicketDetailsJobsTest {

    /**
     * Reassigned on each restart, so every test talks to its own server instance.
     */
    private var port = 0

    /** A fresh server (its seed data) for each job, so one job's replies don't move another's rows. */
    @Before
    fun startServer() { port = PortalStubServer.start(0) }

    @After
    fun stopServer() = PortalStubServer.stop()

    @Test
    fun ticketListShowsTheTicketsOfTheChosenStatus() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "tickets")
        PortalHarness.awaitTexts(activity, "Open", "Closed", "Router keeps restarting")
        PortalHarness.tapText(activity, "Closed")
        // The texts handed back here are checked below for the open-status ticket's subject.
        val shown = PortalHarness.awaitTexts(activity, "Cloud sync stopped")
        // The stored lists outlive this job; the next class's list reads its own server.
        DeskTicketsDatabase.getInstance(activity).clearAllTables()
        // The tables are cleared before this assertion, so a failing check still leaves no stored
        // list behind.
        assertFalse(shown.contains("Router keeps restarting"))
    }

    @Test @Config(qualifiers = "w360dp-h2400dp")
    fun guestsAreOfferedSubmitTicketOnlyWhenThePortalAllowsIt() {
        val offer = "Tell us about your issue and we will get back to you."
        PortalHarness.awaitTexts(PortalHarness.start(port, "home"), offer)
        // Reflects into the running server's private store to turn on the guest restriction, then
        // starts a second home screen to load the portal again with the changed preference.
        val store = PortalStubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val db = store.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(store) as com.google.gson.JsonObject
        db.getAsJsonObject("helpCenter").getAsJsonObject("preferences").getAsJsonObject("guestUserAccessRestriction").addProperty("submitTicket", true)
        val refused = PortalHarness.start(port, "home")
        // Waiting for other home sections first makes sure the screen has loaded, so a missing
        // offer means it was refused rather than not yet drawn.
        PortalHarness.awaitTexts(refused, "Recent topics", "Welcome to the community")
        assertFalse(PortalHarness.texts(refused.window.decorView).contains(offer))
    }

    @Test
    fun detailsShowTheSubjectAndTheConversation() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting", "Conversation", "Properties", "Sam Ortiz", "My router restarts every hour.")
    }

    @Test
    fun closingATicketClosesItOnTheServer() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1302")
        PortalHarness.awaitTexts(activity, "Invoice for April is missing")
        PortalHarness.tapKey(activity, "zpcloseTicketParentHolder")
        PortalHarness.tapKey(activity, "zpOk")
        // Status is polled through the tickets API, so the check reads the server and not the
        // screen.
        assertTrue("closed on the server", PortalHarness.idleUntil { serverStatus("1302") == "Closed" })
    }

    @Test @Config(qualifiers = "w360dp-h2400dp")
    fun propertiesListTheTicketsFields() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.tapText(activity, "Properties")
        PortalHarness.awaitTexts(activity, "Ticket ID", "#101", "Created on", "Product")
    }

    @Test @Config(qualifiers = "w360dp-h2400dp")
    fun propertiesShowChosenValuesCcAndAnAttachmentThatOpens() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1302")
        PortalHarness.tapText(activity, "Properties")
        val root = activity.window.decorView
        // Waits until the keyed view holds all the wanted texts, then returns it only if it does;
        // a timeout gives null, which the asserts below report with their message.
        fun row(key: String, vararg texts: String): View? {
            PortalHarness.idleUntil { PortalHarness.findKey(root, key)?.let { PortalHarness.texts(it).containsAll(texts.toList()) } == true }
            return PortalHarness.findKey(root, key)?.takeIf { PortalHarness.texts(it).containsAll(texts.toList()) }
        }
        assertNotNull("multi-select values", row("multiPickListHolder", "Platforms", "Android", "iOS"))
        val cc = row("ccFieldHolder", "Lee Chen")
        assertNotNull("CC contact", cc)
        // the ticket's attachment ends the properties (the conversation shows it too) and opens its preview
        var list: View? = cc
        var attachment: View? = null
        // Climbs from the CC row through its parents until the nearest one that contains an
        // attachment item, so the search starts within the properties list.
        while (attachment == null && list != null) { list = list.parent as? View; attachment = list?.let { PortalHarness.findKey(it, "zpAttachmentItem") } }
        assertTrue("attachment", attachment != null && PortalHarness.texts(attachment).contains("invoice-request.txt"))
        // The keyed item can sit inside the clickable row, so this walks up to the first clickable
        // ancestor before clicking.
        while (attachment != null && !attachment.isClickable) attachment = attachment.parent as? View
        assertTrue(attachment!!.performClick())
        // The preview counts as open once its document button appears anywhere in the window.
        assertTrue("preview", PortalHarness.idleUntil { PortalHarness.findKey(root, "documentPreviewButton") != null })
    }

    @Test
    fun replyReachesTheServer() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting")
        PortalHarness.tapKey(activity, "zpreplyParentHolder")
        // The content is set through the page's callback, since Robolectric's WebView runs no page
        // script.
        typeInEditor(activity, "<div>Here is the router log.</div>")
        PortalHarness.tapKey(activity, "zpsend")
        // Matches against the JSON of the whole conversation, so the text found in any thread or
        // comment passes.
        assertTrue("reply on the server", PortalHarness.idleUntil { serverConversation("1301").contains("Here is the router log.") })
    }

    @Test
    fun commentReachesTheServer() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting")
        PortalHarness.tapKey(activity, "zpcommentParentHolder")
        typeInEditor(activity, "<div>Restarted it twice today.</div>")
        PortalHarness.tapKey(activity, "zpsend")
        assertTrue("comment on the server", PortalHarness.idleUntil { serverConversation("1301").contains("Restarted it twice today.") })
    }

    @Test
    fun downloadAllWritesOneZipOfTheThreadsAttachments() {
        // The attachment util is process-wide and keeps the context of the test that made it first.
        ZDPAttachmentUtil::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1303")
        PortalHarness.awaitTexts(activity, "sync-log.txt", "sync-settings.txt")
        PortalHarness.tapText(activity, "Download all")
        // Download all first asks for a document to write into; the test takes that request
        // straight from the shadow's queue of started activities.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no document asked for", asked)
        val zip = File.createTempFile("attachments", ".zip")
        // Answering with a temp file's URI makes the app write the zip into that file.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        // Reads every entry's text; runCatching turns a file that is still empty or only partly
        // written into null, so the poll below keeps waiting.
        val files = { runCatching { ZipFile(zip).use { z -> z.entries().toList().map { z.getInputStream(it).bufferedReader().readText() } } }.getOrNull() }
        // Sorted so entry order doesn't matter; exactly two entries, one per thread attachment,
        // must be there.
        assertTrue("zip holds ${files()}", PortalHarness.idleUntil { files()?.sorted() == listOf("Folder: Documents", "Sync stopped at 07:00.") })
    }

    /** Types into the editor's web view as its page would report it (the page's script calls back). */
    private fun typeInEditor(activity: Activity, html: String) {
        var editor: View? = null
        // Polls until the keyed view exists and is a WebView, since the editor appears only after
        // the reply or comment screen opens.
        PortalHarness.idleUntil { editor = PortalHarness.findKey(activity.window.decorView, "zpeditfield"); editor is WebView }
        // The object registered on the web view under this name is what the editor page's script
        // would call.
        val page = shadowOf(editor as WebView).getJavascriptInterface("ZDWebViewNativeHandler")
        // Called by reflection because the interface's class isn't visible here; onContentChanged
        // takes the HTML as one string.
        page.javaClass.getMethod("onContentChanged", String::class.java).invoke(page, html)
        // Ten rounds of idling plus a short sleep give work queued from background threads time to
        // post back to the main looper.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    /** The ticket's threads and comments as the server answers them. */
    private fun serverConversation(ticketId: String): String {
        var answer: String? = null
        // Any API error fails the test at once through fail, instead of letting the poll below run
        // out of time.
        ZDPortalTicketsAPI.getTicketConversation(object : ZDPortalCallback.TicketConversationCallback {
            override fun onConversationDownloaded(conversation: TicketConversation) { answer = Gson().toJson(conversation) }
            override fun onException(e: ZDPortalException) = fail(e.errorMsg)
        }, ticketId, null, false)
        // Spins the main looper until the callback has stored the JSON, and gives an empty string
        // if it never did.
        PortalHarness.idleUntil { answer != null }
        return answer ?: ""
    }

    private fun serverStatus(ticketId: String): String? {
        var status: String? = null
        // The status stays null until the details callback runs, so a null return means no answer
        // came in time.
        ZDPortalTicketsAPI.getTicketDetails(object : ZDPortalCallback.TicketDetailsCallback {
            override fun onTicketDetailsCallback(ticket: Ticket) { status = ticket.status }
            override fun onException(e: ZDPortalException) = fail(e.errorMsg)
        }, ticketId, null)
        PortalHarness.idleUntil { status != null }
        return status
    }
}
