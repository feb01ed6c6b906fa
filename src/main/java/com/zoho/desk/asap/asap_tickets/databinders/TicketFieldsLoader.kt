/*
 * Builds the rows of the ticket properties view from the binder's ticket details, fields,
 * sections, layout rules and attachments. Three maps are filled. propertyList holds display rows
 * in insertion order. propList holds values keyed by API name for layout rules. listData starts
 * with the assignee row so it comes first, then takes all of propertyList and finally the CC row.
 * Layout rules turn propList and listData into the final list, and an attachments section is
 * appended to it. The result refills the binder's currentListData and is passed to onComplete, and
 * the due date, status and on-hold rows are also kept on the binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketTranslationUtil
import com.zoho.desk.asap.asap_tickets.utils.HiddenFieldChecker
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldData
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TicketFieldsLoader(
    private val binder: TicketPropertiesBinder,
    private val onComplete: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : () -> Unit {

    /**
     * The work sits in a labelled lambda that is called at the end of invoke, so it runs
     * synchronously on the caller's thread.
     */
    override fun invoke() {
        val step = step1@{
            val listData = java.util.LinkedHashMap<String, ZPlatformContentPatternData>()
            // Insertion order is the display order: ticket ID, created time, fields in no section,
            // on-hold time, then each section header followed by its fields. Putting an existing
            // key again replaces the value but keeps its first position.
            val propertyList = java.util.LinkedHashMap<String, ZPlatformContentPatternData>()
            // Read only by checkAndValidateForLayoutRules below, so its order does not matter.
            val propList = java.util.HashMap<String, TicketFieldData>()
            // Fields kept out of the generic property rows; their values still go to the layout-rule data
            val staticHiddenFields = arrayListOf(
                "contactId", "subject", "resolution", "description",
                "secondaryContacts", "assigneeId"
            )
            // A synthetic field that always leads the list. For ticket number 1042 the value is
            // "#1042". With null ticketDetails, string concatenation yields "#null".
            val ticketID = TicketField()
            ticketID.setApiName("ticketId")
            ticketID.setName("ticketId")
            ticketID.setDisplayLabel(
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Label_TicketID
                )
            )
            ticketID.setDefaultValue("#" + binder.ticketDetails?.ticketNumber)
            // The last argument is false for field rows and true for section header rows, as the
            // calls below show.
            val inInfoField = TicketFieldData(
                ticketID, ticketID.defaultValue,
                ticketID.apiName, false
            )
            propertyList[ticketID.apiName] =
                ZPlatformContentPatternData("ticketId", inInfoField, "fieldHolder")
            val createdTime = TicketField()
            createdTime.setApiName("createdTime")
            createdTime.setName("createdTime")
            createdTime.setDisplayLabel(
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Tickets_Label_created_on
                )
            )
            createdTime.setDefaultValue(
                binder.deskCommonUtil.getFullDisplayDate(
                    binder.context, binder.deskCommonUtil.getDisplayTime(
                        binder.context, binder.ticketDetails?.createdTime
                    )
                )
            )
            val createdTimeField = TicketFieldData(
                createdTime, createdTime.defaultValue,
                createdTime.apiName, false
            )
            propertyList[createdTime.apiName] =
                ZPlatformContentPatternData("createdTime", createdTimeField, "fieldHolder")
            // Fields that belong to no section are listed here, ahead of the sections. A field
            // found in any section is skipped here so it appears under its section header instead.
            for ((key, value) in binder.ticketFieldsList) {
                var field = value
                // When translateField returns null, the untranslated field is kept.
                TicketTranslationUtil.getInstance(binder.context).translateField(field)
                    ?.let { field = it }
                var found = false
                // found becomes true if any section holds a field with the same API name; break
                // leaves only the inner loop.
                if (binder.ticketSectionsList != null) {
                    for (section in binder.ticketSectionsList!!) {
                        for (fieldCheck in section.fields) {
                            if (fieldCheck?.apiName == field.apiName) {
                                found = true
                                break
                            }
                        }
                    }
                }
                // Matched by name rather than apiName. The CC row is built from this field after
                // the loop.
                if (field.name == "secondaryContacts") {
                    binder.secondaryContactField = field
                }
                if (!found && !staticHiddenFields.contains(field.apiName) &&
                    !HiddenFieldChecker.isHidden(binder.context, field.apiName)
                ) {
                    // A shown field is recorded twice: propList gets getPropertyValue with false,
                    // and the displayed row gets it with true.
                    propList[field.apiName] = TicketFieldData(
                        field,
                        binder.getPropertyValue(field, binder.ticketDetails, false), null, false
                    )
                    propertyList[field.apiName] = ZPlatformContentPatternData(
                        field.id, TicketFieldData(
                            field,
                            binder.getPropertyValue(field, binder.ticketDetails, true), null, false
                        ),
                        if (field.apiName == "dueDate") {
                            "dueDateHolder"
                        } else {
                            "fieldHolder"
                        }
                    )
                }
                // Hidden and static-hidden fields get no row, but their values still enter
                // propList so layout rules can read them.
                if (staticHiddenFields.contains(field.apiName) ||
                    HiddenFieldChecker.isHidden(binder.context, field.apiName)
                ) {
                    propList[field.apiName] = TicketFieldData(
                        field,
                        binder.getPropertyValue(field, binder.ticketDetails, false), null, false
                    )
                }
            }
            // Always added, so the on-hold row sits between the unsectioned fields and the first
            // section header.
            val onHoldTime = TicketField()
            onHoldTime.setApiName("onHoldTime")
            onHoldTime.setName("onHoldTime")
            onHoldTime.setDisplayLabel(
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Tickets_Label_onhold_since
                )
            )
            onHoldTime.setDefaultValue(
                binder.deskCommonUtil.getFullDisplayDate(
                    binder.context, binder.deskCommonUtil.getDisplayTime(
                        binder.context, binder.ticketDetails?.onholdTime
                    )
                )
            )
            val onHoldTimeField = TicketFieldData(
                onHoldTime, onHoldTime.defaultValue,
                onHoldTime.apiName, false
            )
            propertyList[onHoldTime.apiName] =
                ZPlatformContentPatternData("onHoldTime", onHoldTimeField, "fieldHolder")
            // Add Assignee field at the beginning if available
            var assigneeField: TicketField? = null

            if (binder.ticketSectionsList != null) {
                for (sections in binder.ticketSectionsList!!) {
                    // Each section contributes a header row keyed by its name, placed before that
                    // section's fields.
                    propertyList[sections.sectionName] =
                        ZPlatformContentPatternData(
                            sections.sectionName,
                            TicketFieldData(TicketField(), null, sections.sectionName, true),
                            "sectionHolder"
                        )
                    for (sectionField in sections.fields) {
                        // Unlike the loop above, a null translation here drops the field, because
                        // field?.id must be non-null.
                        val field = TicketTranslationUtil.getInstance(binder.context).translateField(sectionField)
                        if (field?.id != null) {
                            if (!HiddenFieldChecker.isHidden(
                                    binder.context,
                                    field.apiName
                                )
                            ) {
                                if (field.apiName == "assigneeId") {
                                    // Store Assignee field for later positioning
                                    assigneeField = field
                                } else if (!staticHiddenFields.contains(field.apiName)) {
                                    // For example, a Boolean field becomes booleanHolder, and a
                                    // Multiselect field becomes multiPickListHolder only if its
                                    // display value differs from binder.emptyValue. A Multiselect
                                    // field with an empty value stays fieldHolder.
                                    var fieldType = "fieldHolder"
                                    if ("Boolean" == field.type)
                                        fieldType = "booleanHolder"
                                    else if ("Multiselect" == field.type &&
                                        binder.emptyValue != binder.getPropertyValue(
                                            field, binder.ticketDetails, true
                                        )
                                    ) {
                                        fieldType = "multiPickListHolder"
                                    }
                                    if (field.apiName == "assigneeId") {
                                        fieldType = "assignToHolder"
                                    }
                                    // Here propList keeps the section name, while hidden fields
                                    // below get null.
                                    propList[field.apiName] = TicketFieldData(
                                        field,
                                        binder.getPropertyValue(field, binder.ticketDetails, false), sections.sectionName, false
                                    )
                                    propertyList[field.apiName] =
                                        ZPlatformContentPatternData(
                                            field.id, TicketFieldData(
                                                field,
                                                binder.getPropertyValue(field, binder.ticketDetails, true), sections.sectionName, false
                                            ),
                                            fieldType
                                        )
                                }
                            }
                            // assigneeId is in staticHiddenFields, so a visible assignee also
                            // passes this check and gets its propList entry here.
                            if (staticHiddenFields.contains(field.apiName) ||
                                HiddenFieldChecker.isHidden(binder.context, field.apiName)
                            ) {
                                propList[field.apiName] = TicketFieldData(
                                    field,
                                    binder.getPropertyValue(field, binder.ticketDetails, false), null, false
                                )
                            }
                        }
                    }
                }
            }
            // Assignee goes ahead of all other properties
            assigneeField?.let { field ->
                if (binder.ticketDetails != null && binder.ticketDetails?.assignee != null) {
                    propList[field.apiName] = TicketFieldData(
                        field,
                        binder.getPropertyValue(field, binder.ticketDetails, false), null, false
                    )
                    listData[field.apiName] =
                        ZPlatformContentPatternData(
                            field.id,
                            TicketFieldData(
                                field,
                                binder.getPropertyValue(field, binder.ticketDetails, true), null, false
                            ),
                            "assignToHolder"
                        )
                }
            }
            // All propertyList rows follow the assignee row in their original order.
            listData.putAll(propertyList)
            // secondaryContactField is set during the field loop and never cleared here, so a
            // field stored by an earlier load is still used if the current list has none.
            // secondaryContacts is static-hidden, so this CC row, added last, is its only row.
            if (binder.secondaryContactField != null) {
                binder.secondaryContactField?.let {
                    TicketBinderUtil.getInstance(binder.context).updateTooltipForCC(it)
                    // apiName is overwritten with name before values are read, so the lookups
                    // below use the name.
                    it.apiName = it.name
                    val displayValue = binder.getPropertyValue(it, binder.ticketDetails, true)
                    propList["secondaryContacts"] = TicketFieldData(
                        it,
                        binder.getPropertyValue(it, binder.ticketDetails, false), null, false
                    )
                    binder.secondaryContactFieldData = ZPlatformContentPatternData(
                        it.id,
                        TicketFieldData(
                            it,
                            displayValue, null, false
                        ),
                        "ccFieldHolder"
                    )
                    listData["secondaryContacts"] = binder.secondaryContactFieldData!!
                }
            }
            // The returned list is mutable and becomes the final row list; the attachment rows
            // below are appended to it.
            val reqLayoutRuleArr = binder.checkAndValidateForLayoutRules(
                binder.layoutRulesList,
                propList, listData
            )
            // Attachments follow everything the layout rules returned, under their own section
            // header.
            if (binder.attachList.isNotEmpty()) {
                reqLayoutRuleArr.add(
                    ZPlatformContentPatternData(
                        ZDPCommonConstants.ATTACHMENTS_ID, TicketFieldData(
                            TicketField(), null, binder.deskCommonUtil.getString(
                                binder.context,
                                com.zoho.desk.asap.common.R.string.DeskPortal_Label_attachments
                            ), true
                        ),
                        "sectionHolder"
                    )
                )
                reqLayoutRuleArr.addAll(binder.attachList)
            }
            // These lookups give null when no row with that key was built, for example when status
            // is hidden. onHoldTime is always present.
            binder.dueDateData = propertyList["dueDate"]
            binder.statusViewData = propertyList["status"]
            binder.onHoldSinceData = propertyList["onHoldTime"]
            // The same list object is cleared and refilled rather than replaced, so anything
            // holding a reference to it sees the new rows.
            binder.currentListData.clear()
            binder.currentListData.addAll(reqLayoutRuleArr)
            onComplete(reqLayoutRuleArr)
        }
        // The lambda runs once, right away.
        step()
    }
}
