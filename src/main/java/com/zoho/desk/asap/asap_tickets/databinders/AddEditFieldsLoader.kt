/*
 * Builds the ordered rows of the add/edit ticket form from the binder's state and hands them to
 * onSuccess, or reports failure through onFail. It reads the CC field, templates, sections and
 * accounts from the binder. It writes each row into the binder's propertyMap, fieldIdNameMap and
 * patternDataMap, so later binder code can look rows up by api name or field id. The order is
 * fixed: the CC chip row, then the template picker when templates exist, then each section header
 * followed by its shown fields.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.text.TextUtils
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.AddTicketFieldData
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class AddEditFieldsLoader(private val binder: AddEditTicketBinder, private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) : () -> Unit {
    override operator fun invoke(): kotlin.Unit{
        // Prefill values are applied only when creating a ticket, and before the loop below reads
        // sectionsList, which applyPreFillValues is given.
        if(!binder.isTicketEdit) {
            binder.preFillTicketFieldsList?.let {preFillTicketFieldsList ->
                binder.ticketUtil.applyPreFillValues(binder.sectionsList, preFillTicketFieldsList, binder.deptId, binder.layoutId)
            }
        }
        val contentPatternList = ArrayList<ZPlatformContentPatternData>()
        // The CC row always comes first and uses the "ChipForEmail" pattern.
        binder.ccField?.let{ cc_field ->
            TicketBinderUtil.getInstance(binder.context).updateTooltipForCC(cc_field)
            val addTicketFieldData  = AddTicketFieldData(cc_field, null, null, false)
            val patternData = ZPlatformContentPatternData(cc_field.apiName, addTicketFieldData, "ChipForEmail")
            binder.propertyMap[cc_field.apiName] = addTicketFieldData
            binder.fieldIdNameMap[cc_field.id] = cc_field.apiName
            binder.patternDataMap[cc_field.apiName] = patternData
            contentPatternList.add(patternData)
        }
        // The template picker is a synthetic Picklist field with id and apiName both set to
        // "template". It is added only when at least one template is loaded.
        if(binder.currentTemplatesList.size > 0) {
            val templateField : TicketField = TicketField().apply {
                this.apiName = "template"
                this.id = "template"
                this.displayLabel = binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Label_ticket_template)
                this.type = "Picklist"
            }
            val addTicketFieldData  = AddTicketFieldData(templateField, null, null, false)
            val patternData = ZPlatformContentPatternData(templateField.apiName, addTicketFieldData, "Picklist")
            binder.propertyMap[templateField.apiName] = addTicketFieldData
            binder.fieldIdNameMap[templateField.id] = templateField.apiName
            binder.patternDataMap[templateField.apiName] = patternData
            contentPatternList.add(patternData)
        }
        binder.sectionsList?.forEach { section ->
            val sectionName = section.sectionName
            // A section header row carries no field, only the section name with the header flag
            // set. It goes into patternDataMap under the section name but never into propertyMap.
            val addTicketFieldData  = AddTicketFieldData(null, null, section.sectionName, true)
            val patternData = ZPlatformContentPatternData(sectionName, addTicketFieldData, "SectionHolder")
            binder.patternDataMap[section.sectionName] = patternData
            contentPatternList.add(patternData)
            section.fields.forEach { field->
                val translatedField = binder.tanslationUtil.translateField(field) ?: return@forEach
                val fieldId = translatedField.id ?: return@forEach
                val apiName = translatedField.apiName

                // Since && binds tighter than ||, basicField is true either for contactId when no
                // user is signed in, or for a field with a non-empty api name that the binder
                // allows.
                val basicField = !binder.prefUtil.isUserSignedIn() && "contactId".equals(apiName, true) || !TextUtils.isEmpty(apiName) && binder.isAllowedField(translatedField)
                val isHiddenField = binder.isHiddenField(translatedField)

                // Hidden fields that would otherwise qualify are recorded for later prefill
                // checks, even though the next check skips building a row for them.
                if(isHiddenField && basicField) {
                    binder.hiddenFieldsToCheckForPreFill.add(translatedField)
                }


                // Example: accountId not allowed by the binder, with two accounts loaded, not
                // read-only and not hidden, still gets a row. Read-only and hidden fields never
                // get one.
                if(!(basicField || apiName == "accountId" && !binder.accountsList.isEmpty()) || translatedField.isReadOnly || isHiddenField) {
                    return@forEach
                }

                // The row type set here becomes the pattern name at the
                // ZPlatformContentPatternData call below. Email is forced mandatory, while subject
                // and contactId get the "Subject" and "Text" types.
                if("email".equals(apiName, true)) {
                    translatedField.isMandatory = true
                }else if(translatedField.apiName == "subject") {
                    translatedField.type = "Subject"
                } else if("contactId".equals(apiName, true)) {
                    translatedField.type = "Text"
                }
                val addTicketFieldData  = AddTicketFieldData(translatedField, translatedField.defaultValue, section.sectionName, false)
                // The first account whose mappingType is "PRIMARY" is preselected by setting
                // binder.currentAccountId and the shown name. With no primary account, nothing is
                // preselected.
                if("accountId" == apiName) {
                    val primaryAccount = binder.accountsList.filter {
                        it.mappingType == "PRIMARY"
                    }.toCollection(ArrayList())
                    primaryAccount.takeIf { it.isNotEmpty() }?.run {
                        primaryAccount[0]?.let {
                            binder.currentAccountId = it.id
                            addTicketFieldData.accountName = it.accountName
                        }
                    }
                }
                binder.fieldIdNameMap[fieldId] = apiName
                // The field data is passed to the dependency check before its pattern row is built
                // and registered.
                binder.checkAndFillDependencyFieldIds(addTicketFieldData)
                val patternData = ZPlatformContentPatternData(translatedField.apiName, addTicketFieldData, translatedField.type, section.sectionName)
                binder.propertyMap[translatedField.apiName] = addTicketFieldData
                binder.patternDataMap[translatedField.apiName] = patternData
                contentPatternList.add(patternData)
            }
        }
        // Any non-null sectionsList, even an empty one, counts as loaded and reports success. A
        // null list reports the binder's stored exception and then clears it, so it is not
        // reported again.
        binder.sectionsList?.run{
             binder.isDataLoaded = true
             onSuccess.invoke(contentPatternList);
        }?:run {
            ZDPCommonUtil.getInstance(binder.context).invokeOnFail(onFail, binder.exception, false)
            binder.exception = null
        }
    }
}
