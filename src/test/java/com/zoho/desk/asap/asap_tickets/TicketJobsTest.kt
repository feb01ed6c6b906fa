/*
 * Drives the ticket list, department and layout binders directly, without their screens, against
 * one server shared by the whole class. Each binder gets Proxy handlers that answer every call
 * with false, 0 or null, so only the rows and navigation it hands back through callbacks are
 * observed. await turns those callback APIs into blocking calls by spinning the main looper until
 * a result arrives or twenty seconds pass. Most tests sign in through PortalHarness. One test
 * signs a different user in through the redirect activity, then logs out and clears the tickets
 * database afterwards.
 */
package com.zoho.desk.asap.asap_tickets

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.zoho.accounts.clientframework.StandInSignIn
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.activities.IAMRedirectionActivity
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.databinders.DepartmentsListBinder
import com.zoho.desk.asap.asap_tickets.databinders.LayoutsListBinder
import com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalStubServer
import java.lang.reflect.Proxy

/** Ticket jobs against the stand-in portal server (stubs/server), signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TicketJobsTest {

    /**
     * One server for the class, so tests here share its data: a ticket created in one test stays
     * on the server for the others.
     */
    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Hands the block a success callback that stores the value and a failure callback that fails
     * the test. done is tracked apart from result, so a null result still ends the wait, and the
     * unchecked cast relies on the caller's T.
     */
    private fun <T> await(block: ((T) -> Unit, (String) -> Unit) -> Unit): T {
        var result: Any? = null
        var done = false
        block({ result = it; done = true }, { fail(it) })
        // The deadline is twenty seconds ahead; each pass idles the main looper, then sleeps 10 ms
        // so replies from background threads can post back.
        val end = System.currentTimeMillis() + 20000
        while (!done) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            if (System.currentTimeMillis() > end) fail("no answer")
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** A screen handler that does nothing: the test reads the rows the binder hands back. */
    private inline fun <reified T> idleHandler(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
    } as T

    /** Records the screens a binder opens. */
    private fun recordingNavigator(onOpen: (ZPlatformNavigationData) -> Unit): ZPlatformOnNavigationHandler =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZPlatformOnNavigationHandler::class.java)) { _, m, args ->
            if (m.name == "startNavigation" && args?.size == 1) onOpen(args[0] as ZPlatformNavigationData)
            // Every call returns null, startNavigation included, and only single-argument
            // startNavigation calls are recorded.
            null
        } as ZPlatformOnNavigationHandler

    private fun ticketIdsOnPage(status: String): List<String> {
        // A new binder for each page, so one status's loaded state never carries into the other.
        val binder = TicketsListBinder(app)
        binder.initialize(Bundle().apply { putString("currentStatus", status) }, {}, { fail("$it") },
            idleHandler<ZPlatformOnListUIHandler>(), idleHandler<ZPlatformOnNavigationHandler>())
        // The dashboard hands each page its filter (all departments, my tickets) before it loads.
        binder.onResultData(status, Bundle().apply { putString("deptId", "101"); putString("ticketType", "1101") })
        val rows = await<ArrayList<ZPlatformContentPatternData>> { ok, ko ->
            binder.getZPlatformListData(ok, { ko("$it") }, null, false)
        }
        // Each row's data is a TicketEntity, whose id is compared with the id the create call
        // returned.
        return rows.map { (it.data as TicketEntity).id }
    }

    @Test
    fun openPageListsANewTicketAndClosedPageDoesNot() {
        PortalHarness.signIn(port)
        // Created through the public API, so the ticket is on the server before either page loads.
        val ticket = await<Ticket> { ok, ko ->
            ZDPortalTicketsAPI.createTicket(object : ZDPortalCallback.CreateTicketCallback {
                override fun onTicketCreated(t: Ticket) = ok(t)
                override fun onException(e: ZDPortalException) = ko("create " + e.errorMsg)
            }, hashMapOf<String, Any>("subject" to "Screen flickers", "description" to "Since Monday."), null)
        }
        // A new ticket is open, so it must be on the open page and absent from the closed one.
        assertTrue(ticketIdsOnPage("open").contains(ticket.id))
        assertFalse(ticketIdsOnPage("closed").contains(ticket.id))
    }

    @Test
    fun emptyListsAddTicketOpensTheForm() {
        // Lee has an open ticket only, so the closed page is empty
        ZohoDeskPortalSDK.getInstance(app).initDesk(60001L, "3001", "http://127.0.0.1:$port/")
        val redirect = StandInSignIn.signIn("com.zoho.desk.asap://signin", "lee@example.com", 3600)
        // Opening the redirect activity with the sign-in redirect URI completes the sign-in in the
        // app.
        Robolectric.buildActivity(IAMRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup()
        // Sign-in finishes asynchronously, so the test waits until the stored user name matches
        // before opening the list.
        assertTrue(PortalHarness.idleUntil { ZohoDeskPrefUtil.getInstance(app).currentUserName == "Lee Chen" })
        try {
            val activity = PortalHarness.start(port, "tickets")
            PortalHarness.tapText(activity, "Closed")
            PortalHarness.tapText(activity, "Add Ticket")
            // the form's first screen: the departments
            PortalHarness.awaitTexts(activity, "Billing")
        } finally {
            // the other tests sign in afresh and read no page stored for Lee
            ZohoDeskPortalSDK.getInstance(app).logout()
            // Clearing the tables as well drops the pages stored while this user was signed in.
            DeskTicketsDatabase.getInstance(app).clearAllTables()
        }
    }

    @Test
    fun submitPicksADepartmentAndItsOnlyLayoutOpensTheForm() {
        PortalHarness.signIn(port)
        val departments = DepartmentsListBinder(app)
        departments.initialize(null, {}, { fail("$it") }, idleHandler<ZPlatformOnListUIHandler>(), idleHandler<ZPlatformOnNavigationHandler>())
        val rows = await<ArrayList<ZPlatformContentPatternData>> { ok, ko -> departments.getZPlatformListData(ok, { ko("$it") }, null, false) }
        // Each department row's uniqueId is its id, in the order the server lists them.
        assertEquals(listOf("1201", "1202"), rows.map { it.uniqueId })

        val layouts = LayoutsListBinder(app)
        val opened = await<ZPlatformNavigationData> { ok, ko ->
            layouts.initialize(Bundle().apply { putString("departmentId", "1201") }, {}, { ko("$it") },
                idleHandler<ZPlatformOnListUIHandler>(), recordingNavigator(ok))
            // A department with a single layout navigates straight to the form; if the success
            // callback fires with a list instead, the test fails with this message.
            layouts.getZPlatformListData({ ko("the single layout is listed instead of opened") }, { ko("$it") }, null, false)
        }
        // Navigation goes to the property editor, carrying the one layout's id in its pass data.
        assertEquals("ticketPropertyEditorScreen", opened.navigationKey)
        assertEquals("1211", opened.passData?.getString("layoutId"))
    }
}
