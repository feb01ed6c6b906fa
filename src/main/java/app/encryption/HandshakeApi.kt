package app.encryption

import app.handshake.HandshakeResponse

/**
 * Interface defining the handshake API contract
 */
interface HandshakeApi {
    /**
     * Performs a handshake with the server
     *
     * @param baseURL The base URL of the API
     * @param scope The scope of the handshake
     * @param publicKey The client's public key
     * @param customParams Optional custom headers
     * @return HandshakeResponse containing the server's response or error
     */
    fun performHandshake(
        baseURL: String,
        scope: String,
        publicKey: String,
        customParams: Map<String, String>?
    ): HandshakeResponse

    /**
     * Factory object for creating instances of HandshakeApi
     */
    companion object Factory {
        /**
         * Every instance shares the single NetworkModule client, so its logging and timeout
         * settings apply to all handshakes.
         */
        fun create(): HandshakeApi {
            return HandshakeApiImpl(NetworkModule.client)
        }
    }

}
