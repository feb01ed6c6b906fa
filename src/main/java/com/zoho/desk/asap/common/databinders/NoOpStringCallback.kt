/*
 * An empty callback taking one String; the argument is ignored.
 */
package com.zoho.desk.asap.common.databinders

internal val NoOpStringCallback: (String) -> Unit = { }
