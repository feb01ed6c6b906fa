package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import portalstub.PortalStubServer

/** Tapping an attachment in a ticket's conversation opens its preview, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TicketAttachmentPreviewTest {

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
        tapKey(activity, "zpAttachmentItem")
        // the preview's document page downloads the file, then hands it to a viewer
        tapKey(activity, "documentPreviewButton")
        var shown: Intent? = null
        assertTrue("no viewer offered", PortalHarness.idleUntil {
            shown = shown ?: generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            shown != null
        })
        val viewer = shown!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = activity.contentResolver.openInputStream(viewer.data!!)!!.bufferedReader().readText()
        assertTrue(text, text.contains("Please resend the April invoice."))
    }

    /** Taps the screen item [key] (or its nearest clickable parent) once it is shown. */
    private fun tapKey(activity: Activity, key: String) {
        var view: View? = null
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
}
