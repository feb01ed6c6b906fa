/*
 * Callback that stores sheetState on the binder only after a drag, then clears the drag flag.
 */
package com.zoho.desk.asap.common.databinders

class BottomSheetStateAction(
    private val binder: ZDPBottomSheetPickListBinder,
    private val sheetState: Int
) : () -> Unit {
    override fun invoke() {
        if (binder.isSheetDragged) {
            binder.currentBottomSheetState = sheetState
            binder.isSheetDragged = false
        }
    }
}
