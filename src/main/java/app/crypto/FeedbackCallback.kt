package app.crypto

import android.content.Context
import android.util.Base64
import app.cryptomodel.CryptConfig
import app.cryptomodel.HandshakeResponse
import app.cryptomodel.HandshakeResult
import app.encryption.HandshakeApi
import java.security.Key
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * The crypto helper of one request. The handshake sends a new RSA public key to the server and
 * keeps the server's public key. A request is encrypted with AES-GCM under a key of its own (the
 * IV first, then the ciphertext), and that key goes in the session header, wrapped with the
 * server's RSA key (OAEP, SHA-256). A reply comes back the same way, its key wrapped with the
 * client's RSA key.
 */
class FeedbackCallback(private val config: CryptConfig) {

    private val sessionKey: SecretKey by lazy {
        KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    }

    /**
     * Runs the handshake and stores its keys. Called by CryptoClient.performHandshake with
     * CryptoClient.lock held; the lock is released here once the handshake is over.
     */
    fun handshake(context: Context, keyAlias: String, keyData: Map<String, String>?): HandshakeResponse {
        try {
            val clientKeys = KeyPairGenerator.getInstance(KeyConstants.rsaAlgorithm)
                .apply { initialize(KeyConstants.keySize) }.generateKeyPair()
            val publicKey = Base64.encodeToString(clientKeys.public.encoded, Base64.NO_WRAP)
            val response = HandshakeApi.create()
                .performHandshake(config.baseURL, config.scope, publicKey, keyData)
            response.error?.let {
                return HandshakeResponse(HandshakeResult(it.status, response.status, it.exception), null)
            }
            val serverKey = response.body?.optString(KeyConstants.getServerPublicKeyKey())
            if (serverKey.isNullOrEmpty()) {
                return HandshakeResponse(
                    HandshakeResult(HandshakeStatus.handshake_failrue, response.status, Exception("No server public key")),
                    null
                )
            }
            KeyStoreManager.saveKeys(context, config.copy(keyAlias = keyAlias), clientKeys, serverKey)
            return HandshakeResponse(HandshakeResult(HandshakeStatus.valid_client_public_key, response.status), response.body)
        } finally {
            CryptoClient.lock.release()
        }
    }

    fun encrypt(data: ByteArray): ByteArray {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, sessionKey, GCMParameterSpec(128, iv))
        return iv + cipher.doFinal(data)
    }

    /** This request's session key, wrapped with the server's public key, in Base64. */
    fun getSessionHeader(context: Context): String {
        val serverKey = KeyStoreManager.serverPublicKey(context, config)
            ?: throw CryptException(CryptErrorCause.ENCRYPTION_ERROR, null)
        val cipher = rsaCipher(Cipher.ENCRYPT_MODE, serverKey)
        return Base64.encodeToString(cipher.doFinal(sessionKey.encoded), Base64.NO_WRAP)
    }

    /** Decrypts a Base64 reply whose key, wrapped with the client's public key, is the header. */
    fun decrypt(context: Context, payload: ByteArray, encryptedHeader: String): ByteArray {
        val privateKey = KeyStoreManager.clientPrivateKey(context, config)
            ?: throw CryptException(CryptErrorCause.DECRYPTION_ERROR, null)
        val keyBytes = rsaCipher(Cipher.DECRYPT_MODE, privateKey)
            .doFinal(Base64.decode(encryptedHeader, Base64.NO_WRAP))
        val data = Base64.decode(String(payload, Charsets.UTF_8), Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), GCMParameterSpec(128, data, 0, 12))
        return cipher.doFinal(data, 12, data.size - 12)
    }

    private fun rsaCipher(mode: Int, key: Key): Cipher =
        Cipher.getInstance("RSA/ECB/OAEPPadding").apply {
            init(mode, key, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
        }
}
