/*
 * Shows HTML thread content in a platform web view and drives the page through JavaScript calls.
 * initialize stores the handler and sets the hint, text direction, zoom, base URL and a JS
 * interface. getLinkContent and getScriptContent supply the stylesheet and script tags the page is
 * built with. onPageFinished then pushes the content and direction into the page, and
 * onContentLoaded finishes the dark-theme work. Several public methods store the caller's lambda
 * in a field before running a script, and each call replaces the previous lambda. Whether the dark
 * theme applies is asked of DeskCommonUtil again on each check.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler

import org.json.JSONObject

/**
 * hint is a string resource id resolved through DeskCommonUtil. isEditable turns page zoom off.
 * onContentChange receives the edited content with leading blank markup stripped.
 */
class ZDPortalWebViewBinder(private val context: Context, var content: String?, private val handleBlockQuote: Boolean = false, private val isEditable: Boolean = false, private val cssLink: String? = null, private val hint: Int? = null, private val onContentChange: (String) -> Unit = {}, val onContentLoadedCallback: () -> Unit = {}) : ZPlatformWebViewDataBridge {

    // Holds "ltr" unless initialize finds a right-to-left locale; onPageFinished passes it to
    // setLayoutDir.
    private var direction = "ltr"

    // Set only in onPageFinished and never reset, so getContentAfterTagRemoval can run its script
    // only after the first page load.
    private var pageLoaded = false

    // Sends every navigation to an outside app with ACTION_VIEW. NEW_TASK is needed because the
    // context may not be an Activity. Returning true stops the web view from loading the link
    // itself. If no app can open it, startActivity throws and the default handling is used.
    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        return try {

            var intent = Intent(Intent.ACTION_VIEW, request?.url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            true

        }catch (e:Exception){
            super.shouldOverrideUrlLoading(request)
        }
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return super.shouldOverrideUrlLoading(url)
    }
    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        return super.shouldInterceptRequest(request)
    }

    var onContentChangeAfterTagRemoval : (String) -> Unit = {}
    // Runs the script only when the dark theme is on and the page has loaded. Otherwise onNoChange
    // runs at once and the stored callback is left unchanged.
    fun getContentAfterTagRemoval(onContentChange: (String) -> Unit = {}, onNoChange: () -> Unit = {}) {
        if(isDarkThemeEnhancementAllowed() && pageLoaded) {
            this.onContentChangeAfterTagRemoval = onContentChange
            webViewHandler?.evaluateJavascript("javascript:removeUnwantedClass()")
        }else{
            onNoChange.invoke()
        }
    }

    private var webViewHandler : ZPlatformOnWebViewHandler? = null

    // Call this before anything else: every other method reaches the page through webViewHandler,
    // and while it is null those calls do nothing.
    override fun initialize(webViewHandler: ZPlatformOnWebViewHandler) {
        this.webViewHandler=webViewHandler

        hint?.let {
            webViewHandler.setHint(DeskCommonUtil.getInstance().getString(context, hint))
        }
        DeskCommonUtil.getInstance().getLocale()?.let {
            // Only an RTL locale changes the value; any other result keeps the current direction.
            direction = when(TextUtilsCompat.getLayoutDirectionFromLocale(it)){
                ViewCompat.LAYOUT_DIRECTION_RTL -> "rtl"
                else -> direction
            }
        }

        webViewHandler.setZoomEnable(!isEditable)
        webViewHandler.setBaseURL(ZohoDeskAPIImpl.getDomainFromResponse(context))
        webViewHandler.addJavascriptInterface(WebViewJsBridge(this), "ThreadContent")
    }

    var plainTextCallback : (String, String) -> Unit = { _, _ -> }
    fun getAsPlainText(text: String, onPlainTextFetched: (String, String) -> Unit){
        plainTextCallback = onPlainTextFetched
        // quote turns the text into an escaped, double-quoted JS string literal, so quotes or line
        // breaks cannot break the script. For example, say "hi" becomes "say \"hi\"".
        val quotedContent = JSONObject.quote(text)

        webViewHandler?.evaluateJavascript(
            "javascript:getPlainText($quotedContent)"
        )
    }


    // Order matters for the CSS cascade. The caller's stylesheet comes first, then the dark-theme
    // sheet, then the base style last, so the base style wins ties of equal specificity.
    override fun getLinkContent(): String {

        var linkContent = ""
        if (cssLink != null) {
            linkContent += "<link type='text/css' rel='stylesheet' href='${cssLink}' />\n"
        }
        if(isDarkThemeEnhancementAllowed()) {
            linkContent += "<link type='text/css' rel='stylesheet' href='file:///android_asset/css/webview_dark_theme.css' />\n"
        }
        linkContent += "<link type='text/css' rel='stylesheet' href='file:///android_asset/css/zdp_webview_style.css' />"

        return linkContent

    }

    // setLayoutDir is defined inline so onPageFinished can call it. The plain-text script is
    // always added. The dark-theme and block-quote scripts are added only when their flags allow.
    override fun getScriptContent(): String {
        var scriptContent = """<script>
function setLayoutDir(direction){
        rootDiv = document.getElementsByTagName("body")[0];
        rootDiv.style.direction = direction;
        }
</script>
"""
        scriptContent += "\n" + """<script type='text/javascript' src='file:///android_asset/js/zdp_webview_plaintxt.js'></script>""" + "\n"

        if(isDarkThemeEnhancementAllowed()) {
            scriptContent += """<script type='text/javascript' src='file:///android_asset/js/webview_dark_theme.js'></script>""" + "\n"
        }

        if(handleBlockQuote) {
            scriptContent += """<script type='text/javascript' src='file:///android_asset/js/zdp_webview_script.js'></script>"""
        }
        return scriptContent

    }

    private fun isDarkThemeEnhancementAllowed(): Boolean = DeskCommonUtil.getInstance().isDarkTheme()

    override fun onFocusChange(hasFocus: Boolean) {
        super.onFocusChange(hasFocus)

    }

    // Removes the extra div first. In the dark theme the enhancement script runs instead, and
    // onContentLoadedCallback is not invoked here.
    override fun onContentLoaded() {
        super.onContentLoaded()
        removeExtraDiv()
        if(isDarkThemeEnhancementAllowed()) {
            webViewHandler?.evaluateJavascript("javascript:enhanceReadabilityForDarkTheme()")
        }else {
            onContentLoadedCallback.invoke()
        }
    }

    override fun onPageFinished() {
        super.onPageFinished()
        pageLoaded = true

        // The value is always 'ltr' or 'rtl', so putting it inside single quotes is enough.
        webViewHandler?.evaluateJavascript("javascript:setLayoutDir('$direction')")

        if(isDarkThemeEnhancementAllowed()) {
            webViewHandler?.evaluateJavascript("javascript:hideTheContentUntilLoad()")
        }

        if(handleBlockQuote) {
            // With block quotes on, the page script receives the content with the dark flag as a
            // true or false literal. Otherwise the content is set directly, with null becoming an
            // empty string.
            val content = JSONObject.quote(this.content)

            webViewHandler?.evaluateJavascript(
                "javascript:setThreadContent($content, ${isDarkThemeEnhancementAllowed()})"
            )
        }else {
            webViewHandler?.setContent(this.content ?: "", true)
        }
    }

    // Any exception while trimming passes the untouched content on instead.
    override fun onContentChanged(content: String) {
        super.onContentChanged(content)
        try {
                // Strip leading blank markup until none is left at the start
                var checkedResult = content.trim()
                // Repeats until none of the four blank prefixes starts the text; each pass removes
                // one and re-trims, so the string only shrinks and the loop ends. For example "
                // &nbsp; <div><br></div></div>Hi" becomes "Hi". Markup later in the text is kept.
                while (true) {
                    checkedResult = when {
                        checkedResult.indexOf("&nbsp;") == 0 -> {
                            checkedResult.removePrefix("&nbsp;").trim()
                        }
                        checkedResult.indexOf("<div><br></div>") == 0 -> {
                            checkedResult.removePrefix("<div><br></div>").trim()
                        }
                        checkedResult.indexOf("</div>") == 0 -> {
                            checkedResult.removePrefix("</div>").trim()
                        }
                        checkedResult.indexOf("<div>&nbsp;") == 0 -> {
                            checkedResult.removePrefix("<div>&nbsp;").trim()
                        }
                        else -> break
                    }
                }
                onContentChange.invoke(checkedResult)
            } catch (e: Exception) {
                onContentChange.invoke(content)
            }

    }

    // The same quoted text goes to highlight or to removeHighLight, and corrdinates keeps the
    // callback.
    fun highLightText(
        contentToHighLight: String,
        shouldHighlight: Boolean,
        callback: (Int, Int, String) -> Unit
    ) {
        corrdinates = callback
        val quotedContent = JSONObject.quote(contentToHighLight)

        webViewHandler?.evaluateJavascript(
            "javascript:${if (shouldHighlight) "highlight(" else "removeHighLight("}$quotedContent)"
        )
    }

    // Also updates content, so a later onPageFinished reloads the new text. It is set directly
    // even when handleBlockQuote is on.
    fun updateContent(updatedContent :String){
        content = updatedContent
        webViewHandler?.setContent(updatedContent,true)
    }

    var totalWordCount : (Int, Int) -> Unit = { _, _ -> }

    fun highLightWords(contentToHighLight: String, totalmatches: Int, totalWords: (Int, Int) -> Unit) {
        totalWordCount = totalWords
        val quotedContent = JSONObject.quote(contentToHighLight)
        webViewHandler?.evaluateJavascript(
            "javascript:highlightMatchedWords($quotedContent,$totalmatches)"
        )

    }

    var corrdinates : (Int, Int, String) -> Unit = { _, _, _ -> }


    fun removeExtraDiv() {
            webViewHandler?.evaluateJavascript("javascript:removeExtraAddedDiv()")
    }

    // isEnabled is written into the call as a true or false literal.
    fun setBackGroundColor(color : String, isEnabled: Boolean){
        val quotedContent = JSONObject.quote(color)
        webViewHandler?.evaluateJavascript("javascript:setBackgroundColor($quotedContent,$isEnabled)")

    }

}
