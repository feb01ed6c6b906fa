package com.zoho.desk.platform.sdk.ui.classic

// Singleton action that does nothing.
internal object NoOpAction : () -> Unit {
    /**
     * A shared stateless instance for places that need a non-null action.
     */
    override fun invoke() = Unit
}
