package com.zoho.desk.platform.binder.core

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler

/**
 * The ZPlatformWebViewDataBridge interface provides methods for handling WebView events and interactions.
 *
 * This interface allows developers to customize WebView behavior and handle events such as page loading, focus changes,
 * content changes, and intercepting requests. Extend this interface to implement custom WebView functionality.
 *
 * This interface should be implemented to provide custom callback functionality for WebView content handling functionality
 *
 */
interface ZPlatformWebViewDataBridge {

    /**
     * This is the only member without a default, so every implementation must supply it.
     */
    fun initialize(handler: ZPlatformOnWebViewHandler)

    /**
     * Both content getters return null unless overridden.
     */
    fun getLinkContent(): String? {
        return null
    }

    fun getScriptContent(): String? {
        return null
    }

    /**
     * Called when the WebView content is loaded.
     */
    fun onContentLoaded() {

    }

    /**
     * Called when the WebView page has finished loading.
     */
    fun onPageFinished(){

    }

    /**
     * Called when the focus to WebView is changed.
     */
    fun onFocusChange(hasFocus: Boolean){
    }

    /**
     * Determines if the WebView should override URL loading and provides the URL.
     * @param url The URL to be loaded.
     * @return True if the URL should be overridden, false otherwise.
     */
    fun shouldOverrideUrlLoading(url: String?): Boolean{
        // Returns false by default, so no URL is overridden unless this or the request overload is
        // implemented.
        return false
    }

    /**
     * Handles intercepted client requests and provides the response.
     * @param request The client request.
     * @return The response to be displayed.
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse?{
        return null
    }

    /**
     * When the WebView Content changes this function get called
     * @param content The changed html content
     */
    fun onContentChanged(content: String){

    }

    /**
     * This is separate from the String overload above; each defaults to false on its own, so
     * overriding one leaves the other returning false.
     */
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean{
        return false
    }
}
