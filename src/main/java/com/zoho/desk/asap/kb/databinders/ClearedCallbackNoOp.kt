package com.zoho.desk.asap.kb.databinders

/**
 * Shared callback object whose invocation does nothing.
 */
object ClearedCallbackNoOp : () -> Unit {
    override fun invoke() = Unit
}
