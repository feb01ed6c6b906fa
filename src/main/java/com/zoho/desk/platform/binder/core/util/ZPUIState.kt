/*
 * Shows a UI state of a given type, or hides it.
 */
package com.zoho.desk.platform.binder.core.util

sealed class ZPUIState {
    data class Show(val type: ZPUIStateType) : ZPUIState()
    object Hide : ZPUIState()
}
