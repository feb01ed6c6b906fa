/*
 * Hosts a rich-text editor page in a WebView and bridges it to native code. loadEditorHtml builds
 * the HTML shell and loads it, and EditorWebViewClient sets pageLoaded on finish and clears it on
 * start. Each setter either sends a JavaScript command at once when the page is loaded, or stores
 * the value in state so that onPageFinished can replay it. Page script calls back through
 * ZPWebViewJavaScriptInterface, which moves to the main thread to notify the listener, keep the
 * caret visible inside an enclosing NestedScrollView, or record horizontal edge flags that
 * onTouchEvent uses to share drags with parent views.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.text.TextUtilsCompat
import androidx.core.widget.NestedScrollView

import com.zoho.desk.platform.sdk.SdkStringBuilders
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.ZDWebViewListener
import com.zoho.desk.platform.sdk.ui.classic.webview.util.EditorCommand
import com.zoho.desk.platform.sdk.ui.classic.webview.util.ZDWebViewConfig
import com.zoho.desk.platform.sdk.ui.classic.webview.util.buildJavascriptCall
import com.zoho.desk.platform.sdk.ui.classic.webview.util.toColorHex
import com.zoho.desk.platform.sdk.ui.util.dpToPixelsInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.util.Locale

class ZDWebView (context: Context) : WebView(context) {

    /**
     * Set true only in onPageFinished and cleared by onPageStarted and loadEditorHtml; while
     * false, the setters buffer into state and the getters never invoke their callbacks.
     */
    private var pageLoaded = false

    /**
     * Written by the page through onScrollFinished and read by onTouchEvent only when the native
     * horizontal scroll range is zero.
     */
    var atLeftEdge = false
    var atRightEdge = false

    internal var webViewListener: ZDWebViewListener? = null
    /**
     * Module-internal view of pageLoaded that can both read and overwrite it.
     */
    internal var onPageFinished: Boolean
        get() = pageLoaded
        set(value) {
            pageLoaded = value
        }
    /**
     * When true, onContentLoaded also forwards the loaded content through onContentChanged.
     */
    internal var platformV2 = false
    /**
     * Holds the ACTION_DOWN position, so every MOVE is measured from the gesture start rather than
     * from the previous move.
     */
    var touchStartX = 0f
    var touchStartY = 0f

    // Settings applied before the page finished loading are kept here and replayed once it has.
    private var state = ZDWebViewConfig()
    /**
     * Resolves to "rtl" when the locale's layout direction is 1 (View.LAYOUT_DIRECTION_RTL),
     * otherwise "ltr"; it is sent to the page in onPageFinished and by setLocale.
     */
    private var direction = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) "rtl" else "ltr"

    /**
     * Before the page has loaded, nothing is evaluated and resultCallback is never called, so
     * callers must wait for onPageFinished.
     */
    fun getPlainText(resultCallback: ValueCallback<String>) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.GET_PLAIN_TEXT), resultCallback)
        }
    }

    init {
        // Runs during construction, so the JavaScript interface and the client are installed
        // before any page can load.
        initSettings()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // While not editable, vertical scroll is pinned to 0 and only horizontal offset survives.
        // This flag holds the latest value passed to setIsEditable.
        if (!state.isEditable) {
            scrollTo(l, 0)
            requestLayout()
        }
    }
    /**
     * Editable content gets default handling; otherwise the method decides, per event, whether
     * ancestors may intercept the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked

        if(state.isEditable)
            return super.onTouchEvent(event)

        // Multi-touch gestures such as pinch zoom stay with the WebView.
        if(event.getPointerCount() >= 2){
            requestDisallowInterceptTouchEvent(true)
            return super.onTouchEvent(event)
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                // Claims the gesture on down until a move shows which direction it takes.
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = event.x
                val curY = event.y
                val diffX = touchStartX - curX
                val diffY = touchStartY - curY

                // A gesture is horizontal when |dx| >= |dy|, so a tie counts as horizontal; for
                // example dx = -30 and dy = 10 gives 30 >= 10.
                val isHorizontalGesture = (if(diffX < 0) diffX * -1 else diffX) *1f >= (if(diffY < 0) diffY * -1 else diffY) *1f
                if (isHorizontalGesture) {
                    val scrollX = this.computeHorizontalScrollOffset()
                    // The maximum horizontal scroll offset; 0 means the WebView itself cannot
                    // scroll sideways.
                    val contentWidth = this.computeHorizontalScrollRange() - this.computeHorizontalScrollExtent()


                    // No scrollable width on the native side, so the edge flags reported by the
                    // page's onScrollFinished decide. An edge flag is cleared once the finger
                    // moves away from that edge: left on a leftward drag, right on a rightward
                    // drag.
                    if(contentWidth == 0){
                        if(atLeftEdge && event.x < touchStartX) atLeftEdge = false
                        if(atRightEdge && event.x > touchStartX) atRightEdge = false

                        // Example: with atLeftEdge set and a rightward drag, the flag survives and
                        // x differs from the start, so the parent may intercept; with no edge
                        // flag, or no horizontal movement, the WebView keeps the gesture.
                        val shouldDisallow = !((atLeftEdge || atRightEdge) && event.x != touchStartX)
                        requestDisallowInterceptTouchEvent(shouldDisallow)
                    }else {

                        // With contentWidth = 500, a rightward drag at scrollX 0 and a leftward
                        // drag at scrollX 499 match none of these three cases, so the parent is
                        // allowed to take over.
                        val atStart = scrollX == 0 && touchStartX > event.x
                        val atEnd = scrollX > (contentWidth -2) && touchStartX < event.x
                        val inMiddle = (scrollX >= 1 && scrollX < contentWidth - 1)

                        if (atStart || atEnd || inMiddle) {
                            requestDisallowInterceptTouchEvent(true)
                        } else {
                            requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }else{
                    // Mostly vertical drags are released to the parent so that it can scroll.
                    requestDisallowInterceptTouchEvent(false)

                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Strings go through JSONObject.quote so they reach the script as escaped string literals.
     */
    fun setBaseUrl(url: String) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.APPEND_BASE_NODE, JSONObject.quote(url)), null)
        } else {
            state.baseUrl = url
        }
    }

    fun setBgColor(bgColor: Int) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_BACKGROUND_COLOR, JSONObject.quote(bgColor.toColorHex())), null)
        } else {
            state.backgroundColor = bgColor
        }
        // The native background is set in both branches, so the colour shows even before the page
        // paints.
        setBackgroundColor(bgColor);
    }

    fun setHint(hint: String) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_HINT, JSONObject.quote(hint)), null)
        } else {
            state.hint = hint
        }
    }

    fun setIsEditable(b: Boolean) {
        // State is updated even when the page is loaded, because onScrollChanged, onTouchEvent and
        // the replay in onPageFinished all read state.isEditable.
        state.isEditable = b
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_EDITABLE, b), null)
        } else {
            state.isEditable = b
        }
    }

    fun setLineHeight(f: Float) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_LINE_HEIGHT, f), null)
        } else {
            state.lineHeight = f
        }
    }

    fun setTextColor(color: Int) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_COLOR, JSONObject.quote(color.toColorHex())), null)
        } else {
            state.textColor = color
        }
    }

    fun setTextSize(i: Int) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_FONT_SIZE, i), null)
        } else {
            state.textSize = i
        }
    }

     /**
      * Zoom is applied natively at once; it is stored so that onPageFinished applies it again.
      */
     fun setZoomEnable(b: Boolean) {
        state.enableZoom = b
        settings.builtInZoomControls = b
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // With the clipboard disabled, the caller's callback is replaced by one that adds no menu
        // items and clears focus when the menu is prepared.
        return super.startActionMode(if (state.clipboardDisabled) EditorActionModeCallback() else callback, type)
    }


    inner class EditorActionModeCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            clearFocus()
            return true
        }
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }
        override fun onDestroyActionMode(mode: ActionMode) {

        }
    }

    fun getContent(resultCallback: ValueCallback<String>) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.GET_CONTENT), resultCallback)
        }
    }

    /**
     * Takes effect only on the next startActionMode call.
     */
    fun setClipboardDisabled(b: Boolean) {
        state.clipboardDisabled = b
    }

    fun focusContent(){
        if(pageLoaded){
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_FOCUS_TO_CONTENT), null)
        }
    }

    /**
     * Resetting pageLoaded makes setters buffer until this load finishes; imports are inserted
     * after the two bundled scripts, styles after the bundled stylesheet, and null inserts
     * nothing.
     */
    fun loadEditorHtml( imports: String?, styles: String?) {
        pageLoaded = false
        val htmlContent = SdkStringBuilders.newStringBuilder(
            """<!doctype html>
<html  lang="ja">
    <head>
        <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=yes"/>
        <script src="file:///android_asset/js/ZDWebView.js"></script>
        <script src="file:///android_asset/js/ZDWebEditor.js"></script>
""").append(imports ?: "").append(
            """        <link type="text/css" rel="stylesheet" href="file:///android_asset/css/ZDWebView.css">
"""
        ).append(styles ?: "").append("    </head>\n    <body is-html = true></body>\n</html>").toString()
        this.loadDataWithBaseURL("file:///android_asset", htmlContent, "text/html; charset=utf-8", "UTF-8", null as String?)
    }

    fun setContent(content: CharSequence, httpSupport: Boolean) {
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_CONTENT, JSONObject.quote(content.toString()), httpSupport), null)
        } else {
            // The httpSupport flag is kept with the content so both reach SET_CONTENT together
            // during the replay.
            state.content = Pair(content, httpSupport)
        }
    }

    fun setHorizontalScrollListener(enableScrollStartListener: Boolean, enableScrollFinishListener: Boolean) {
        // When loaded with both flags false, nothing is sent and the pair is only stored, so it is
        // replayed on the next page load.
        if (pageLoaded && (enableScrollFinishListener || enableScrollStartListener)) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_HORIZONTAL_SCROLL_LISTENER, enableScrollStartListener, enableScrollFinishListener), null)
        } else {
            state.transferScrollToParent = Pair(enableScrollStartListener, enableScrollFinishListener)
        }
    }

    fun initSettings() {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        with(this.settings) {
            builtInZoomControls = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            setWebContentsDebuggingEnabled(false)
            useWideViewPort = true
            setInitialScale(1)
            defaultTextEncodingName = "UTF-8"
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            displayZoomControls = false
            javaScriptEnabled = true
        }
        // Exposes ZPWebViewJavaScriptInterface to page script under the name
        // ZDWebViewNativeHandler.
        addJavascriptInterface(ZPWebViewJavaScriptInterface(), "ZDWebViewNativeHandler")
        webViewClient = EditorWebViewClient()
    }

    override fun destroy() {
        super.destroy()
        // The listener is dropped after super.destroy, and every callback null-checks it, so later
        // bridge calls reach no one.
        webViewListener = null
    }

    // Scrolls the enclosing NestedScrollView so that the caret at the given offset (in dp) stays visible.
    fun scrollToCaret(coor: Float) {
        val point = Point()
        findScrollContainer(this, point)?.let { scroller ->
            val scrollerHeight = scroller.height
            val currentScroll = scroller.scrollY

            val context = this@ZDWebView.context;

            val caretScroll = point.y + coor.dpToPixelsInt(context)
            if (currentScroll > caretScroll) {
                // This target reduces to caretScroll, so a caret above the viewport is scrolled to
                // the top edge.
                scroller.smoothScrollTo(0, currentScroll - (currentScroll - caretScroll))
            } else {
                val visibleFactor = (caretScroll - currentScroll) + (this@ZDWebView.settings.textZoom)
                // When the caret plus textZoom still fits within the viewport height, no scroll
                // happens.
                if (scrollerHeight <= visibleFactor) {
                    scroller.smoothScrollTo(0, visibleFactor - scrollerHeight + currentScroll)
                }
            }
        }
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread, so each method launches
     * onto the main dispatcher before touching views or the listener.
     */
    inner class ZPWebViewJavaScriptInterface{

        @JavascriptInterface
        fun onContentLoaded(content: String) {
            // Waits 150 ms off the main thread before notifying on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                delay(150L)
                withContext(Dispatchers.Main) {
                    webViewListener?.onContentLoaded()
                    if (platformV2) {
                        webViewListener?.onContentChanged(content)
                    }
                }
            }
        }

        @JavascriptInterface
        fun onKeyUp(caretPos: String?) {
            CoroutineScope(Dispatchers.Main).launch {
                // A null or unparseable position falls back to 0.
                val coor = caretPos?.toFloatOrNull() ?: 0f
                this@ZDWebView.scrollToCaret(coor)
            }
        }

        @JavascriptInterface
        fun onScrollFinished(atLeftEdge: Boolean, atRightEdge: Boolean) {
            CoroutineScope(Dispatchers.Main).launch {
                this@ZDWebView.atLeftEdge = atLeftEdge
                this@ZDWebView.atRightEdge = atRightEdge
            }
        }

        @JavascriptInterface
        fun onFocusChange(hasFocus: String, caretPos: String?) {
            CoroutineScope(Dispatchers.Main).launch {
                // parseBoolean yields true only for the text "true" in any letter case, so any
                // other value skips the scroll.
                val hasFocus = java.lang.Boolean.parseBoolean(hasFocus)
                if (hasFocus) {
                    val coor = caretPos?.toFloatOrNull() ?: 0f
                    this@ZDWebView.scrollToCaret(coor)
                }
            }
        }

        @JavascriptInterface
        fun onContentChanged(content: String) {
            CoroutineScope(Dispatchers.Main).launch {
                // The view takes focus before the listener sees the new content.
                this@ZDWebView.requestFocus()
                webViewListener?.onContentChanged(content)
            }
        }
    }

    fun setLocale(locale: Locale?) {
        // A null locale falls back to the default one; before load only the direction is stored,
        // and onPageFinished sends it.
        direction = if (TextUtilsCompat.getLayoutDirectionFromLocale(locale ?: Locale.getDefault()) == 1) "rtl" else "ltr"
        if (pageLoaded) {
            evaluateJavascript(buildJavascriptCall(EditorCommand.SET_DIRECTION, JSONObject.quote(direction)), null)
        }
    }
    inner class EditorWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // pageLoaded is set first so each replayed setter sends its command instead of storing
            // it again; state is not cleared, so a later load replays the same values.
            pageLoaded = true
            state.baseUrl?.let { setBaseUrl(it) }
            state.textColor?.let { setTextColor(it) }
            state.textSize?.let { setTextSize(it) }
            state.lineHeight?.let { setLineHeight(it) }
            state.content?.let {
                setContent(it.first, it.second)
            }
            state.backgroundColor?.let {
                setBgColor(it)
            }
            // Editable and zoom are always replayed, while the other settings are replayed only if
            // they were set.
            setIsEditable(state.isEditable)
            state.hint?.let {
                setHint(it)
            }
            state.transferScrollToParent?.let {
                setHorizontalScrollListener(it.first, it.second)
            }
            setZoomEnable(state.enableZoom)
            // Direction is sent last, just before the listener is told the page has finished.
            evaluateScript(buildJavascriptCall(EditorCommand.SET_DIRECTION, JSONObject.quote(direction)))

           
            webViewListener?.onPageFinished()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Makes setters buffer again from the start of any new navigation.
            pageLoaded = false
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
            // A non-null response from the listener wins; otherwise default loading proceeds.
            if (webViewListener != null) {
                val interceptedResponse = webViewListener?.shouldInterceptRequest(request)
                if (interceptedResponse != null) {
                    return interceptedResponse
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // With no listener, default handling decides.
            return webViewListener?.shouldOverrideUrlLoading(url) ?: super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return webViewListener?.shouldOverrideUrlLoading(request) ?: super.shouldOverrideUrlLoading(view, request)
        }
    }

    fun setWebViewListener(webViewListener: ZDWebViewListener) {
        // A listener attached after load would otherwise miss onPageFinished, so it is called here
        // immediately.
        if(pageLoaded){
            webViewListener.onPageFinished()
        }
        this.webViewListener = webViewListener
    }

    fun evaluateScript(script: String, callback: ValueCallback<String>? = null) = evaluateJavascript(script, callback)

    /**
     * Recurses up the parents, adding each view's left and top but not those of the
     * NestedScrollView it stops at, so point ends as this view's offset within the scroller's
     * content; returns null when no NestedScrollView ancestor exists.
     */
    fun findScrollContainer(nestedScrollView: View, point: Point): NestedScrollView? {
        point.x += nestedScrollView.left
        point.y += nestedScrollView.top
        val nestedParent = nestedScrollView.parent as? ViewGroup
        return nestedParent?.let {
            (it as? NestedScrollView)?: findScrollContainer(it, point)
        }
    }
}

/** The renderer's rich-text editor web view goes by this name in its callers. */
typealias EditorWebView = ZDWebView
