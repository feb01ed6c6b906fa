package com.zoho.desk.platform.binder.core.action

/**
 * Changes of the screen itself, passed on to the screen binder.
 */
sealed class ZPScreenActionNotifier {

    /**
     * The screen shown as an action sheet moved to state (a BottomSheetBehavior state).
     */
    data class ActionSheetStateChanged(val state: Int) : ZPScreenActionNotifier()
}
