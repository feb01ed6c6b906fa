/*
 * Wires proto-defined UI actions onto Android views and turns user input into ActionBinding
 * objects sent through a ComponentListener's proceedDoPerform. Taps and long presses reach the
 * listener stored in a view's tag, while text input becomes Edit actions that carry a
 * ZPEditorState for change, submit and focus events. bindInput chooses between the click path and
 * the text path, and bindTextActions routes keyboard submits through onImeAction. Copy restriction
 * swaps in an action-mode callback that strips clipboard items, and collectOnAttach ties
 * list-update collection to view attachment.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.binder.core.action.ZPEditorState
import com.zoho.desk.platform.binder.core.action.ZPReturnType
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.ui.classic.setRippleBackground
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.util.ListUpdate
import com.zoho.desk.platform.sdk.v2.ui.component.listview.BaseListItemView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Removes share, copy and cut from the text selection menu.
private val clipboardBlockingCallback = object : ActionMode.Callback {
    // Returning true lets the selection or insertion mode start, so the menu still appears, just
    // without the clipboard entries.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true

    // Items are removed every time the menu is prepared, so entries the system adds back on a
    // later refresh are stripped again.
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = true.also {
        menu?.removeItem(android.R.id.shareText)
        menu?.removeItem(android.R.id.copy)
        menu?.removeItem(android.R.id.cut)
    }

    // Returning false leaves clicks on the remaining items to their default handling.
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false

    override fun onDestroyActionMode(mode: ActionMode?) = Unit
}

/**
 * The value and editor state are wrapped in an Edit action type keyed by the action's actionKey,
 * then handed to the listener's proceedDoPerform.
 */
internal fun sendEditAction(
    action: ZPlatformUIProto.ZPAction,
    listener: ComponentListener,
    value: String?,
    state: ZPEditorState
) {
    listener.proceedDoPerform(
        ActionBinding(
            ZPActionNotifierType.Default(
                id = action.actionKey,
                data = ZPActionType.Edit(data = value, state = state)
            ),
            action
        )
    )
}

/**
 * The ComponentListener is read from the tag of the second argument; if that tag is not a
 * ComponentListener, nothing is sent.
 */
internal fun handleLongPress(
    action: ZPlatformUIProto.ZPAction,
    clickable: View,
    view: View
): Boolean {
    val actionBinding =
        ActionBinding(
            ZPActionNotifierType.Default(
                id = action.actionKey,
                data = ZPActionType.LongPress
            ), action
        )
    (clickable.tag as? ComponentListener)?.proceedDoPerform?.invoke(actionBinding)
    // Always returns true, so the long press counts as handled even when no listener was found.
    return true
}

internal fun EditText.applyCopyRestriction(listener: ComponentListener) {
    val text = this
    // Copy is disabled only when a configuration is found and enableCopyClipboard is explicitly
    // false; a null appDataProvider, a null appId or a missing configuration all leave copying
    // enabled.
    val disableCopy =
        listener.appDataProvider?.appId?.let { appId ->
            ZPlatformSDK.getConfiguration(appId)
        }?.enableCopyClipboard == false
    if (disableCopy) {
        // Both the selection callback and the insertion callback are replaced, so clipboard items
        // are stripped whether text is selected or only the cursor is placed.
        text.customSelectionActionModeCallback = clipboardBlockingCallback
        TextViewCompat.setCustomSelectionActionModeCallback(text, clipboardBlockingCallback)
        text.customInsertionActionModeCallback = clipboardBlockingCallback
        text.setLongClickable(true)
        // Long clicks stay enabled, but consumeLongClick handles them, so a long press does not
        // start the standard selection menu.
        text.setOnLongClickListener(::consumeLongClick)
    }
}

/**
 * Like handleLongPress, this reads the ComponentListener from the second argument's tag and
 * silently does nothing without one.
 */
internal fun handleTap(action: ZPlatformUIProto.ZPAction, clickable: View, view: View) {
    val actionBinding = ActionBinding(
        ZPActionNotifierType.Default(
            action.actionKey, ZPActionType.Tap
        ), action
    )
    (clickable.tag as? ComponentListener)?.proceedDoPerform?.invoke(actionBinding)
}

// Restarts collecting list updates each time the view is attached and stops on detach.
internal fun <T : ZPItemBinder> collectOnAttach(
    listView: BaseListItemView<T>,
    lifecycleScope: LifecycleCoroutineScope,
    listViewData: ZPListViewData,
    onListViewDataNotifier: (ListUpdate) -> Unit
): View.OnAttachStateChangeListener {
    // The job is captured by both callbacks, so each attach or detach acts on the collector
    // started most recently.
    var collectJob: Job? = null
    val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            collectJob?.cancel()
            collectJob = listViewData.notifier
                .onEach { onListViewDataNotifier(it) }
                .launchIn(lifecycleScope)
        }

        override fun onViewDetachedFromWindow(v: View) {
            collectJob?.cancel()
        }
    }
    // Calling the attach handler directly starts collecting at once, even if the view is already
    // attached and no attach event will arrive.
    onAttachStateChangeListener.onViewAttachedToWindow(listView)
    listView.addOnAttachStateChangeListener(onAttachStateChangeListener)
    // The listener is returned so the caller can later remove it from the view.
    return onAttachStateChangeListener
}

internal fun View.bindActions(actions: List<ZPlatformUIProto.ZPAction>?) {
    val view = this
    // Only tap and longPress actions install a listener; for any other type, forEach moves to the
    // next action before the ripple is applied. A later action of the same type replaces the
    // earlier listener.
    actions?.forEach { action ->
        when (action.uiActionType) {
            ZPlatformUIProto.ZPAction.ZPActionType.tap -> view.setOnClickListener { clickable ->
                handleTap(
                    action, view, clickable
                )
            }

            ZPlatformUIProto.ZPAction.ZPActionType.longPress -> view.setOnLongClickListener { clickable ->
                handleLongPress(
                    action, view, clickable
                )
            }

            else -> return@forEach
        }
        // The ripple is applied once per matching action, so a view with both tap and longPress
        // actions gets it twice.
        view.setRippleBackground()
    }
}

internal fun TextView.bindInput(item: ZPlatformUIProto.ZPItem, listener: ComponentListener) {
    val view = this
    // Picker inputs behave like buttons and get tap and long-press handling instead of text
    // events.
    if (item.input.inputType == ZPlatformUIProto.ZPInputType.picker) {
        view.bindActions(item.actionsList)
    } else {
        bindTextActions(
            view,
            item.input.returnType,
            item.actionsList,
            onTextChange = { action, value ->
                sendEditAction(
                    action,
                    listener,
                    value,
                    ZPEditorState.Change
                )
            },
            onTextSubmit = { action, value ->
                sendEditAction(
                    action,
                    listener,
                    value,
                    ZPEditorState.Submit(ZPReturnType.Done)
                )
            }) { action, hasFocus ->
            sendEditAction(
                action,
                listener,
                view.text?.toString(),
                if (hasFocus) ZPEditorState.FocusIn else ZPEditorState.FocusOut
            )
        }
    }
}

internal fun bindTextActions(
    view: TextView,
    returnType: String?,
    actions: List<ZPlatformUIProto.ZPAction>?,
    onTextChange: (action: ZPlatformUIProto.ZPAction, value: String?) -> Unit,
    onTextSubmit: (action: ZPlatformUIProto.ZPAction, value: String?) -> Unit,
    onFocusChange: (action: ZPlatformUIProto.ZPAction, hasFocus: Boolean) -> Unit
) {
    // Only onTextChange actions wire anything. Each one adds another TextWatcher, but the focus
    // and editor-action listeners are replaced, so the last such action owns them.
    actions?.forEach { action ->
        when (action.uiActionType) {
            ZPlatformUIProto.ZPAction.ZPActionType.onTextChange -> {
                view.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                            // This fires on every keystroke with the full current text, not just
                            // the changed range.
                            onTextChange(action, s?.toString())
                        }

                        override fun afterTextChanged(s: Editable?) = Unit
                    })
                view.setOnFocusChangeListener { v, hasFocus ->
                    dispatchFocusChange(onFocusChange, action, v, hasFocus)
                }
                view.setOnEditorActionListener { v, actionId, event ->
                    onImeAction(view, onTextSubmit, action, v, actionId, event)
                }
            }

            else -> return@forEach
        }
    }
    // A null returnType leaves imeOptions unchanged. Any unrecognised string, including "done",
    // maps to IME_ACTION_DONE; for example, "search" sets IME_ACTION_SEARCH.
    returnType?.let {
        view.imeOptions = when (it) {
            "next" -> EditorInfo.IME_ACTION_NEXT
            "go" -> EditorInfo.IME_ACTION_GO
            "previous" -> EditorInfo.IME_ACTION_PREVIOUS
            "search" -> EditorInfo.IME_ACTION_SEARCH
            "send" -> EditorInfo.IME_ACTION_SEND
            else -> EditorInfo.IME_ACTION_DONE
        }
    }
}

private fun dispatchFocusChange(
    onFocusChange: (action: ZPlatformUIProto.ZPAction, hasFocus: Boolean) -> Unit,
    action: ZPlatformUIProto.ZPAction,
    v: View?,
    hasFocus: Boolean
) {
    onFocusChange(action, hasFocus)
}

private fun onImeAction(
    textView: TextView,
    onTextSubmit: (action: ZPlatformUIProto.ZPAction, value: String?) -> Unit,
    action: ZPlatformUIProto.ZPAction,
    v: TextView,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    // The comparison reads imeOptions when the key is pressed, so setting imeOptions after the
    // listener still counts. For example, with IME_ACTION_SEND set, pressing send hides the
    // keyboard and submits, while any other action id returns false and falls through to default
    // handling.
    val isImeActionSet = actionId == textView.imeOptions
    if (isImeActionSet) {
        v.hideKeyboard()
        onTextSubmit(action, v.text?.toString())
    }
    return isImeActionSet
}

// Consumes the long click so no selection menu is shown.
private fun consumeLongClick(view: View?): Boolean {
    return true
}
