package com.zoho.desk.asap.common.databinders

/**
 * Consumer that ignores its value, for callers needing a (String) -> Unit.
 */
object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
        // no-op: swallow the value
    }
}
