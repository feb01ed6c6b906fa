package com.zoho.desk.platform.binder.core.action

/**
 * Receives the host's lifecycle events. They are ignored unless overridden.
 */
interface ZPSystemActionBridge {

    fun onSystemAction(actionNotifier: ZPSystemActionNotifier) {
    }
}
