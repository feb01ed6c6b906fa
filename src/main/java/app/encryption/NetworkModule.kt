/*
 * Holds one shared Ktor client on the OkHttp engine, built once when the object is first used.
 * Full request and response logging is added only if CryptoClient reports itself initialized at
 * that moment. JSON content negotiation and a request timeout are always installed.
 */
package app.encryption

import app.crypto.CryptoClient
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import io.ktor.client.engine.okhttp.OkHttp

internal  object  NetworkModule {
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    /**
     * The initialized check runs once, during construction, so later changes to it do not turn
     * logging on or off.
     */
    val client = HttpClient(OkHttp) {
        // Request/response logging is only installed when the crypto client reports it as enabled
        if (CryptoClient.initialized) {
            install(Logging) {
                logger = object : Logger {
                    override fun log(message: String) {
                        android.util.Log.d("Logger_KTOR", message)
                    }
                }
                level = LogLevel.ALL
            }
        }
        install(ContentNegotiation) {
            json(json)
        }
        install(HttpTimeout) {
            // 30000 ms bounds the whole request, not only the connection.
            requestTimeoutMillis = 30000
        }
    }

}
