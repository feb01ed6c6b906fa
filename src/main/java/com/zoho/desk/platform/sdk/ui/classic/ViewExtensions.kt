/*
 * Extension functions that wire views to the platform's callbacks. Clipboard blocking depends on
 * the app's ZPlatformConfiguration, which is looked up by appId. Tap and long-press actions are
 * routed through the ZPlatformUILiveData that bindFieldTag stores as the view's tag, and that tag
 * is read only when the event fires. The remaining helpers forward text, focus, checked state and
 * IME submit events as plain values, set length limits, and move focus with the cursor placed at
 * the end.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformConfiguration
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

// Removes share, copy and cut from text selection menus
private val clipboardActionCallback = object : ActionMode.Callback {
    // Returning true lets the menu open; the items are trimmed in the prepare step.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        menu?.removeItem(android.R.id.shareText)
        menu?.removeItem(android.R.id.copy)
        menu?.removeItem(android.R.id.cut)
        return true
    }
    // Returning false leaves every remaining item, such as paste or select all, to its default
    // handling.
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) = Unit
}

private fun alwaysTrueLongClick(v: View): Boolean = true

private fun alwaysTrueClick(view: View): Boolean = true

/**
 * Blocking happens only when a configuration is found for the appId and it disables copying. With
 * no tag, no appId or no configuration, the field is left unchanged.
 */
internal fun android.widget.EditText.blockClipboard(tag: ClassicViewConfig?) {
    val configuration: ZPlatformConfiguration? = tag?.appDataProvider?.appId?.let { ZPlatformSDK.getConfiguration(it) }
    if (configuration != null && !configuration.enableCopyClipboard) {
        customSelectionActionModeCallback = clipboardActionCallback
        TextViewCompat.setCustomSelectionActionModeCallback(this, clipboardActionCallback)
        // The insertion callback applies the same trimming to the menu shown at the cursor.
        customInsertionActionModeCallback = clipboardActionCallback
        isLongClickable = true
        // This listener consumes every long press, so the field's own long-press selection
        // handling does not start.
        setOnLongClickListener { v -> alwaysTrueLongClick(v) }
    }
}

fun EditorWebView.applyClipboardPolicy(componentContext: ComponentContext?) {
    // Unlike blockClipboard, a missing context, appId or configuration counts as false here, so
    // the clipboard is disabled unless copying is explicitly enabled.
    val enableCopyClipboard = componentContext?.appDataProvider?.appId?.let { ZPlatformSDK.getConfiguration(it) }?.enableCopyClipboard ?: false
    setClipboardDisabled(enableCopyClipboard.not())
    if (!enableCopyClipboard) {
        isLongClickable = true
        setOnLongClickListener { v -> alwaysTrueClick(v) }
    }
}

private fun handleTapAction(view: View, action: ZPlatformUIProto.ZPAction, clicked: View) {
    // If the tag is not a ZPlatformUILiveData or has no listener, the tap does nothing.
    val viewData = view.tag as? ZPlatformUILiveData
    viewData?.componentListener?.onPatternAction?.invoke(action,null)
}

private fun handleLongPressAction(view: View, action: ZPlatformUIProto.ZPAction, clicked: View): Boolean {
    val viewData = view.tag as? ZPlatformUILiveData
    viewData?.componentListener?.onPatternAction?.invoke(action,null)
    // Returns true even when nothing was invoked, so the long press is always consumed.
    return true
}

internal fun View.bindFieldTag(fieldName: String, componentListener: ClassicViewConfig? = null, recordRId: String? = null, onChange: ((ZPlatformViewData?) -> Unit)? = null) {
    // The id comes from the field name's hash, so the same field gets the same id on every build.
    id = fieldName.hashCode()
    // Any previous tag is replaced. Action handlers read this tag when an event fires, so the tag
    // must be in place before the user interacts with the view.
    tag = ZPlatformUILiveData(
        data = null,
        key = fieldName,
        recordId = recordRId,
        componentListener = componentListener,
        postValue = {
            onChange?.invoke(it)
        }
    )
}

internal fun View.bindActions(actionList: List<ZPlatformUIProto.ZPAction>?) {
    // A null or empty list sets nothing. If several actions share a type, the last one replaces
    // the earlier listener.
    actionList?.forEach { action ->
        when (action.uiActionType) {
            ZPlatformUIProto.ZPAction.ZPActionType.tap -> {
                setOnClickListener { v -> handleTapAction(this, action, v) }
                setRippleBackground()
            }

            ZPlatformUIProto.ZPAction.ZPActionType.longPress -> {
                setOnLongClickListener { v -> handleLongPressAction(this, action, v) }
                setRippleBackground()
            }
            else -> {}
        }
    }
}

internal fun CompoundButton.setCheckedChangeCallback(onCheckedChange: (Boolean) -> Unit) {
    setOnCheckedChangeListener { v, isChecked -> notifyCheckedChanged(onCheckedChange, v, isChecked) }
}

internal fun android.widget.EditText.bindTextInput(imeActionType: String?, onTextChange: (String?) -> Unit, onTextSubmit: (String?) -> Unit, onFocusChange: (Boolean) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires on every edit and passes the whole current text, not just the changed part.
            onTextChange.invoke(s?.toString())
        }
    })
    setOnFocusChangeListener { view, hasFocus -> notifyFocusChanged(onFocusChange, view, hasFocus) }
    // A null type leaves the IME options and editor listener untouched. "search" gives a search
    // key, and any other value gives done.
    if (imeActionType != null) {
        val imeOptions = if(imeActionType == "search") EditorInfo.IME_ACTION_SEARCH else EditorInfo.IME_ACTION_DONE
        this.imeOptions = imeOptions
        setOnEditorActionListener { view, imeAction, event -> handleEditorAction(imeOptions, onTextSubmit, view, imeAction, event) }
    }
}

internal fun TextView.setMaxLength(maxLength: Int?) {
    if (maxLength != null) {
        // All existing input filters are replaced by this one length filter; a null limit keeps
        // the current filters.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }
}

private fun notifyFocusChanged(onFocusChange: (Boolean) -> Unit, view: View, hasFocus: Boolean) {
    onFocusChange.invoke(hasFocus)
}

private fun notifyCheckedChanged(onCheckedChange: (Boolean) -> Unit, view: CompoundButton, isChecked: Boolean) {
    onCheckedChange.invoke(isChecked)
}

private fun handleEditorAction(imeOptions: Int, onTextSubmit: (String?) -> Unit, view: TextView, imeAction: Int, event: KeyEvent?): Boolean {
    // Only the configured action is handled. For example, with "search", IME_ACTION_SEARCH hides
    // the keyboard, submits the text and consumes the event, while any other action returns false
    // and gets default handling.
    if (imeAction == imeOptions) {
        view.hideKeyboard()
        onTextSubmit.invoke(view.text?.toString())
        return true
    }
    return false
}

internal fun View.requestFocusWithCursor() {
    requestFocus()
    when (this) {
        is EditText -> {
            // Places the cursor after the last character; empty text gives position 0.
            setSelection(text?.length ?: 0)
            showKeyboard()
        }
        is EditorWebView -> {
            // The web editor needs its content focused as well before the keyboard is shown; other
            // view types only get requestFocus.
            focusContent()
            showKeyboard()
        }
        else -> return
    }
}
