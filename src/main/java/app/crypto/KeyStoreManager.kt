/*
 * FeedbackCallback.handshake stores a handshake's keys through saveKeys. Later, serverPublicKey
 * rebuilds the server key from Base64 as X.509, and clientPrivateKey rebuilds the client key as
 * PKCS#8. These wrap a request's session key and unwrap a reply's key. isKeyExpired tells whether
 * a new handshake is due, and resetKeys drops everything stored for one alias.
 */
package app.crypto

import android.content.Context
import android.util.Base64
import app.cryptomodel.CryptConfig
import java.security.KeyFactory
import java.security.KeyPair
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * Keeps a handshake's keys (the client's key pair and the server's public key) and their expiry,
 * in the app's private preferences named after the config's key alias.
 */
object KeyStoreManager {
    private const val CLIENT_PRIVATE_KEY = "clientPrivateKey"
    private const val SERVER_PUBLIC_KEY = "serverPublicKey"
    private const val EXPIRES_AT = "expiresAt"

    /**
     * Each alias gets its own preferences file, so configs with different keyAlias values never
     * read each other's keys.
     */
    private fun prefs(context: Context, keyAlias: String) =
        context.getSharedPreferences("crypt_$keyAlias", Context.MODE_PRIVATE)

    /** True when no handshake's keys are stored or they are past their validity. */
    fun isKeyExpired(context: Context, config: CryptConfig): Boolean {
        val prefs = prefs(context, config.keyAlias)
        // A missing expiresAt reads as 0 and so counts as expired, as does an expiry equal to now.
        // With the default validity, keys saved at time t are expired from t + 86 400 000 ms on.
        return prefs.getString(SERVER_PUBLIC_KEY, null) == null ||
            prefs.getLong(EXPIRES_AT, 0L) <= System.currentTimeMillis()
    }

    fun saveKeys(context: Context, config: CryptConfig, clientKeys: KeyPair, serverPublicKey: String) {
        // The three values go in one edit, and commit writes them before returning, so a reader
        // never sees a new server key with an old expiry.
        prefs(context, config.keyAlias).edit()
            .putString(CLIENT_PRIVATE_KEY, Base64.encodeToString(clientKeys.private.encoded, Base64.NO_WRAP))
            .putString(SERVER_PUBLIC_KEY, serverPublicKey)
            .putLong(EXPIRES_AT, System.currentTimeMillis() + config.keyValidityMillis)
            .commit()
    }

    fun serverPublicKey(context: Context, config: CryptConfig): PublicKey? =
        prefs(context, config.keyAlias).getString(SERVER_PUBLIC_KEY, null)?.let {
            KeyFactory.getInstance(KeyConstants.rsaAlgorithm)
                .generatePublic(X509EncodedKeySpec(Base64.decode(it, Base64.NO_WRAP)))
        }

    fun clientPrivateKey(context: Context, config: CryptConfig): PrivateKey? =
        prefs(context, config.keyAlias).getString(CLIENT_PRIVATE_KEY, null)?.let {
            KeyFactory.getInstance(KeyConstants.rsaAlgorithm)
                .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(it, Base64.NO_WRAP)))
        }

    fun resetKeys(context: Context, config: CryptConfig) {
        // Clearing removes the server key too, so isKeyExpired reports true until the next
        // saveKeys.
        prefs(context, config.keyAlias).edit().clear().commit()
    }
}
