/*
 * An empty callback taking two Ints and a String; ignores every argument.
 */
package com.zoho.desk.asap.common.databinders

internal val NoOpHtmlCallback: (Int, Int, String) -> Unit = { _, _, _ -> }
