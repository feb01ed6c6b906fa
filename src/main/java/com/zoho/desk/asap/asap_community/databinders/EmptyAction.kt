/*
 * A shared action whose invoke does nothing, for callers needing a no-argument callback.
 */
package com.zoho.desk.asap.asap_community.databinders

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
