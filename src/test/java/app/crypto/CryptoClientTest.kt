/*
 * Runs CryptoClient against a local HandshakeStubServer under Robolectric. One test posts JSON
 * that is encrypted after a handshake and decrypts the server's reply; the other points the config
 * at a missing path, then checks the failed handshake's status and that no request is built. Every
 * client call runs on a worker thread, and the server is stopped after each test.
 */
package app.crypto

import app.cryptomodel.CryptConfig
import handshake.HandshakeStubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CryptoClientTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = HandshakeStubServer()
    private val context = RuntimeEnvironment.getApplication()

    // CryptoClient refuses the main thread.
    private fun <T> offMainThread(job: () -> T): T =
        Executors.newSingleThreadExecutor().submit(job).get(60, TimeUnit.SECONDS)

    @After
    fun stop() = server.stop()

    @Test
    fun jsonPostRoundTripsEncryptedAfterAHandshake() {
        val config = CryptConfig(server.baseUrl(), "portal", "round-trip")
        val json = """{"subject":"Printer jam"}"""
        // sent is the body as it went over the wire, and answer is the decrypted reply.
        val (sent, answer) = offMainThread {
            val request = CryptoClient.postJson(context, config, json).request!!
            val response = OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + "/api/tickets")
                    .header(KeyConstants.sessionHeaderKey, request.sessionHeader)
                    .post(request.body.toRequestBody()).build()
            ).execute()
            request.body to String(
                CryptoClient.decryptPayload(context, config, response.body!!.bytes(), response.header(KeyConstants.responseKeyHeaderKey))
            )
        }
        // The plain text must not appear in the sent body, and the decrypted reply must equal the
        // original JSON.
        assertFalse(sent.contains("Printer"))
        assertEquals(json, answer)
    }

    @Test
    fun failedHandshakeGivesTheErrorStatus() {
        // A base URL under /missing is expected to get a 404, so the handshake fails.
        val config = CryptConfig(server.baseUrl() + "/missing", "portal", "failing")
        val result = offMainThread { CryptoClient.performHandshake(context, config) }.result!!
        assertEquals(HandshakeStatus.handshake_failrue, result.status)
        assertEquals(404, result.httpStatus)
        // After the failed handshake, postJson gives no request.
        val request = offMainThread { CryptoClient.postJson(context, config, "{}") }.request
        assertEquals(null, request)
    }
}
