package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.os.Looper
import android.view.View
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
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
 * server's data carries over between tests, so they run in name order: the topic is unfollowed
 * before its category is followed.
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
        var view: View? = viewOf(activity, key)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("nothing clickable holds $key", view?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view drawn for the UI model item [key], once shown (tagged with the key or its live data). */
    private fun viewOf(activity: Activity, key: String): View {
        val root = activity.window.decorView
        val find = { root.findViewWithTag<View>(ZPlatformUILiveData(null, key)) ?: root.findViewWithTag<View>(key) }
        assertTrue("no view for $key", PortalHarness.idleUntil { find() != null })
        return find()!!
    }

    @Test
    fun communityDashboardShowsRecentTopicsThenCategories() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(activity, "Recent", "Dark mode for the app", "Best place for the router?")
        PortalHarness.tapText(activity, "Sections subheading")
        PortalHarness.awaitTexts(activity, "General", "Talk about anything", "Ideas")
    }

    @Test
    fun detailsOfATopicLikedAndUnfollowed() {
        signIn()
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1512")
        PortalHarness.awaitTexts(activity, "Dark mode for the app", "Dana Reyes", "Options unfollow")
        tapKey(activity, "zpThumpsUpHolder")
        PortalHarness.awaitTexts(activity, "2")
        PortalHarness.tapText(activity, "Options unfollow")
        PortalHarness.awaitTexts(activity, "Options follow")
        // The server has both: the topic opened again shows them.
        val again = PortalHarness.start(port, "Community", "communityTopicId" to "1512")
        PortalHarness.awaitTexts(again, "Dark mode for the app", "2", "Options follow")
    }

    @Test
    fun followersOfAFollowedCategory() {
        signIn()
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.tapText(activity, "Sections subheading")
        PortalHarness.tapText(activity, "Ideas")
        PortalHarness.tapText(activity, "Options follow")
        PortalHarness.awaitTexts(activity, "Options unfollow", "Follower label sing")
        PortalHarness.tapText(activity, "Follower label sing")
        PortalHarness.awaitTexts(activity, "Dana Reyes")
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

    @Test
    fun userDashboardOfAFollower() {
        signIn()
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.tapText(activity, "Sections subheading")
        PortalHarness.tapText(activity, "General")
        PortalHarness.tapText(activity, "Follower label sing")
        PortalHarness.tapText(activity, "Dana Reyes")
        PortalHarness.awaitTexts(activity, "Dana Reyes", "Member", "Level 1")
    }
}
