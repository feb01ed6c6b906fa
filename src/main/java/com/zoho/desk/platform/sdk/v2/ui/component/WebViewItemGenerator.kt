/*
 * Builds an editor web view for one platform item and wires it to the item's view data. A
 * LinearLayout wrapper is added to the parent and hosts the EditorWebView, and a tap on the
 * wrapper focuses the editor and shows the keyboard. Actions from the optional event factory reach
 * the web view through an attach-state listener. The view data's bindView callbacks keep
 * visibility, enablement, tag, hint and content in step. Setup ends with prepareData once every
 * binder is registered.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.util.WebViewAction
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPlatformAttachStateListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindWebView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Builds and attaches the views as a side effect and returns nothing. viewGenerationData supplies
 * the parent, the item and the component listener.
 */
internal fun generateItemView(viewGenerationData: ViewGenerationData) {

    val context = viewGenerationData.parent.context
    val item = viewGenerationData.item
    val componentListener = viewGenerationData.componentListener

    val view = EditorWebView(context).apply {
        // The view id is the hash of the item key, so two items with equal keys get the same id.
        id = item.key.hashCode()
        layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // This only turns editing on; a non-editable style keeps the editor's default setting.
        if (item.style.textStyle.isEditable) {
            setIsEditable(true)
        }
    }

    // The wrapper takes the item's size attributes relative to the parent, while the web view
    // inside fills the wrapper's width.
    val layout = LinearLayout(context).apply {
        layoutParams = applyLayoutParams(item.itemSizeAttribute, viewGenerationData.parent)
        isClickable = true
        setOnClickListener {
            view.focusContent()
            view.showKeyboard()
        }
    }
    // The web view's tag holds the component listener, but the tagBinder below writes later tag
    // data to the wrapper, not to the web view.
    view.tag = componentListener
    // The wrapper is attached to the parent first and the web view is placed inside it, so both
    // are in the hierarchy before the first bindWebView.
    viewGenerationData.parent.addView(layout)
    layout.addView(view)

    // View data comes from the listener's provider for this item and is bound once here;
    // itemBinder and flagBinder repeat the same bindWebView call later.
    val viewData = componentListener.viewDataProvider(item)
    view.bindWebView(layout, item, componentListener, viewData)

    // eventFactory may be null; in that case no action stream is wired and dataNotifier below goes
    // unused.
    val webViewData = componentListener.eventFactory?.invoke()
    val scope = componentListener.lifecycleScope
    // Maps each WebViewAction to the matching web view call; for example, Reset reloads the page
    // and SetContent passes its isHtml flag through.
    val dataNotifier: (action: WebViewAction) -> Unit = { action ->
        when (action) {
            WebViewAction.Reset -> view.reload()
            is WebViewAction.BaseUrl -> view.setBaseUrl(action.url)
            is WebViewAction.AddJavascriptInterface -> view.addJavascriptInterface(action.javascriptInterface, action.name)
            is WebViewAction.EvaluateJavascript -> view.evaluateJavascript(action.script, action.resultCallback)
            is WebViewAction.GetContent -> view.getContent(action.resultCallback)
            is WebViewAction.GetPlainText -> view.getPlainText(action.resultCallback)
            is WebViewAction.SetContent -> view.setContent(action.content, action.isHtml)
            is WebViewAction.SetHint -> view.setHint(action.hint)
            is WebViewAction.SetZoomEnable -> view.setZoomEnable(action.isZoomEnable)
        }
    }

    webViewData?.let { data ->
        val webViewJob = Ref.ObjectRef<Job?>()
        // onViewAttachedToWindow is called by hand before registration, so the listener runs its
        // attach handling at once; later attach and detach events arrive through the registered
        // listener.
        ZPlatformAttachStateListener(data, scope, dataNotifier).also {
            it.onViewAttachedToWindow(view)
            view.addOnAttachStateChangeListener(it)
        }
    }

    // Local helper: false maps to GONE, so a hidden wrapper gives up its space.
    fun View.setVisible(isVisible: Boolean) {
        this.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Registers per-property binders in the listener's lifecycle scope. Visibility, enablement and
    // tag go to the wrapper; hint and content go to the web view, and a null hint becomes an empty
    // string.
    viewData.bindView(
        layout,
        lifecycleScope = scope,
        itemBinder = { _ ->
            view.bindWebView(layout, item, componentListener, viewData)
        },
        visibilityBinder = { isVisible ->
            layout.setVisible(isVisible)
        },
        enabledBinder = { isEnabled ->
            layout.isEnabled = isEnabled
        },
        tagBinder = { data ->
            layout.tag = data
        },
        placeholderBinder = { hint ->
            view.setHint(hint ?: "")
        },
        flagBinder = {
            view.bindWebView(layout, item, componentListener, viewData)
        },
        listenerBinder = { zpBinder ->
            if (zpBinder is ZPWebView) {
                // When an event factory exists, its webViewHandler is handed to the ZPWebView
                // binder before initialization.
                webViewData?.let { zpBinder.onWebViewHandler(it.webViewHandler) }
                // The editor HTML, built from the binder's script and link content, is loaded only
                // when initialize reports SUCCESS; any other progress value leaves the editor
                // unloaded.
                zpBinder.initialize {
                    if (it == ZPInitializeProgress.SUCCESS) {
                        view.loadEditorHtml(zpBinder.scriptContent, zpBinder.linkContent)
                    }
                }

                // A WebViewContentListener built from the same binder and this item becomes the
                // web view's listener.
                view.setWebViewListener(WebViewContentListener(zpBinder, item))
            }
        }
    )

    // prepareData runs last, after the views are attached and all binders are registered.
    viewGenerationData.prepareData(viewData)

}
