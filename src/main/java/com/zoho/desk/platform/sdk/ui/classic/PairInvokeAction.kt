package com.zoho.desk.platform.sdk.ui.classic

// Invokes the primary callback followed by the destination's.
internal class PairInvokeAction(
    private val primary: () -> Unit,
    private val destination: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The primary runs first. If it throws, destination is skipped.
        primary()
        destination()
    }
}
