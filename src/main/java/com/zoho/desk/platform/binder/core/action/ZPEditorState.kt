package com.zoho.desk.platform.binder.core.action

/**
 * State of an input when it reports an edit.
 */
sealed class ZPEditorState {

    object Change : ZPEditorState()

    object FocusIn : ZPEditorState()

    object FocusOut : ZPEditorState()

    /**
     * The input was submitted from the keyboard with the given return key.
     */
    data class Submit(val returnType: ZPReturnType) : ZPEditorState()
}
