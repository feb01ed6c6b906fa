/*
 * Builds and binds a rich-text web item. A clickable LinearLayout card holds an EditorWebView;
 * clicking the card focuses the editor and opens the keyboard. Each bind styles the card and
 * editor from the item's conditional style. It then either hands the editor to the data's web view
 * data bridge, or wires focus and content events to the input action bridge. Last-bound data kept
 * in the view's ZPlatformUILiveData tag is compared first and stored afterwards, so a rebind skips
 * reattaching the same bridge, reloading the page or resetting unchanged content.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.applyConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyleDefaults
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.applyViewData
import com.zoho.desk.platform.sdk.ui.classic.bindFieldTag
import com.zoho.desk.platform.sdk.ui.classic.applyClipboardPolicy
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.ZDWebViewListener
import com.zoho.desk.platform.sdk.ui.theme.resolveFontStyle
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.dpToPixels
import com.zoho.desk.platform.sdk.ui.util.nonZeroIntOrNull
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

private fun handleWebViewClick(webView: EditorWebView, view: View?) {
    webView.focusContent()
    webView.showKeyboard()
}

/**
 * Hands focus, content and request callbacks of the web view over to the data bridge.
 */
private fun attachDataBridge(
    inputWebView: EditorWebView,
    dataBridge: ZPlatformWebViewDataBridge,
    onWebViewHandler: ZPlatformOnWebViewHandler
) {
    // Focus changes go only to the bridge; the input action bridge is not told in this mode.
    inputWebView.setOnFocusChangeListener { v, hasFocus ->
        dataBridge.onFocusChange(hasFocus)
    }
    // The bridge gets its handler before the editor HTML, built from the bridge's script and link
    // content, starts loading.
    dataBridge.initialize(onWebViewHandler)
    inputWebView.loadEditorHtml(
        imports = dataBridge.getScriptContent(),
        styles = dataBridge.getLinkContent()
    )

    inputWebView.setWebViewListener(object : ZDWebViewListener {
        override fun onContentChanged(content: String) {
            // The interface's default handling runs before the bridge is told about the new
            // content.
            super.onContentChanged(content)
            dataBridge.onContentChanged(content)
        }

        override fun onContentLoaded() =
            dataBridge.onContentLoaded()

        override fun onPageFinished() =
            dataBridge.onPageFinished()

        override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? =
            dataBridge.shouldInterceptRequest(request)

        override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean =
            dataBridge.shouldOverrideUrlLoading(request)

        override fun shouldOverrideUrlLoading(url: String?): Boolean =
            dataBridge.shouldOverrideUrlLoading(url)
    })
}

private fun bindWebView(
    webView: EditorWebView,
    viewData: ZPlatformViewData?,
    card: ViewGroup,
    recordId: String,
    key: String,
    componentListener: ClassicViewConfig?,
    item: ZPItem
) {
    item.applyConditionalItemStyle(
        componentListener,
        viewData
    ) { zpItemStyle ->
        val viewWrapper = componentListener as? ComponentContext
        val stateManager = viewWrapper?.appDataProvider?.uiManager
        // A zero dataColor becomes null, so zero is treated as having no parent background.
        val parentBgColor = viewData?.dataColor.nonZeroIntOrNull()
        card.applyGroupItemStyleDefaults(
            viewWrapper,
            zpItemStyle,
            parentBgColor,
        )

        val configuration = viewWrapper?.appDataProvider?.appId?.let { appId ->
            ZPlatformSDK.getConfiguration(appId)
        }

        webView.setLocale(configuration?.locale)
        // Only a true isEditable is applied; false or null leaves the editor's editable state as
        // it was.
        zpItemStyle.textStyle?.isEditable?.takeIf { it }?.let { isEditable ->
            webView.setIsEditable(isEditable)
        }

        webView.setHorizontalScrollListener(
            zpItemStyle.scrollStyle.parentScroll.canScrollRight,
            zpItemStyle.scrollStyle.parentScroll.canScrollLeft
        )

        // When the color does not resolve, the background is left unchanged.
        resolveColor(zpItemStyle.bgColorId, stateManager, parentBgColor)
            ?.let { color -> webView.setBgColor(color) }

        zpItemStyle.textStyle?.textColorId?.let {
            resolveColor(it, stateManager, parentBgColor)
                ?.let { color -> webView.setTextColor(color) }
        }

        zpItemStyle.textStyle?.let { zpTextStyle ->
            val stateProvider = viewWrapper?.appDataProvider?.stateManager
            zpTextStyle.resolveFontStyle(stateProvider)?.let { style ->
                webView.setTextSize(style.fontSize)
            }
        }

        // Example: a lineSpacing of 4 is treated as 4 dp and converted to pixels for the editor's
        // line height.
        zpItemStyle.textStyle?.lineSpacing?.numberOrZero()?.let {
            webView.setLineHeight(it.toFloat().dpToPixels(webView.context))
        }

        webView.applyViewData(viewData)
    }

    // When the tag is not a ZPlatformUILiveData, for instance still the key string set at
    // creation, webRecentData is null and the bind counts as a first bind.
    val webViewData = webView.tag as? ZPlatformUILiveData
    val webRecentData = webViewData?.data as? ZPlatformViewData

    viewData?.let { data ->
        val webDataBridge = data.webViewDataBridge
        if (webDataBridge != null) {
            // Attaches only when the bridge differs from the last bound one, so rebinding with the
            // same bridge does not initialize it or load the page again.
            if (webRecentData?.webViewDataBridge != webDataBridge) {
                attachDataBridge(
                    webView,
                    webDataBridge,
                    WebViewHandlerAdapter(webView)
                )
            }
        } else {
            webView.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                handleFocusChange(
                    componentListener,
                    recordId,
                    key,
                    view,
                    hasFocus
                )
            }
            // Content is set only when the value differs from the last bound one, so a rebind with
            // the same value leaves the editor's current content alone.
            val dataValue = data.dataValue.takeIf {
                webRecentData?.dataValue != it
            }
            if (dataValue != null) {
                // Null text becomes an empty string, and the second argument defaults to true
                // unless rawData holds a Boolean.
                webView.setContent(
                    dataValue.data ?: "",
                    (dataValue.rawData as? Boolean) ?: true
                )
                webView.setHint(dataValue.placeHolderData ?: "")
            }

            // The plain editor page is loaded only on the first bind; later binds reuse the loaded
            // page.
            if (webRecentData == null) {
                webView.loadEditorHtml(null, null)
            }

            webView.setWebViewListener(object : ZDWebViewListener {
                override fun onContentChanged(content: String) {
                    super.onContentChanged(content)
                    componentListener?.inputActionBridge?.onTextChange(recordId, key, content)
                }

                override fun onContentLoaded() {
                    componentListener?.inputActionBridge?.onWebContentLoaded(recordId, key)
                }

                // Page completion needs no action when there is no data bridge.
                override fun onPageFinished() {}
            })
        }
        (webView.tag as? ZPlatformUILiveData)?.data = data
    }
}

/**
 * The view argument is accepted to match the listener signature; only the record, key and focus
 * state are forwarded.
 */
private fun handleFocusChange(
    componentListener: ClassicViewConfig?,
    recordId: String,
    key: String,
    view: View?,
    hasFocus: Boolean
) {
    componentListener?.inputActionBridge?.onFocusChange(recordId, key, hasFocus)
}

/**
 * Creates the card and editor, adds them to the parent, and registers a rebind callback through
 * bindFieldTag. It then binds the data uiData returns for the item's key once.
 */
internal fun ZPItem.createWebItemView(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ClassicViewConfig?
) {
    val context = parent.context
    val card = LinearLayout(context).apply {
        layoutParams = applyLayoutParams(this@createWebItemView.itemSizeAttribute, parent)
        // The card is clickable so taps anywhere on it reach the click listener that focuses the
        // editor.
        isClickable = true
    }

    val webView = EditorWebView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The key is the editor's first tag; the binding code replaces it only if it stores a
        // ZPlatformUILiveData there.
        tag = this@createWebItemView.key
    }
    webView.applyClipboardPolicy(componentListener)

    // The card is attached to the parent before the editor is added to the card.
    parent.addView(card)
    card.addView(webView)
    card.setOnClickListener {
        handleWebViewClick(webView, it)
    }

    webView.bindFieldTag(key, componentListener, recordId, onChange = { viewData: ZPlatformViewData? ->
        // The record and listener kept in the view's tag take precedence over the initial ones.
        val liveData = webView.tag as? ZPlatformUILiveData
        bindWebView(
            webView,
            viewData,
            card,
            liveData?.recordId ?: recordId,
            this@createWebItemView.key,
            liveData?.componentListener ?: componentListener,
            this@createWebItemView
        )
    })

    // The initial bind uses the recordId and listener passed in, not those held in the tag.
    val viewData = uiData.invoke(key)
    bindWebView(
        webView = webView,
        viewData = viewData,
        card = card,
        recordId = recordId,
        key = key,
        componentListener = componentListener,
        item = this
    )
}
