package com.zoho.desk.platform.binder.core.action

/**
 * Receives the changes of the screen itself. They are ignored unless overridden.
 */
interface ZPScreenActionBridge {

    fun onScreenAction(actionNotifier: ZPScreenActionNotifier) {
    }
}
