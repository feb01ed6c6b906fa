/*
 * Handles a tap on an entry of the binder's currentSelectedArray. It trims the selection back to
 * the tapped level and works out whether selectedValuesArr still agrees with the tapped value. It
 * then applies the change and refreshes the UI.
 */
package com.zoho.desk.asap.asap_tickets.databinders

internal class NestedPickListSelectionCallback(private val binder: AddTicketNestedPickListBinder) :
    (Int) -> Unit {
    override fun invoke(clickedIndex: Int) {
        // Taps on the last entry do nothing. Index 0 clears everything and applies null as the
        // value.
        if (clickedIndex < binder.currentSelectedArray.size - 1) {
            val selectedValue = if (clickedIndex == 0) {
                binder.nextIndex = 1
                binder.clearCurrentSelectedValues()
                null
            } else {
                binder.nextIndex = clickedIndex + 1
                val selVal = binder.currentSelectedArray[clickedIndex] as String
                binder.removeSubCurrentValuesSublist(binder.nextIndex)
                selVal
            }

            // For example, clickedIndex 2 gives nextIndex 3, so selectedValuesArr[1] is compared
            // with the tapped value. The size check guarantees that this index exists.
            binder.hasSelectedValue = if (binder.nextIndex != 1) {
                if (binder.selectedValuesArr.size >= binder.nextIndex - 1) {
                    binder.selectedValuesArr[binder.nextIndex - 2] == selectedValue
                } else {
                    false
                }
            } else {
                true
            }
            binder.checkAndChangeValues(selectedValue)
            binder.uiHandler?.refresh()
        }
    }
}
