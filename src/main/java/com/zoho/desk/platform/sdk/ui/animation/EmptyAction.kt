/*
 * A shared no-op callback, returned when there is nothing to undo.
 */
package com.zoho.desk.platform.sdk.ui.animation

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
