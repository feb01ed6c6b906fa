/*
 * Content callback that ignores its string and does nothing.
 */
package com.zoho.desk.asap.common.databinders

val NoOpContentHandler: (String) -> Unit = {}
