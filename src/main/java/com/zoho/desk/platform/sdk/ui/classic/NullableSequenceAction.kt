package com.zoho.desk.platform.sdk.ui.classic

// Invokes the delegate first, then the supplied followUp callback if present.
internal class NullableSequenceAction(
    private val delegate: () -> Unit,
    private val followUp: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        delegate()
        // A null followUp leaves only the delegate run.
        followUp?.invoke()
    }
}
