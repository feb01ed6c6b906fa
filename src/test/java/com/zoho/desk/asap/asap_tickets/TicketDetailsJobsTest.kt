package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import portalstub.PortalStubServer

/** Ticket details jobs from the start ("ticketDetails" with a ticketId) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TicketDetailsJobsTest {

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    /** The tickets are the signed-in user's: the host app hands the SDK its user token first. */
    private fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        ZohoDeskPortalSDK.getInstance(app).initDesk(60001L, "3001", "http://127.0.0.1:$port/")
        var done = false
        ZohoDeskPortalSDK.getInstance(app).setUserToken("user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { done = true }
            override fun onException(e: ZDPortalException) = fail("sign in " + e.errorMsg)
        })
        assertTrue("signed in", PortalHarness.idleUntil { done })
    }

    @Test
    fun detailsShowTheSubjectAndTheConversation() {
        signIn()
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1301")
        PortalHarness.awaitTexts(activity, "Router keeps restarting", "Conversation", "Properties", "Sam Ortiz", "My router restarts every hour.")
    }

    @Test
    fun closingATicketClosesItOnTheServer() {
        signIn()
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1302")
        PortalHarness.awaitTexts(activity, "Invoice for April is missing")
        tapKey(activity, "zpcloseTicketParentHolder")
        tapKey(activity, "zpOk")
        assertTrue("closed on the server", PortalHarness.idleUntil { serverStatus("1302") == "Closed" })
    }

    /** Taps the screen item [key] (or its nearest clickable parent) once it is shown. */
    private fun tapKey(activity: Activity, key: String) {
        var view: View? = null
        // Alerts show in a dialog window of their own.
        PortalHarness.idleUntil {
            view = findKey(activity.window.decorView, key) ?: ShadowDialog.getLatestDialog()?.window?.decorView?.let { findKey(it, key) }
            view != null
        }
        while (view != null && !view!!.isClickable) view = view!!.parent as? View
        assertTrue("nothing clickable shows $key", view?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findKey(view: View, key: String): View? = when {
        view.visibility != View.VISIBLE -> null
        (view.tag as? ZPlatformUILiveData)?.key == key -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findKey(view.getChildAt(it), key) }
        else -> null
    }

    private fun serverStatus(ticketId: String): String? {
        var status: String? = null
        ZDPortalTicketsAPI.getTicketDetails(object : ZDPortalCallback.TicketDetailsCallback {
            override fun onTicketDetailsCallback(ticket: Ticket) { status = ticket.status }
            override fun onException(e: ZDPortalException) = fail(e.errorMsg)
        }, ticketId, null)
        PortalHarness.idleUntil { status != null }
        return status
    }
}
