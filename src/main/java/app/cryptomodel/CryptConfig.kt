package app.cryptomodel

/**
 * Where and how the keys are exchanged: the server's base URL, the handshake scope, the name the
 * keys are stored under, extra headers sent with the handshake, and how long a handshake's keys
 * stay valid.
 */
data class CryptConfig(
    val baseURL: String,
    val scope: String,
    val keyAlias: String,
    val keyData: Map<String, String>? = null,
    val keyValidityMillis: Long = 24 * 60 * 60 * 1000L
)
