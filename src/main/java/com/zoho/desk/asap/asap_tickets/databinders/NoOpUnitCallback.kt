/*
 * A reusable callback that takes no arguments and does nothing.
 */
package com.zoho.desk.asap.asap_tickets.databinders

val NoOpUnitCallback: () -> Unit = { }
