/*
 * An empty no-argument callback that does nothing when invoked.
 */
package com.zoho.desk.asap.common.databinders

internal val NoOpAction3: () -> Unit = { }
