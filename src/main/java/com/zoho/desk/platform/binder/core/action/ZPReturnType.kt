package com.zoho.desk.platform.binder.core.action

/**
 * Keyboard return key that submitted an input.
 */
enum class ZPReturnType {
    Done
}
