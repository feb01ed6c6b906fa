/*
 * Sends a client public key to the server's encryption handshake endpoint and returns the outcome
 * as a HandshakeResponse. runBlocking holds the caller's thread until the POST finishes. A 2xx
 * reply yields the parsed JSON body plus the status. Any other status yields an error holding the
 * body text plus the status. A thrown exception yields an error with no status passed.
 */
package app.encryption

import app.crypto.HandshakeStatus
import app.crypto.KeyConstants
import app.handshake.HandshakeError
import app.handshake.HandshakeResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

internal class HandshakeApiImpl(
    private val client: HttpClient
) : HandshakeApi {

    override fun performHandshake(
        baseURL: String,
        scope: String,
        publicKey: String,
        customParams: Map<String, String>?
    ): HandshakeResponse {
        // The key is wrapped in a one-field JSON object whose string form goes out as a query
        // parameter, not in the request body.
        val data = JSONObject().apply {
            put(KeyConstants.clientPublicKeyKey, publicKey)
        }

        return runBlocking {
            try {
                val responseText = client.post("$baseURL/zwaf/encryption/handshake") {
                    contentType(ContentType.Application.Json)
                    parameter(KeyConstants.scope, scope)
                    parameter(KeyConstants.algorithmKey, KeyConstants.rsaAlgorithm)
                    parameter(KeyConstants.sizeKey, KeyConstants.keySize)
                    parameter(KeyConstants.dataKey, data.toString())
                    // A null customParams adds no headers; otherwise every entry becomes a request
                    // header.
                    headers {
                        customParams?.forEach { (key, value) ->
                            append(key, value)
                        }
                    }
                }.let { response ->
                    if (response.status.isSuccess()) {
                        val res = response.bodyAsText()
                        // JSONObject throws if the body is not a JSON object; the catch below
                        // turns that into a failure.
                        HandshakeResponse(body = JSONObject(res), status = response.status.value)
                    } else {
                        val status = response.status.value
                        HandshakeResponse(
                            error = HandshakeError(
                                HandshakeStatus.handshake_failrue,
                                Exception(response.bodyAsText())
                            ), status = status
                        )
                    }
                }

                responseText
            } catch (e: Exception) {
                HandshakeResponse(error = HandshakeError(HandshakeStatus.handshake_failrue, e))
            }
        }
    }
}
