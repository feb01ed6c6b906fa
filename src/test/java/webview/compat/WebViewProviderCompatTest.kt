/*
 * Checks WebViewProviderCompat and WebSettingsAdapter against a boundary factory built from
 * java.lang.reflect proxies. The factory answers getSupportedFeatures with two names and
 * getWebkitToCompatConverter with a converter. The converter's convertSettings records the
 * WebSettings it receives and returns a handler that logs each call as the method name plus its
 * argument list. The test expects the feature array unchanged, the same WebSettings object at the
 * converter, and one logged call for setAlgorithmicDarkeningAllowed(true).
 */
package webview.compat

import android.webkit.WebView
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebViewProviderCompatTest {
    @Test
    fun providerHandsBackItsFeaturesAndConvertedSettings() {
        val settings = WebView(RuntimeEnvironment.getApplication()).settings
        val settingsCalls = mutableListOf<String>()
        // args is null for calls without arguments, which would log as the method name followed by
        // null.
        val boundarySettings = InvocationHandler { _, method, args ->
            settingsCalls += "${method.name}${args?.toList()}"
            null
        }
        var converted: Any? = null
        val converter = InvocationHandler { _, method, args ->
            if (method.name == "convertSettings") boundarySettings.also { converted = args[0] } else null
        }
        // The WebView provider is the host's part: a boundary factory answering the two calls.
        val factory = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(WebViewProviderFactoryBoundaryInterface::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getSupportedFeatures" -> arrayOf("FORCE_DARK", "SAFE_BROWSING_ENABLE")
                "getWebkitToCompatConverter" -> converter
                else -> null
            }
        } as WebViewProviderFactoryBoundaryInterface

        val provider = WebViewProviderCompat(factory)
        assertArrayEquals(arrayOf("FORCE_DARK", "SAFE_BROWSING_ENABLE"), provider.supportedFeatures)
        val compat = WebSettingsAdapter(provider.webkitToCompatConverter).toCompatSettings(settings)
        assertSame(settings, converted)
        compat.setAlgorithmicDarkeningAllowed(true)
        assertEquals(listOf("setAlgorithmicDarkeningAllowed[true]"), settingsCalls)
    }
}
