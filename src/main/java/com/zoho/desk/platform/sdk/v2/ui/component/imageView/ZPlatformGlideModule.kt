/*
 * Registers OkHttp as Glide's network loader for GlideUrl requests. It first tries OkHttp's own
 * registration and otherwise appends a loader built from a client with long timeouts. The file
 * also defines a socket factory that limits SSL sockets to TLSv1.2.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import java.io.InputStream
import java.net.InetAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Wraps another factory. Each createSocket call delegates and then restricts the enabled
 * protocols, while the cipher suite lists come straight from the delegate.
 */
class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket = delegate.createSocket(s, host, port, autoClose).enableTls()
    override fun createSocket(host: String, port: Int): Socket = delegate.createSocket(host, port).enableTls()
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket = delegate.createSocket(host, port, localHost, localPort).enableTls()
    override fun createSocket(host: InetAddress, port: Int): Socket = delegate.createSocket(host, port).enableTls()
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket = delegate.createSocket(address, port, localAddress, localPort).enableTls()

    /**
     * Sockets that are not SSLSocket are returned untouched.
     */
    private fun Socket.enableTls(): Socket {
        if (this is SSLSocket) {
            enabledProtocols = TLS_PROTOCOLS
        }
        return this
    }

    companion object {
        private val TLS_PROTOCOLS = arrayOf("TLSv1.2")
    }
}

class ZPlatformGlideModule : LibraryGlideModule() {


    /**
     * Looks up a static registerComponents(Registry) on OkHttpLibraryGlideModule by reflection. Any exception,
     * including a missing class or method, falls back to appending the OkHttp loader built from
     * clientBuilder.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        try {
            val clazz = OkHttpLibraryGlideModule::class.java
            val method = clazz.getDeclaredMethod("registerComponents", Registry::class.java)
            method.invoke(null, registry)
        } catch (e: Exception) {
            registry.append(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(clientBuilder.build())
            )
        }
    }

    /**
     * Built only in the fallback branch. It uses two-minute read and connect timeouts and the
     * intercept function below.
     */
    val clientBuilder = OkHttpClient.Builder().apply {
        readTimeout(2, TimeUnit.MINUTES)
        connectTimeout(2, TimeUnit.MINUTES)
        addInterceptor(::intercept)
    }

    /**
     * Passes an equivalent copy of the request down the chain and returns its response.
     */
    fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().build()

        return chain.proceed(builder)
    }
}
