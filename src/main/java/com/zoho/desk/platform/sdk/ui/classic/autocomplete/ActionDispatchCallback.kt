/*
 * Handles an action fired from a dropdown row by closing the dropdown and clearing the text first,
 * then handing the action and row data to the component listener and the list bridge.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

class ActionDispatchCallback(
    val view: AutocompleteTextView
) : (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {

    override fun invoke(action: ZPlatformUIProto.ZPAction, patternData: ZPlatformPatternData?) {
        view.dismissDropDown()
        view.setText("")
        view.componentListener.onPatternAction?.invoke(action, patternData)
        view.listDataBridge?.doPerform(action.actionKey, patternData)
    }
}
