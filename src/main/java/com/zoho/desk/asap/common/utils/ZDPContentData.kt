package com.zoho.desk.asap.common.utils

/**
 * One field of a portal form: its id (also the row's unique id), the label shown for it and its
 * field type ("Text", "Textarea", "LookUp", ...), which picks the row's pattern.
 */
class ZDPContentData(val id: String, val displayLabel: String?, val fieldType: String)
