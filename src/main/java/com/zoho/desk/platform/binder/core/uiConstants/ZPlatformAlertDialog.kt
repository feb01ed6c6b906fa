package com.zoho.desk.platform.binder.core.uiConstants

/**
 * Keys of the view data of a native alert dialog. The renderer binds an item for each part and
 * performs the button's key as the action key when it is tapped; DIALOG_CANCELLED is performed
 * when the dialog is cancelled.
 */
enum class ZPlatformAlertDialog(val key: String) {
    TITLE("ZPlatformAlertDialogTitle"),
    MESSAGE("ZPlatformAlertDialogMessage"),
    POSITIVE_BUTTON("ZPlatformAlertDialogPositiveButton"),
    NEUTRAL_BUTTON("ZPlatformAlertDialogNeutralButton"),
    NEGATIVE_BUTTON("ZPlatformAlertDialogNegativeButton"),
    DIALOG_CANCELLED("ZPlatformAlertDialogCancelled")
}
