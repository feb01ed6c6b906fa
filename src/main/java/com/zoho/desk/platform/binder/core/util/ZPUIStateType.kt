package com.zoho.desk.platform.binder.core.util

/**
 * The UI states a screen binder can show instead of its content. Each maps to the UI state of the
 * same name in the UI model (ZPlatformUIProtoConstants.ZPUIStateType).
 */
enum class ZPUIStateType {
    NO_DATA,
    DATA_ERROR,
    NETWORK_ERROR,
    LOAD,
    CUSTOM
}
