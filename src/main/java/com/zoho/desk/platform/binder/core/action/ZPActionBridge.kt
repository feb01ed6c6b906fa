package com.zoho.desk.platform.binder.core.action

/**
 * Receives the actions performed on a core binder's items. Actions are ignored unless overridden.
 */
interface ZPActionBridge {

    fun doPerform(actionHandler: ZPActionHandler) {
    }
}
