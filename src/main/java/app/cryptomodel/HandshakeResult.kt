package app.cryptomodel

import app.crypto.HandshakeStatus

/**
 * Status of a handshake; on failure also the HTTP status (when the server answered) and the error.
 */
data class HandshakeResult(
    val status: HandshakeStatus,
    val httpStatus: Int? = null,
    val error: Exception? = null
)
