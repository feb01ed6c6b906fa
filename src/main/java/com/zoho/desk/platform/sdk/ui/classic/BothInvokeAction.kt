package com.zoho.desk.platform.sdk.ui.classic

// Runs the delegate's invoke() and then the supplied followUp callback.
internal class BothInvokeAction(
    private val delegate: () -> Unit,
    private val followUp: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The delegate always runs first. If it throws, followUp is skipped.
        delegate()
        followUp()
    }
}
