package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zoho.desk.asap.PortalHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import portalstub.PortalStubServer

/** Submitting a ticket from the start, as a guest, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (the REST client instrumented), so the main-thread answers set below stay in it.
@Config(sdk = [35], qualifiers = "w411dp-h2400dp", instrumentedPackages = ["retrofit2"])
class SubmitTicketJobsTest {

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    /** The server's stored tickets, read from its store. */
    private fun serverTicket(subject: String): JsonObject? {
        val store = PortalStubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val db = store.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(store) as JsonObject
        return (db.get("tickets") as JsonArray).map { it.asJsonObject }.firstOrNull { it.get("subject")?.asString == subject }
    }

    /** Opens the form: submit ticket, department Support (its single layout is taken at once). */
    private fun openForm(): Activity {
        val activity = PortalHarness.start(port, "submitTicket")
        tap(activity, "Support")
        PortalHarness.awaitTexts(activity, "Subject", "Email", "Priority", "Category")
        return activity
    }

    /** Taps [text], then lets the sheet and list animations run their time. */
    private fun tap(activity: Activity, text: String) {
        PortalHarness.tapText(activity, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Types [text] into the input of the row labelled [label]. */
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

    private fun firstEdit(group: ViewGroup): EditText? = (0 until group.childCount).firstNotNullOfOrNull {
        when (val child = group.getChildAt(it)) {
            is EditText -> child
            is ViewGroup -> firstEdit(child)
            else -> null
        }
    }

    @Test
    fun filledFormIsSubmittedToTheServer() {
        val activity = openForm()
        type(activity, "Subject", "Printer jams on page two")
        type(activity, "Description", "It stops after the first page.")
        type(activity, "Email", "kim@example.com")
        tap(activity, "Priority")
        tap(activity, "High")
        PortalHarness.awaitTexts(activity, "High")
        tap(activity, "Send")
        PortalHarness.idleUntil { serverTicket("Printer jams on page two") != null }
        // The submit's answer (its toast) is handled here, not in the next test.
        PortalHarness.idleUntil { ShadowToast.getLatestToast() != null }
        val ticket = serverTicket("Printer jams on page two")
        assertNotNull(ticket)
        assertEquals("High", ticket!!.get("priority").asString)
        assertEquals("kim@example.com", ticket.get("email").asString)
        assertEquals("1201", ticket.get("departmentId").asString)
    }

    @Test
    fun emptyMandatoryFieldIsRefused() {
        val activity = openForm()
        type(activity, "Email", "kim@example.com")
        tap(activity, "Send")
        PortalHarness.awaitTexts(activity, "Subject cannot be empty")
        assertNull(serverTicket(""))
    }

    @Test
    fun nestedPickListShowsTheChildLevel() {
        val activity = openForm()
        tap(activity, "Category")
        tap(activity, "Hardware")
        PortalHarness.awaitTexts(activity, "Router", "Modem")
        // the breadcrumbs show once, above the level's rows
        assertEquals(1, PortalHarness.texts(activity.window.decorView).count { it == "Hardware" })
        // the first crumb (the field's name) goes back up to the top level
        PortalHarness.tapKey(activity, "breadCrumbLabel")
        PortalHarness.awaitTexts(activity, "Software")
        tap(activity, "Hardware")
        tap(activity, "Modem")
        PortalHarness.awaitTexts(activity, "Hardware::Modem")
    }

    @Test
    fun discardOnTheFormThatTheStartOpensLeavesIt() {
        val activity = PortalHarness.start(port, "submitTicket", "departmentId" to "1201", "layoutId" to "1211")
        PortalHarness.awaitTexts(activity, "Subject")
        type(activity, "Subject", "Not sent after all")
        activity.onBackPressed()
        assertTrue("no alert", PortalHarness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        PortalHarness.tapKey(activity, "zpOk")
        assertTrue("the form stays open", PortalHarness.idleUntil { activity.isFinishing })
    }
}
