/*
 * Turns the pick list into a multi-select. Preselected keys come from a comma-separated bundle
 * string, and isSelected answers from the same key list. Each tap on a row toggles that row's key
 * in the list and swaps the row for a copy with or without the selected marker. Done returns all
 * chosen keys as a string list.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AddEditTicketMultiSelectBottomSheetBinder(con: Context): ZDPBottomSheetPickListBinder(con) {

    var con: Context = con
    /**
     * Holds keys in the order they were chosen. Tapping a key again removes it.
     */
    private var selectedItemsList: ArrayList<String> = ArrayList()

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "selectLookupItem" -> {
                val selectedItemObj = data as? ZPlatformContentPatternData
                selectedItemObj?.let {
                    // The list is snapshotted before the change, so oldListData and
                    // currentListData differ only in the tapped row.
                    oldListData.clear()
                    oldListData.addAll(currentListData)
                    // Rows are matched by their data, and a row with no match falls back to index
                    // 0.
                    val selectedIndex = currentListData.indexOfFirst { pattern -> pattern.data == selectedItemObj.data }.coerceAtLeast(0)

                    // A copy is edited, so the object still held in oldListData keeps its old
                    // patternKey.
                    var modifiedPattern = ZPlatformContentPatternData(selectedItemObj.uniqueId, selectedItemObj.data, selectedItemObj.patternKey, selectedItemObj.section)
                    val selectedKey = selectedItemObj.data as? String
                    // A row whose data is not a String is put back unchanged and the selection
                    // stays as it was.
                    if (selectedKey != null) {
                        if (selectedItemsList.contains(selectedKey)) {
                            modifiedPattern.patternKey = null
                            selectedItemsList.remove(selectedKey)
                        } else {
                            modifiedPattern.patternKey = "selectedCell"
                            selectedItemsList.add(selectedKey)
                        }
                    }
                    currentListData.removeAt(selectedIndex)
                    currentListData.add(selectedIndex, modifiedPattern)
                    uiHandler?.updateData(modifiedPattern, selectedIndex)
                }
            }
            "doneSelection" -> {
                // Returns every selected key under "selectedValues" for the request key the sheet
                // was opened with.
                navHandler?.setResultAndFinish(reqKey, Bundle().apply {
                    putStringArrayList("selectedValues", selectedItemsList)
                })
            }
            else -> {
                super.doPerform(actionKey, data)
            }
        }
    }

    override fun isSelected(key: String): Boolean {
        return selectedItemsList.contains(key)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Shows the Done button that triggers doneSelection.
        setNeedDoneBtn(true)
        bundle?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
            // An empty string is skipped so no blank key enters the list, while "a,b" adds the
            // keys a and b.
            if (it.isNotEmpty()) {
                selectedItemsList.addAll(it.split(","))
            }
        }
        super.initialize(bundle, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
    }
}
