/*
 * Gives a shared zero-argument callback that does nothing when invoked.
 */
package com.zoho.desk.asap.asap_community.databinders

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
