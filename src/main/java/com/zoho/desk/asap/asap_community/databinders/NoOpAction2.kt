/*
 * Action callback whose invocation has no effect at all.
 */
package com.zoho.desk.asap.asap_community.databinders

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
