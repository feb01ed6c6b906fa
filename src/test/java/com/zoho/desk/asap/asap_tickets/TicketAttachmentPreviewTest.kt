/*
 * Signs in, opens a ticket's details on a server started fresh for each test, and taps the
 * conversation's attachment to reach its preview. The tests then check that the file's text
 * arrives in two ways: through a viewer chooser, and through a document the app asks to create.
 * Both downloads finish asynchronously, so each test keeps draining the activities Robolectric
 * recorded as started until the wanted intent appears. The attachment util's process-wide
 * singleton is cleared before every test.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalStubServer
import java.io.ByteArrayOutputStream

/** Tapping an attachment in a ticket's conversation opens its preview, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TicketAttachmentPreviewTest {

    /**
     * Set by each start(0), which lets the server take any free port, and read by every signIn and
     * start call in the test.
     */
    private var port = 0

    @Before
    fun startServer() {
        port = PortalStubServer.start(0)
        // The attachment util is process-wide and keeps the context of the test that made it first.
        ZDPAttachmentUtil::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() = PortalStubServer.stop()

    @Test
    fun threadAttachmentOpensItsPreview() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1302")
        PortalHarness.awaitTexts(activity, "invoice-request.txt")
        PortalHarness.tapKey(activity, "zpAttachmentItem")
        // the preview's document page downloads the file, then hands it to a viewer
        PortalHarness.tapText(activity, "View")
        var shown: Intent? = null
        assertTrue("no viewer offered", PortalHarness.idleUntil {
            // Each poll drains started activities until a chooser turns up or the queue runs dry.
            // The elvis keeps the chooser once found, so later polls, which see an empty queue,
            // don't reset it to null.
            shown = shown ?: generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            shown != null
        })
        // The chooser wraps the real viewer intent in EXTRA_INTENT, and that intent's data URI is
        // the downloaded file, read back here through the content resolver.
        val viewer = shown!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = activity.contentResolver.openInputStream(viewer.data!!)!!.bufferedReader().readText()
        assertTrue(text, text.contains("Please resend the April invoice."))
    }

    @Test
    fun previewDownloadWritesTheFileThroughTheDocumentWriter() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "ticketDetails", "ticketId" to "1302")
        PortalHarness.awaitTexts(activity, "invoice-request.txt")
        PortalHarness.tapKey(activity, "zpAttachmentItem")
        PortalHarness.tapKey(activity, "zpdownloadicon")
        // A create-document request may come bare or wrapped in a chooser, so the predicate looks
        // inside EXTRA_INTENT first and falls back to the intent itself.
        val writes = { it: Intent -> (it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it).action == Intent.ACTION_CREATE_DOCUMENT }
        var asked: Intent? = null
        assertTrue("no document writer", PortalHarness.idleUntil {
            asked = asked ?: generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.firstOrNull(writes)
            asked != null
        })
        val file = ByteArrayOutputStream()
        val picked = Uri.parse("content://documents/invoice-request.txt")
        // Registered before the result is delivered, so the write the app makes on receiving it
        // lands in this buffer.
        shadowOf(activity.contentResolver).registerOutputStream(picked, file)
        // Answering the request with RESULT_OK and the picked URI is what starts the file write.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().setData(picked))
        // Polled because the copy happens after the result is handled, and the buffer fills only
        // once the attachment's text is written.
        assertTrue(PortalHarness.idleUntil { file.toString().contains("Please resend the April invoice.") })
    }

}
