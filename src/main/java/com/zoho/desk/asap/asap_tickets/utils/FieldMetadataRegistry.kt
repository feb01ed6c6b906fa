package com.zoho.desk.asap.asap_tickets.utils

/**
 * Label overrides for ticket forms: a section name or field label (key) shown under another text
 * (value). The form and layout-rule downloads apply them for the one organisation that uses them;
 * the map is empty until the host app puts its overrides in.
 */
object FieldMetadataRegistry {
    val labelOverrides: HashMap<String, Any?> = HashMap()
}
