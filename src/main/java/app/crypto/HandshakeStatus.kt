package app.crypto

/**
 * Outcome of a key handshake.
 */
enum class HandshakeStatus {
    valid_client_public_key,
    handshake_failrue
}
