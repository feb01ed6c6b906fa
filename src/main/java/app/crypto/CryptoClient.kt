/*
 * Builds encrypted request payloads for multipart, map and JSON bodies, and decrypts response
 * bytes. Each post method refuses to run on the main thread and then calls performHandshake. That
 * method uses the single-permit lock with a double check of key expiry, so threads that find the
 * key expired wait and re-check before renewing. If the handshake result is not valid, the wrapper
 * comes back with a null request. Otherwise a fresh FeedbackCallback encrypts the data, it is
 * Base64-encoded without line wrapping, and the session header is attached.
 */
package app.crypto

import android.content.Context
import android.os.Looper
import android.util.Base64
import app.cryptomodel.CryptConfig
import app.cryptomodel.HandshakeResponse
import app.cryptomodel.HandshakeResult
import java.io.ByteArrayOutputStream
import java.util.concurrent.Semaphore
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import okio.Buffer

object CryptoClient {

    /**
     * Single permit shared by performHandshake callers. It is taken before a key renewal and given
     * back either by the handshake or at the re-check below.
     */
    val lock = Semaphore(1)
    var initialized = false
        private set

    /**
     * Serializes the request body into an in-memory okio buffer so its exact bytes, boundaries
     * included, can be encrypted.
     */
    private fun writeBody(body: RequestBody): Buffer {
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer
    }

    /**
     * On an exception the trace is printed and whatever was written, possibly an empty array, is
     * returned.
     */
    private fun bufferToBytes(buffer: Buffer): ByteArray {
        val outputStream = ByteArrayOutputStream()
        try {
            outputStream.write(buffer.readByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return outputStream.toByteArray()
    }

    fun String.decodeBase64() : ByteArray {
        return Base64.decode(this, Base64.NO_WRAP)
    }

    /**
     * NO_WRAP keeps the Base64 text on one line, with no embedded newlines.
     */
    fun ByteArray.encodeBase64(): String {
        return Base64.encodeToString(this, Base64.NO_WRAP)
    }

    /**
     * CryptException passes through unchanged, and any other Exception is wrapped as
     * DECRYPTION_ERROR.
     */
    private fun decrypt(context: Context, zCryptConfig: CryptConfig, encryptedPayload: ByteArray, encryptedHeader: String) : ByteArray {
        val xMasterHandler = FeedbackCallback(zCryptConfig)
        return try {
            xMasterHandler.decrypt(context, encryptedPayload, encryptedHeader);
        } catch (e1: CryptException) {
            throw e1
        } catch (e: Exception) {
            e.printStackTrace()
            throw CryptException(CryptErrorCause.DECRYPTION_ERROR, information = e)
        }
    }

    /**
     * With a JSON body the handshake is valid only if it holds a non-empty server public key.
     * Without JSON the status must be valid_client_public_key, which the shortcut responses below
     * also carry.
     */
    private fun isHandshakeValid(handshakeResponse: HandshakeResponse) : Boolean {
        return if (handshakeResponse.json != null) {
            handshakeResponse.json?.optString(KeyConstants.getServerPublicKeyKey())?.isNotEmpty() == true
        } else {
            handshakeResponse.result?.status == HandshakeStatus.valid_client_public_key
        }
    }

    /**
     * Perform handshake
     */

    @Throws(CryptException::class)
    fun performHandshake(context: Context, zCryptConfig: CryptConfig): HandshakeResponse {
        if (isMainThread()) throw CryptException(CryptErrorCause.NETWORK_ON_MAIN_THREAD, null)
        // Fast path: an unexpired key skips the lock and reports a valid status.
        if (KeyStoreManager.isKeyExpired(context, zCryptConfig)) {
            lock.acquire()
            // Re-checked under the lock, since another thread may have renewed the key while this
            // one waited.
            if (KeyStoreManager.isKeyExpired(context, zCryptConfig)) {
                // The handshake releases the lock when it ends
                return FeedbackCallback(zCryptConfig).handshake(context, zCryptConfig.keyAlias, zCryptConfig.keyData)
            }
            // The key was renewed meanwhile, so the permit is returned here.
            lock.release()
            return HandshakeResponse(HandshakeResult(HandshakeStatus.valid_client_public_key), null)
        }
        return HandshakeResponse(HandshakeResult(HandshakeStatus.valid_client_public_key), null)
    }

    /**
     * Encrypt and post multipart
     */

    @Throws(CryptException::class)
    fun postMultipart(context: Context, zCryptConfig: CryptConfig, queryParams: String?, multipartBody: MultipartBody): ArticlesSortCallback {
        if (isMainThread()) throw CryptException(CryptErrorCause.NETWORK_ON_MAIN_THREAD, null)
        val handshakeResponse = performHandshake(context, zCryptConfig)
        // An invalid handshake yields a null request, leaving the handshake response for the
        // caller to inspect.
        if (!isHandshakeValid(handshakeResponse)) return ArticlesSortCallback(null, handshakeResponse)

        val cryptoHelper = FeedbackCallback(zCryptConfig)

        // The content type keeps the multipart boundary even though the body sent is Base64
        // ciphertext.
        val multipart = "multipart/form-data; boundary=${multipartBody.boundary}".toMediaTypeOrNull()

        val requestBody = cryptoHelper
            .encrypt(bufferToBytes(writeBody(multipartBody)))
            .encodeBase64()
            .toRequestBody(multipart)

        // Null or blank query parameters are sent as null rather than encrypted.
        val encryptedQueryParams = if (!queryParams.isNullOrBlank()) {
            cryptoHelper.encrypt(queryParams.toByteArray()).encodeBase64()
        } else {
            null
        }

        val sessionHeader = cryptoHelper.getSessionHeader(context)

        val request = ArticlesByTagCallback(requestBody, encryptedQueryParams, sessionHeader)

        return ArticlesSortCallback(request, handshakeResponse)
    }

    /**
     * Encrypt and post map
     */

    @Throws(CryptException::class)
    fun postMap(context: Context, zCryptConfig: CryptConfig, map: Map<String, Any>): CommentsCallback {
        if (isMainThread()) throw CryptException(CryptErrorCause.NETWORK_ON_MAIN_THREAD, null)
        val handshakeResponse = performHandshake(context, zCryptConfig)
        if (!isHandshakeValid(handshakeResponse)) return CommentsCallback(null, handshakeResponse)

        val cryptoHelper = FeedbackCallback(zCryptConfig)

        // Keys stay plain and each value is encrypted separately. Byte arrays are encrypted as
        // they are; anything else goes through toString as UTF-8, so the Int 5 becomes the bytes
        // of "5".
        val parameters = map.mapValues { entry ->
            if (entry.value is ByteArray) {
                cryptoHelper.encrypt(entry.value as ByteArray).encodeBase64()
            } else {
                cryptoHelper.encrypt(entry.value.toString().encodeToByteArray()).encodeBase64()
            }
        }

        val sessionHeader = cryptoHelper.getSessionHeader(context)

        val request = AttachmentsCallback(parameters, sessionHeader)

        return CommentsCallback(request, handshakeResponse)
    }

    /**
     * Encrypt and post json
     */

    @Throws(CryptException::class)
    fun postJson(context: Context, zCryptConfig: CryptConfig, jsonData: String?): ArticlesListCallback {
        if (isMainThread()) throw CryptException(CryptErrorCause.NETWORK_ON_MAIN_THREAD, null)
        val handshakeResponse = performHandshake(context, zCryptConfig)
        if (!isHandshakeValid(handshakeResponse)) return ArticlesListCallback(null, handshakeResponse)

        val cryptoHelper = FeedbackCallback(zCryptConfig)

        // A null JSON string gives an empty body instead of an encrypted one.
        val body = (if (jsonData != null) {
            cryptoHelper.encrypt(jsonData.toByteArray()).encodeBase64()
        } else {
            ""
        })

        val sessionHeader = cryptoHelper.getSessionHeader(context)

        val request = ArticleCallback(body, sessionHeader)

        return ArticlesListCallback(request, handshakeResponse)
    }

    /**
     * Decrypt response bytes
     */

    fun decryptPayload(context: Context, zCryptConfig: CryptConfig, byteArray: ByteArray, key: String?) : ByteArray {
        // key!! throws NullPointerException for a null key before decrypt is reached, so it is not
        // wrapped as CryptException.
        return decrypt(context, zCryptConfig, byteArray, key!!)
    }

    /**
     * Clear session
     */

    fun clearSession(context: Context, zCryptConfig: CryptConfig) {
        KeyStoreManager.resetKeys(context, zCryptConfig)
    }

    /**
     * Utility methods
     */

    fun isMainThread(): Boolean {
        // Compares the calling thread with the main looper's thread.
        return Looper.getMainLooper().isCurrentThread
    }

}
