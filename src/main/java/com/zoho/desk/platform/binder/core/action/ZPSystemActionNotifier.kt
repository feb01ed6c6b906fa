package com.zoho.desk.platform.binder.core.action

import android.content.res.Configuration
import android.os.Bundle

/**
 * Lifecycle events of the host screen, passed on to the screen binder.
 */
sealed class ZPSystemActionNotifier {

    object Start : ZPSystemActionNotifier()

    object Resume : ZPSystemActionNotifier()

    object Pause : ZPSystemActionNotifier()

    object Stop : ZPSystemActionNotifier()

    data class ConfigurationChanged(val configuration: Configuration) : ZPSystemActionNotifier()

    /**
     * The binder may put its state into outState.
     */
    data class SaveInstanceState(val outState: Bundle) : ZPSystemActionNotifier()
}
