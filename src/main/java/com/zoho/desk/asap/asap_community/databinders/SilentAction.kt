/*
 * Action callback that does nothing when invoked.
 */
package com.zoho.desk.asap.asap_community.databinders

object SilentAction : () -> Unit {
    override fun invoke() {}
}
