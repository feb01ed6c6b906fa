package com.zoho.desk.asap.asap_tickets.utils

/**
 * A value a host app (or a ticket template) puts into a form field before the user sees it.
 * fieldValue is a String, a list of Strings (multi-select) or a template's nested object;
 * isEditable false keeps the user from changing it.
 */
class PreFillTicketField(val fieldApiName: String, val fieldValue: Any, val isEditable: Boolean)
