/*
 * Failure kinds a CryptException carries; each constant's name becomes the exception message.
 */
package app.crypto

enum class CryptErrorCause {
    NETWORK_ON_MAIN_THREAD,
    ENCRYPTION_ERROR,
    DECRYPTION_ERROR
}
