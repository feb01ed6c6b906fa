package com.zoho.desk.asap.asap_tickets.utils

import com.zoho.desk.asap.api.response.TicketField

/** The add/edit form's row model goes by this name too. */
typealias AddTicketFieldData = TicketFieldData

/** The description row's model goes by this name too. */
typealias TicketFieldValue = TicketFieldData

/**
 * One row of a ticket form, properties list or filter: the field (null for a section header or a
 * filter row), its current value, and the section (or, for a filter row, the label) it belongs to.
 * Layout rules flip the hidden and mandatory flags as the user fills the form.
 */
open class TicketFieldData(
    var field: TicketField?,
    var value: String?,
    var sectionName: String?,
    var isSectionHeader: Boolean
) {
    /** Hidden by a layout rule or because the form keeps it out of view. */
    var fieldHidden = false
    /** Hidden because a layout rule hides its section. */
    var sectionHidden = false
    /** Made mandatory by a layout rule. */
    var forceMandatory = false
    /** Set when a prefilled value may not be changed. */
    var isDisabled = false
    /** Ids of the fields whose allowed values depend on this one's value. */
    var dependentFieldIds: ArrayList<String> = ArrayList()
    /** Allowed values narrowed by the value of the field this one depends on. */
    var dependentValues: ArrayList<String>? = null

    /** The account shown in an account row, whose value is the account's id. */
    var accountName: String? = null

    val ticketField: TicketField? get() = this.field
    val label: String? get() = sectionName
    val isGroupStart: Boolean get() = isSectionHeader

    var isHidden: Boolean
        get() = fieldHidden
        set(hidden) { fieldHidden = hidden }
    var isSectionHidden: Boolean
        get() = sectionHidden
        @JvmName("setIsSectionHidden") set(hidden) { sectionHidden = hidden }
    var isMandatory: Boolean
        get() = forceMandatory || this.field?.isMandatory == true
        set(mandatory) { forceMandatory = mandatory }
}
