/*
 * A callback that does nothing, for callers that need an action.
 */
package com.zoho.desk.asap.common.databinders

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
