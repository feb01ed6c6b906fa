/*
 * An action object whose invoke does nothing, usable wherever a no-argument callback is expected.
 */
package com.zoho.desk.asap.asap_community.databinders

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
