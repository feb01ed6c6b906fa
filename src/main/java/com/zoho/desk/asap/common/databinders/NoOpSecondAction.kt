/*
 * Another empty no-argument callback; invoking it has no effect.
 */
package com.zoho.desk.asap.common.databinders

internal val NoOpSecondAction: () -> Unit = { }
