/*
 * Runs the app's asset page scripts and styles inside an HtmlUnit WebClient, so a web item's page
 * can be checked without a real browser. open builds the web item and takes the HTML the view
 * passed to loadDataWithBaseURL. It points the asset links at the module's src/main/assets, loads
 * the result, then calls onPageFinished by hand. After that, each evaluateJavascript on the web
 * view runs in that HtmlPage through the PageWebView shadow. Page calls to the two bridge names
 * come back as alerts, which the handler set up in init decodes and invokes by reflection. open
 * fills bridges, and the handler reads it, so no page callback can be served before open runs.
 */
package com.zoho.desk.asap.common.databinders

import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTextStyle
import com.zoho.desk.platform.sdk.ui.classic.views.createWebItemView
import com.zoho.desk.platform.sdk.ui.classic.webview.ZDWebView
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType
import org.htmlunit.AlertHandler
import org.htmlunit.StringWebResponse
import org.htmlunit.WebClient
import org.htmlunit.html.HtmlElement
import org.htmlunit.html.HtmlPage
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.net.URL

/**
 * The page scripts and styles of src/main/assets in HtmlUnit: the web item builds its page (loadEditorHtml with the
 * binder's scripts and links), the web view's evaluateJavascript runs in that page, and the page reaches the web
 * view's own ZDWebViewNativeHandler and the binder's ThreadContent through page objects of those names that pass each
 * call on (as an alert) to the registered object's @JavascriptInterface method.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [WebPageScriptsTest.PageWebView::class])
class WebPageScriptsTest {

    @Implements(WebView::class)
    class PageWebView : ShadowWebView() {
        /**
         * Set by open before onPageFinished; an evaluateJavascript before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var page: HtmlPage

        /** Answers as a WebView does: the result as JSON. */
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            // The script runs synchronously in the page, and javaScriptResult is the raw script
            // value.
            val result = page.executeJavaScript(script).javaScriptResult
            // Only string results are passed back, JSON-quoted: Hello there becomes "\"Hello
            // there\"", which is what the editor test asserts. Numbers, booleans, objects and
            // undefined all arrive as the text null. A null callback drops the result.
            callback?.onReceiveValue(if (result is CharSequence) JSONObject.quote(result.toString()) else "null")
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test has its own browser; close releases
     * it.
     */
    private val browser = WebClient()
    /**
     * Page object name to the Java object the web view registered under that name; empty until
     * open, so getValue throws NoSuchElementException for any earlier or unknown name.
     */
    private var bridges = mapOf<String, Any>()

    @After
    fun close() {
        browser.close()
        // The theme lives on a process-wide instance, and the dark-theme test changes it;
        // resetting here keeps later tests on SYSTEM.
        DeskCommonUtil.getInstance().setThemeType(ZPlatformThemeType.SYSTEM)
    }

    init {
        // The message is the JSON array built by open's page functions, [bridge name, method name,
        // arguments], for example ["ThreadContent","totalWordCount",[2,0]].
        browser.alertHandler = AlertHandler { _, message ->
            val call = JSONArray(message)
            val target = bridges.getValue(call.getString(0))
            // The method is matched by name only, so the first annotated overload found is used
            // whatever its arity; no match throws NoSuchElementException.
            val method = target.javaClass.methods.first { it.name == call.getString(1) && it.isAnnotationPresent(JavascriptInterface::class.java) }
            val args = call.getJSONArray(2)
            // Each declared parameter is read from the JSON arguments at its position: int and
            // boolean by type, anything else as a string. A call with fewer arguments than
            // parameters throws JSONException.
            method.invoke(target, *Array(method.parameterCount) { i ->
                when (method.parameterTypes[i]) {
                    Int::class.java -> args.getInt(i)
                    Boolean::class.java -> args.getBoolean(i)
                    else -> args.getString(i)
                }
            })
        }
    }

    /** The page of a web item bound to [binder], finished loading, with the bridges that the code registered. */
    private fun open(binder: ZDPortalWebViewBinder, editable: Boolean = false): ZDWebView {
        ZohoDeskPortalSDK.getInstance(context).initDesk(60001L, "3001", "http://localhost:8099/")
        // Only the key and the editable flag are set on the item; editable comes from the caller,
        // and the editor and dark-theme tests pass true.
        val item = ZPItem.newBuilder().setKey("zpwebcontentview")
            .setStyle(ZPItemStyle.newBuilder().setTextStyle(ZPTextStyle.newBuilder().setIsEditable(editable))).build()
        val parent = FrameLayout(context)
        // The view data factory attaches the binder as webViewDataBridge for the item built into
        // parent.
        item.createWebItemView(parent, "r1", { ZPlatformViewData(it).apply { webViewDataBridge = binder } }, null)
        // Expects the web view as the first child of the first child of parent; any other layout
        // fails with ClassCastException.
        val webView = (parent.getChildAt(0) as ViewGroup).getChildAt(0) as ZDWebView
        val shadow = Shadow.extract<PageWebView>(webView)
        // Asset URLs are rewritten to a file URI of src/main/assets, resolved against the working
        // directory, so the tests must run from the module directory for HtmlUnit to find the
        // scripts and styles.
        val html = shadow.lastLoadDataWithBaseURL.data.replace("file:///android_asset/", File("src/main/assets").toURI().toString())
        browser.loadWebResponseInto(StringWebResponse(html, URL("file:///android_asset/page.html")), browser.currentWindow)
        // Assigned before onPageFinished, because the code that runs on page finish may already
        // evaluate scripts.
        shadow.page = browser.currentWindow.enclosedPage as HtmlPage
        bridges = listOf("ZDWebViewNativeHandler", "ThreadContent").associateWith { shadow.getJavascriptInterface(it) }
        // For each bridge, defines a window object with one function per @JavascriptInterface
        // method. Each function alerts the JSON of its bridge name, method name and real
        // arguments. JSON.stringify keeps numbers as numbers, which is what lets the handler's
        // getInt read them.
        shadow.page.executeJavaScript(bridges.entries.joinToString("\n") { (name, target) ->
            "window.$name = {" + target.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }.joinToString(", ") {
                "${it.name}: function () { alert(JSON.stringify(['$name', '${it.name}', Array.prototype.slice.call(arguments)])); }"
            } + "};"
        })
        // The page was loaded by HtmlUnit, not by the WebView, so the finish is reported by hand;
        // tests then wait for onContentLoadedCallback.
        shadow.webViewClient.onPageFinished(webView, "file:///android_asset")
        return webView
    }

    private fun pageOf(webView: ZDWebView) = Shadow.extract<PageWebView>(webView).page

    @Test
    fun articleReportsLoadedCountsMatchesAndMarksTheWordRead() {
        var loaded = false
        val binder = ZDPortalWebViewBinder(context, "<p>Green means online, amber Means no signal.</p>", onContentLoadedCallback = { loaded = true })
        open(binder)
        // idleUntil returns whether the condition became true, which is asserted so a load that
        // never happens fails here.
        assertTrue("no content loaded", PortalHarness.idleUntil { loaded })
        var count = -1
        // MEANS matches both "means" and "Means", so a count of 2 shows matching ignores case; the
        // second callback value is unused.
        binder.highLightWords("MEANS", 0) { matches, _ -> count = matches }
        assertEquals(2, count)
        binder.highLightWords("purple", 0) { matches, _ -> count = matches }
        assertEquals(0, count)
        var word = ""
        // The third callback value is the marked-up HTML; ">amber<" shows the word now sits alone
        // inside an element.
        binder.highLightText("amber", true) { _, _, html -> word = html }
        assertTrue(word, word.contains(">amber<"))
    }

    @Test
    fun typingIntoAnEditorReportsTheTextThatGetContentReturns() {
        var typed = ""
        var loaded = false
        val webView = open(ZDPortalWebViewBinder(context, null, false, true, onContentChange = { typed = it }, onContentLoadedCallback = { loaded = true }), editable = true)
        assertTrue("no content loaded", PortalHarness.idleUntil { loaded })
        // HtmlUnit types the keys but fires no input event, as a browser does after each of them
        pageOf(webView).body.type("Hello there")
        // Bubbling lets a listener above body receive the event as well.
        pageOf(webView).executeJavaScript("document.body.dispatchEvent(new InputEvent('input', {bubbles: true}))")
        assertTrue("typed \"$typed\"", PortalHarness.idleUntil { typed == "Hello there" })
        var content = ""
        webView.getContent { content = it }
        // getContent answers through evaluateJavascript, and the shadow JSON-quotes string
        // results, hence the surrounding quotes.
        assertEquals("\"Hello there\"", content)
    }

    @Test
    fun threadShowsItsTextWithTheQuoteCollapsed() {
        var loaded = false
        // as TicketConversationBinder.getTicketThreadContent wraps a thread
        val thread = "<div id=\"webContent\">Thanks, it works now.<blockquote>You wrote: my printer jams</blockquote></div>\n" +
            "    <div id=\"showhideoption\"style='color: #4f4ee4;display:none;'class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>\n" +
            "    <div id=\"blockquote\" style='display: none;'></div>"
        val page = pageOf(open(ZDPortalWebViewBinder(context, thread, true, onContentLoadedCallback = { loaded = true })))
        assertTrue("no content loaded", PortalHarness.idleUntil { loaded })
        // The "..." line is display:none in the given markup, so its presence shows a page script
        // made it visible while the quote stays hidden; HtmlUnit joins blocks with a newline.
        assertEquals("Thanks, it works now.\n...", page.body.visibleText)
        // The click runs the onclick attribute, showOrHideBlockContent, which must reveal the
        // quote text.
        page.getHtmlElementById<HtmlElement>("showhideoption").click<HtmlPage>()
        assertTrue(page.body.visibleText, page.body.visibleText.endsWith("You wrote: my printer jams"))
    }

    @Test
    fun darkThemeShowsTheContentAndGivesItBackWithoutTheAddedClass() {
        // Set before open so the page is built in dark mode; close resets it.
        DeskCommonUtil.getInstance().setThemeType(ZPlatformThemeType.DARK)
        var loaded = false
        val binder = ZDPortalWebViewBinder(context, "<p style=\"color:#000000\">Dark text</p>", false, true, onContentLoadedCallback = { loaded = true })
        val page = pageOf(open(binder, editable = true))
        assertTrue("no content loaded", PortalHarness.idleUntil { loaded })
        assertEquals("Dark text", page.body.visibleText)
        var given = ""
        binder.getContentAfterTagRemoval({ given = it })
        // The content given back equals the input markup exactly, so whatever the dark theme added
        // to the page is removed again.
        assertEquals("<p style=\"color:#000000\">Dark text</p>", given)
    }
}
