package com.zoho.desk.platform.binder.core.action

import com.zoho.desk.platform.binder.core.data.ZPlatformDate

/**
 * What the user did on the item that raised an action.
 */
sealed class ZPActionType {

    object Tap : ZPActionType()

    object LongPress : ZPActionType()

    /**
     * A tab or page became the selected one.
     */
    object Selected : ZPActionType()

    /**
     * The text of an input changed, was submitted or gained or lost focus; data is its text.
     */
    data class Edit(val data: String?, val state: ZPEditorState) : ZPActionType()

    /**
     * A date was picked.
     */
    data class Date(val date: ZPlatformDate, val state: ZPEditorState) : ZPActionType()
}
