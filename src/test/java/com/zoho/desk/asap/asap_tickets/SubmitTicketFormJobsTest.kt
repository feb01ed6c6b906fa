/*
 * Drives the submit-ticket screen through PortalHarness against PortalStubServer, then reads the
 * ticket the server stored to check each field's sent value. openForm starts the screen and picks
 * a department. The helpers type, tap, tapKey, tapDateField and pickDay find views by label text
 * or by a key's hash id, and they advance the main looper after each action. send presses Send and
 * returns the stored ticket, read by reflection from the server's in-memory JSON. The server runs
 * once for the whole class, and the @After logout leaves each test signed out unless it signs in
 * itself.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import portalstub.PortalStubServer

/** The submit-ticket form's other fields (multi-select, lookup, attachment) from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp", instrumentedPackages = ["retrofit2"])
class SubmitTicketFormJobsTest {

    /**
     * The server is started on port 0 and the port it returns is kept, so every test talks to the
     * same running server.
     */
    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    /** The sign-in of the attachment job is the process's; the guest jobs after it start signed out. */
    @After
    fun signOut() = ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication()).logout()

    /**
     * Reflection reaches the server's private store and then its db field; the JsonObject returned
     * is the one the store holds, with each table a JsonArray of row objects.
     */
    private fun db(): JsonObject {
        val store = PortalStubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        return store.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(store) as JsonObject
    }

    /**
     * Returns the first row whose [key] reads as the string [value], or null. A row without that
     * key is skipped, because JsonObject.get gives null.
     */
    private fun serverRow(table: String, key: String, value: String): JsonObject? =
        (db().get(table) as JsonArray).map { it.asJsonObject }.firstOrNull { it.get(key)?.asString == value }

    /**
     * The form's fields show only once a department is chosen, so Support is tapped before waiting
     * for Subject, Priority and Category.
     */
    private fun openForm(): Activity {
        val activity = PortalHarness.start(port, "submitTicket")
        tap(activity, "Support")
        PortalHarness.awaitTexts(activity, "Subject", "Priority", "Category")
        return activity
    }

    /**
     * Moves the looper clock two seconds after the tap so that work posted with delays up to that
     * long has run.
     */
    private fun tap(activity: Activity, text: String) {
        PortalHarness.tapText(activity, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Climbs from the label's view one ancestor at a time and takes the first EditText found under
     * it. The nearest ancestor holding any input wins. A label that isn't found leaves view null
     * and ends in the assertion.
     */
    private fun type(activity: Activity, label: String, text: String) {
        var view: View? = PortalHarness.findText(activity.window.decorView, label)
        var edit: EditText? = null
        while (view != null && edit == null) {
            view = view.parent as? View
            edit = (view as? ViewGroup)?.let { firstEdit(it) }
        }
        assertNotNull("no input for $label", edit)
        edit!!.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth first, in child order; the first EditText reached is returned.
     */
    private fun firstEdit(group: ViewGroup): EditText? = (0 until group.childCount).firstNotNullOfOrNull {
        when (val child = group.getChildAt(it)) {
            is EditText -> child
            is ViewGroup -> firstEdit(child)
            else -> null
        }
    }

    /** Sends the form and returns the ticket the server stored under [subject]. */
    private fun send(activity: Activity, subject: String): JsonObject {
        tap(activity, "Send")
        // Waits for the row, then for a toast, so the screen has handled the server's answer.
        // Neither wait is asserted; the final lookup throws when no ticket was stored.
        PortalHarness.idleUntil { serverRow("tickets", "subject", subject) != null }
        PortalHarness.idleUntil { ShadowToast.getLatestToast() != null }
        return serverRow("tickets", "subject", subject) ?: throw AssertionError("no ticket $subject")
    }

    /**
     * The view followed by all its descendants, each parent before its children.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown view of the screen item [key] (the renderer gives it the key's hash as id). */
    private fun tapKey(activity: Activity, key: String) {
        // The renderer's views carry the key's hashCode as id. Among the shown views with that id,
        // the last in tree order is tapped, so a later-added screen's view wins over an earlier
        // one's.
        PortalHarness.idleUntil { allViews(activity.window.decorView).any { it.id == key.hashCode() && it.isShown } }
        val view = allViews(activity.window.decorView).lastOrNull { it.id == key.hashCode() && it.isShown }
        assertTrue("no view for $key", view?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun multiSelectFieldSendsBothChosenValues() {
        val activity = openForm()
        type(activity, "Subject", "Sync fails on phones")
        type(activity, "Email", "kim@example.com")
        // Opens the multi-select list, ticks two values, closes it with Done, then waits for both
        // values to show as chips on the form.
        tap(activity, "Platforms")
        tap(activity, "Android")
        tap(activity, "Web")
        tap(activity, "Done")
        PortalHarness.awaitTexts(activity, "Android", "Web")
        // the chips leave the row's edit icon its width
        var row: View? = PortalHarness.findText(activity.window.decorView, "Platforms")
        // Climbs from the Platforms label to the first ancestor holding the edit icon; a width
        // above zero shows the chips left it room.
        while (row != null && PortalHarness.findKey(row, "zpediticon") == null) row = row.parent as? View
        assertTrue("no edit icon beside the chips", PortalHarness.findKey(row!!, "zpediticon")!!.width > 0)
        val ticket = send(activity, "Sync fails on phones")
        // The server holds both choices as one comma-joined string.
        assertEquals("Android,Web", ticket.getAsJsonObject("customFields").get("cf_platforms").asString)
    }

    @Test
    fun lookupFieldSendsTheChosenProduct() {
        val activity = openForm()
        type(activity, "Subject", "Cloud quota wrong")
        type(activity, "Email", "kim@example.com")
        tap(activity, "Product")
        tap(activity, "Acme Cloud")
        PortalHarness.awaitTexts(activity, "Acme Cloud")
        // The lookup sends the chosen product's id in productId, not its shown name.
        assertEquals("1222", send(activity, "Cloud quota wrong").get("productId").asString)
    }

    @Test
    fun attachedFileIsUploadedWithTheTicket() {
        PortalHarness.signIn(port)
        // The attachment util is process-wide and keeps the context of the test that made it first.
        com.zoho.desk.asap.common.utils.ZDPAttachmentUtil::class.java.getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.set(null, null)
        val activity = openForm()
        type(activity, "Subject", "Printer log attached")
        tapKey(activity, "zpattachment")
        tap(activity, "Files")
        // Choosing Files starts an activity for result. The test answers it with a file Uri in a
        // temp directory, as a document picker would.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no document asked for", asked)
        val file = java.io.File(java.nio.file.Files.createTempDirectory("pick").toFile(), "printer-log.txt").apply { writeText("paper jam at page 2") }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        PortalHarness.awaitTexts(activity, "printer-log.txt")
        tapKey(activity, "zpDoneLabel")
        // The upload happens on Done, before any ticket exists. After send, the attachment row's
        // ticketId must equal the new ticket's id.
        PortalHarness.idleUntil { serverRow("attachments", "name", "printer-log.txt") != null }
        val ticket = send(activity, "Printer log attached")
        assertEquals(ticket.get("id").asString, serverRow("attachments", "name", "printer-log.txt")?.get("ticketId")?.asString)
    }

    @Test
    fun ccContactChosenOnTheFormIsSentWithTheTicket() {
        PortalHarness.signIn(port)
        val activity = openForm()
        type(activity, "Subject", "Copy Lee on the outage")
        var cell: AutoCompleteTextView? = null
        // Polls until a shown AutoCompleteTextView exists; the first one found is taken as the CC
        // input.
        PortalHarness.idleUntil { cell = allViews(activity.window.decorView).filterIsInstance<AutoCompleteTextView>().firstOrNull { it.isShown }; cell != null }
        assertNotNull("no CC input", cell)
        cell!!.setText("lee@example.com")
        // The Done action makes the input resolve the typed address to a contact. That contact's
        // name shows, and the ticket carries its id in secondaryContacts as a one-element JSON
        // array.
        cell!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        PortalHarness.awaitTexts(activity, "Lee Chen")
        assertEquals("[\"1102\"]", send(activity, "Copy Lee on the outage").get("secondaryContacts").toString())
    }

    /** Taps the date field of the row labelled [label], brought into the window as a user scrolls to it. */
    private fun tapDateField(activity: Activity, label: String) {
        // The same upward walk as type, but it looks for a shown view with the zpeditfield id
        // inside each ancestor.
        var row: View? = PortalHarness.findText(activity.window.decorView, label)
        var field: View? = null
        while (row != null && field == null) {
            row = row.parent as? View
            field = (row as? ViewGroup)?.let { allViews(it).firstOrNull { v -> v.id == "zpeditfield".hashCode() && v.isShown } }
        }
        assertNotNull("no date field for $label", field)
        // the row shows the date field's icon beside its value
        assertTrue("no date icon for $label", allViews(row!!).any { it.id == "zpediticon".hashCode() && it.isShown && (it as? ImageView)?.drawable != null })
        // With immediate set, any scrolling parent moves so that the whole field is in the window
        // before the click, as a user's scroll would.
        field!!.requestRectangleOnScreen(Rect(0, 0, field.width, field.height), true)
        assertTrue(field.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [day] of the month the open date picker shows, then OK. */
    private fun pickDay(day: String) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Cells with transparent text are passed over, so only a visible day with that number is
        // picked. The click goes to the cell's parent, which holds the listener.
        val cell = allViews(root).filterIsInstance<TextView>().first { it.isShown && it.text == day && it.currentTextColor != Color.TRANSPARENT }
        assertTrue((cell.parent as View).performClick())
        allViews(root).filterIsInstance<Button>().first { it.text == "OK" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test @Config(qualifiers = "w360dp-h640dp")
    fun dateAndDateTimeFieldsSendThePickedValues() {
        PortalHarness.signIn(port)
        val activity = openForm()
        type(activity, "Subject", "Technician visit")
        tapDateField(activity, "Visit date")
        pickDay("20")
        tapDateField(activity, "Callback time")
        pickDay("21")
        // the time picker follows the day for a date-time field
        val clock = ShadowDialog.getLatestDialog() as AlertDialog
        // 14:30 on the 24-hour picker, which the form then shows as 02:30 PM.
        allViews(clock.window!!.decorView).filterIsInstance<TimePicker>().single().run { hour = 14; minute = 30 }
        shadowOf(Looper.getMainLooper()).idle()
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picker opens on the current month. The server receives yyyy-MM-dd, while the form
        // shows dd-MM-yyyy, so 20 becomes "20-" plus MM-yyyy.
        val month = SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(Date())
        val shownMonth = SimpleDateFormat("MM-yyyy", Locale.ENGLISH).format(Date())
        PortalHarness.awaitTexts(activity, "20-$shownMonth", "21-$shownMonth 02:30 PM")
        val fields = send(activity, "Technician visit").getAsJsonObject("customFields")
        assertEquals("$month-20", fields.get("cf_visit_date").asString)
        // The date-time is read in the default time zone and expected as a UTC instant; at UTC+2,
        // 14:30 on the 21st should arrive as 12:30:00.000Z.
        val callback = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse("$month-21 14:30")!!
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(utc.format(callback), fields.get("cf_callback_time").asString)
    }

    @Test
    fun departmentsAreListedOnce() {
        // Empties the departments the API repository keeps, so the first start fetches them from
        // the server.
        TicketUtil.getInstance().getAPIRepoInstance(RuntimeEnvironment.getApplication()).departments.clear()
        PortalHarness.awaitTexts(PortalHarness.start(port, "submitTicket"), "Support", "Billing")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A second start lists the departments the first one kept.
        val shown = PortalHarness.awaitTexts(PortalHarness.start(port, "submitTicket"), "Support", "Billing")
        // The second start reuses the kept list; Support showing once means it was not appended
        // again.
        assertEquals(1, shown.count { it == "Support" })
        // The repository holds exactly the two departments, in the order Support, Billing.
        assertEquals(listOf("Support", "Billing"), TicketUtil.getInstance().repository.departments.map { it.name })
    }

    @Test @Config(qualifiers = "w360dp-h640dp") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun subjectSuggestsMatchingArticlesAndOneOpens() {
        val activity = openForm()
        // On a device the shown form's window has focus, which the drop-down needs (Robolectric gives it none).
        val root = activity.window.decorView.javaClass.getMethod("getViewRootImpl").invoke(activity.window.decorView)
        root.javaClass.getMethod("windowFocusChanged", Boolean::class.java).invoke(root, true)
        val subject = allViews(activity.window.decorView).filterIsInstance<AutoCompleteTextView>().single()
        subject.requestFocus()
        type(activity, "Subject", "router")
        // The help center is searched as the user types: the matching articles drop down under the field.
        val row = { ShadowListPopupWindow.getLatestListPopupWindow()?.listView?.let { PortalHarness.findText(it, "Router lights explained") } }
        assertTrue("no suggestion", PortalHarness.idleUntil { subject.isPopupShowing && row() != null })
        var tapped: View? = row()
        // Climbs from the article's text to its nearest clickable ancestor. Tapping it opens the
        // article, whose title and Listen action then show.
        while (tapped != null && !tapped.isClickable) tapped = tapped.parent as? View
        assertTrue(tapped!!.performClick())
        PortalHarness.awaitTexts(activity, "Router lights explained", "Listen")
    }
}
