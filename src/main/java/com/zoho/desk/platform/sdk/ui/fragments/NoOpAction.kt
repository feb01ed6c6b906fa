/*
 * Shared singleton action whose call does nothing and returns Unit.
 */
package com.zoho.desk.platform.sdk.ui.fragments

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
