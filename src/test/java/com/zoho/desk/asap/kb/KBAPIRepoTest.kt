/*
 * Tests KBAPIRepo's caching and local search against PortalStubServer. Before each test the server
 * is started, the SDK is initialised with its port, a user token is set, and the test waits until
 * sign-in succeeds. waitFor drives the main looper every 10 ms until a condition holds and fails
 * after 20 seconds. stop resets the configured language, because one test sets it to fr, and then
 * stops the server.
 */
package com.zoho.desk.asap.kb

import android.os.Looper
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import portalstub.PortalStubServer

/** The KB repository's rules against the stand-in portal server: the article cache and the local search. */
@RunWith(RobolectricTestRunner::class)
class KBAPIRepoTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        val port = PortalStubServer.start(0)
        val sdk = ZohoDeskPortalSDK.getInstance(app)
        sdk.initDesk(60001L, "3001", "http://127.0.0.1:$port/")
        var signedIn = false
        sdk.setUserToken("user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { signedIn = true }
            // A sign-in error fails setup with the server's message.
            override fun onException(e: ZDPortalException) = throw AssertionError(e.errorMsg)
        })
        waitFor { signedIn }
    }

    @After
    fun stop() {
        // The language setting is static; without the reset, later tests would ask in fr and miss
        // the cache.
        ZDPortalConfiguration.setLanguage(null)
        PortalStubServer.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            // Repository callbacks posted to the main looper only run when it is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            // Checked after each round, so a callback that never arrives fails after 20 seconds
            // instead of hanging.
            assertTrue("no callback", System.currentTimeMillis() < end)
        }
    }

    /** Asks for the five popular articles of a category; result gets the list, or null on an error. */
    private fun popular(repo: KBAPIRepo, result: (List<KBArticleEntity>?) -> Unit) =
        repo.getArticlesWithSortBy("1402", 1, 5, "popularArticles", { list, _, _ -> result(list) }, { result(null) })

    @Test
    fun popularArticlesComeFromTheCacheUntilTheLanguageChanges() {
        val repo = KBAPIRepo.getInstance(app)
        var first: List<KBArticleEntity>? = null
        popular(repo) { first = it }
        waitFor { first != null }
        assertEquals("How to reset your router", first!![0].title)

        // With the server stopped, only the cache can answer the next call.
        PortalStubServer.stop()
        var cached: List<KBArticleEntity>? = null
        // No wait: the cached answer must come synchronously, and === shows it is the same list
        // object as the first answer.
        popular(repo) { cached = it }
        assertTrue("a cache hit needs no server", cached === first)

        // A new language must miss the cache, so the call goes to the stopped server and ends in
        // the error callback.
        ZDPortalConfiguration.setLanguage("fr")
        var answered = false
        var refetched: List<KBArticleEntity>? = null
        popular(repo) { refetched = it; answered = true }
        waitFor { answered }
        // answered separates an error answer, where refetched stays null, from no answer at all.
        assertEquals("another language goes to the (stopped) server", null, refetched)
    }

    @Test
    fun searchFirstAnswersFromTheStoredArticlesThenFromTheServer() {
        val repo = KBAPIRepo.getInstance(app)
        var stored = false
        // Waits for the server's answer, not a cache answer, so category 1403's articles have been
        // fetched before the search.
        repo.getArticles("1403", 1, { _, _, fromCache -> if (!fromCache) stored = true }, { throw AssertionError(it.errorMsg) })
        waitFor { stored }

        val answers = ArrayList<Pair<Boolean, List<String?>>>()
        repo.searchArticles("How to reset your router", 1, null, false,
            { list, _, fromCache, _ -> answers.add(fromCache to list.map { it.id }) },
            { throw AssertionError(it.errorMsg) })
        // The search answers twice: first from stored articles (fromCache true), then from the
        // server.
        waitFor { answers.size == 2 }
        // The local answer is exactly article 1411, while the server's answer need only contain
        // it.
        assertEquals(true to listOf("1411"), answers[0])
        assertFalse(answers[1].first)
        assertTrue(answers[1].second.contains("1411"))
        // one word of the title finds the stored article too
        answers.clear()
        repo.searchArticles("router", 1, null, false,
            { list, _, fromCache, _ -> answers.add(fromCache to list.map { it.id }) },
            { throw AssertionError(it.errorMsg) })
        waitFor { answers.size == 2 }
        // Only the first, local answer is checked; the wait still lets the server answer come in
        // before the test ends.
        assertTrue(answers[0].first && answers[0].second.contains("1411"))
    }
}
