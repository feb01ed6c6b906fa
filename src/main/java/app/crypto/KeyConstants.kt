package app.crypto

/**
 * Names and values of the key handshake and of the encrypted requests.
 */
object KeyConstants {
    /** JSON field of the client's public key in the handshake's data parameter. */
    const val clientPublicKeyKey = "clientPublicKey"
    /** JSON field of the server's public key in the handshake reply. */
    private const val serverPublicKeyKey = "serverPublicKey"
    const val scope = "scope"
    const val algorithmKey = "algorithm"
    const val rsaAlgorithm = "RSA"
    const val sizeKey = "size"
    const val keySize = 2048
    const val dataKey = "data"
    /** Request header carrying the session key, wrapped with the server's public key. */
    const val sessionHeaderKey = "X-Session-Key"
    /** Response header carrying the reply's key, wrapped with the client's public key. */
    const val responseKeyHeaderKey = "X-Response-Key"

    fun getServerPublicKeyKey(): String = serverPublicKeyKey
}
