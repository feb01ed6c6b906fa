package app.handshake

import org.json.JSONObject

/**
 * The server's answer to the handshake call: its JSON body and HTTP status, or the error.
 */
data class HandshakeResponse(
    val body: JSONObject? = null,
    val status: Int? = null,
    val error: HandshakeError? = null
)
