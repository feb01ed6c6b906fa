/*
 * Another empty callback, usable wherever an action is required.
 */
package com.zoho.desk.asap.common.databinders

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
