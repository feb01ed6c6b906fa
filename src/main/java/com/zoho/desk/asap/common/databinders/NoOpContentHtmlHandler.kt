/*
 * Content callback that ignores both string arguments and does nothing.
 */
package com.zoho.desk.asap.common.databinders

val NoOpContentHtmlHandler: (String, String) -> Unit = { content, _ -> }
