/*
 * Signs a user in through IAMRedirectionActivity with a redirect built by StandInSignIn, then
 * checks what the portal shows or returns. Each test gets a fresh PortalStubServer plus cleared
 * home database and repository singletons, and starts signed out. The helpers wait on the main
 * looper, letting the clock run so that delayed work such as token expiry and list layout takes
 * effect.
 */
package com.zoho.desk.asap.api

import android.app.Activity
import android.content.Intent
import com.zoho.accounts.clientframework.StandInSignIn
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.activities.IAMRedirectionActivity
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.localdata.ZDPHomeDatabase
import com.zoho.desk.asap.repositorys.ASAPHomeRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import portalstub.PortalStubServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Sign-in from the start against the stand-in server: the sign-in stand-in's page redirects to
 * IAMRedirectionActivity with a token for Lee, a user of the server (Dana is the server's other one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h2000dp")
class SignInTest {

    private var port = 0
    /**
     * A getter, so every use fetches the SDK instance for the application anew.
     */
    private val sdk get() = ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Clearing these singletons keeps a previous test's home data and loaded state out of this
        // one.
        ZDPHomeDatabase.instance = null
        ASAPHomeRepository.instance = null
        port = PortalStubServer.start(0)
        // The home screen is opened once against this test's port, and logout then clears any user
        // left signed in.
        PortalHarness.start(port, "home")
        sdk.logout()
    }

    @After
    fun tearDown() {
        sdk.logout()
        PortalStubServer.stop()
    }

    /** Like PortalHarness.awaitTexts, with the clock moving on so the list lays out what comes later. */
    private fun awaitTexts(activity: Activity, vararg expected: String): List<String> {
        PortalHarness.idleUntil {
            // Each pass moves the main looper's clock 20 ms ahead, so work posted with a delay
            // also runs while waiting.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            PortalHarness.texts(activity.window.decorView).containsAll(expected.toList())
        }
        return PortalHarness.awaitTexts(activity, *expected)
    }

    private fun signIn(email: String, lifetimeSeconds: Long = 3600) {
        // The redirect carries a token valid for lifetimeSeconds, which the activity receives as
        // an ACTION_VIEW intent.
        val redirect = StandInSignIn.signIn("com.zoho.desk.asap://signin", email, lifetimeSeconds)
        Robolectric.buildActivity(IAMRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup()
        // Sign-in counts as done once the stored current user name matches the server's user for
        // this account.
        assertTrue(PortalHarness.idleUntil { ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).currentUserName == "Lee Chen" })
    }

    @Test
    fun signedInUserSeesTheirTickets() {
        signIn("lee@example.com")
        val shown = awaitTexts(PortalHarness.start(port, "home"), "Recent Tickets", "Router setup help")
        // Only the signed-in user's ticket may show; the server's other user's ticket must not.
        assertFalse("Dana's ticket shown: $shown", shown.contains("Router keeps restarting"))
    }

    @Test
    fun requestWhoseTokenFetchFailsEndsInTheCallbacksError() {
        signIn("lee@example.com", lifetimeSeconds = 60)
        // With a 60 s token lifetime, moving the clock ahead 2 minutes leaves the token expired
        // before the request.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        var error: ZDPortalException? = null
        ZDPortalTicketsAPI.getTicketsList(object : ZDPortalCallback.TicketsCallback {
            override fun onTicketsListDownloaded(ticketsList: TicketsList?) {}
            override fun onException(exception: ZDPortalException) { error = exception }
        }, HashMap())
        assertTrue(PortalHarness.idleUntil { error != null })
        // The request needs a new token, and the failed fetch is reported to the request's own
        // callback with code 403.
        assertEquals(403, error!!.errorCode)
    }

    @Test
    fun signOutDropsTheUsersModulesAndData() {
        signIn("lee@example.com")
        awaitTexts(PortalHarness.start(port, "home"), "Router setup help")
        sdk.logout()
        assertFalse(sdk.isUserSignedIn)
        // Logout resets the repository's loadedOnce, so the next home screen loads again for a
        // guest.
        assertFalse(ASAPHomeRepository.instance!!.loadedOnce)
        val shown = awaitTexts(PortalHarness.start(port, "home"), "Most viewed articles")
        // The reopened home screen shows the guest content and none of the signed-in user's
        // tickets.
        assertFalse("shown: $shown", shown.contains("Recent Tickets") || shown.contains("Router setup help"))
    }
}
