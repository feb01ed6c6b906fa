/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.zoho.desk.asap.asap_community.databinders

object NoOpUnitCallback : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
