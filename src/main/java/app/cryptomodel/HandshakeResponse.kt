package app.cryptomodel

import org.json.JSONObject

/**
 * A handshake's result, with the server's JSON reply when a handshake was made.
 */
data class HandshakeResponse(val result: HandshakeResult?, val json: JSONObject?)
