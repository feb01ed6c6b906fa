package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.os.Looper
import android.view.View
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalStubServer

/**
 * Community jobs from the start (onLangChanged = Community) against the stand-in server. The
 * server's data carries over between tests, so they run in name order: the topic is followed
 * before its category is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CommunityJobsTest {

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    private fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        ZohoDeskPortalSDK.getInstance(app).initDesk(60001L, "3001", "http://127.0.0.1:$port/")
        var done = false
        ZohoDeskPortalSDK.getInstance(app).setUserToken("user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { done = true }
            override fun onException(e: ZDPortalException) = fail("sign in " + e.errorMsg)
        })
        assertTrue(PortalHarness.idleUntil { done })
    }

    /** Taps the view drawn for the UI model item [key] (its nearest clickable parent). */
    private fun tapKey(activity: Activity, key: String) {
        assertTrue(PortalHarness.idleUntil { activity.window.decorView.findViewWithTag<View>(key) != null })
        var view: View? = activity.window.decorView.findViewWithTag(key)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("nothing clickable holds $key", view?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listFilteredByTopicType() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(activity, "Dark mode for the app")
        PortalHarness.tapText(activity, "Topic filterLabel")
        PortalHarness.tapText(activity, "Announcement")
        val shown = PortalHarness.awaitTexts(activity, "Welcome to the community")
        assertFalse(shown.contains("Dark mode for the app"))
    }
}
