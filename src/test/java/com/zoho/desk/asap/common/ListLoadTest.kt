/*
 * Checks that the submit-ticket screen asks the server for departments exactly once as it starts.
 * The test empties the departments cached in TicketUtil's repo instance so the screen must fetch.
 * It counts "GET departments" hits on PortalStubServer before and after opening the screen. After
 * the lists show, it lets two simulated seconds and half a real second pass, so any late second
 * request would also be counted.
 */
package com.zoho.desk.asap.common

import android.os.Looper
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import portalstub.PortalStubServer

/** A list screen loads its list once when it starts (the submit-ticket department list). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListLoadTest {

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    @Test
    fun aListScreenDownloadsItsListOnceAtStart() {
        TicketUtil.getInstance().getAPIRepoInstance(RuntimeEnvironment.getApplication()).departments.clear()
        // The server lives for the whole class, so hits are counted as a difference from this
        // starting value.
        val before = PortalStubServer.hits("GET departments")
        val activity = PortalHarness.start(port, "submitTicket")
        PortalHarness.awaitTexts(activity, "Support", "Billing")
        // Simulated time lets delayed or repeated loads fire; the real sleep and the following
        // idle let answers from other threads be posted and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, PortalStubServer.hits("GET departments") - before)
    }
}
