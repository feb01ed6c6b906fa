/*
 * Action that runs two actions in order, first then second.
 */
package com.zoho.desk.platform.sdk.ui.fragments

private class CombinedAction(
    private val first: () -> Unit,
    private val second: () -> Unit
) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
