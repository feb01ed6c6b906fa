/*
 * Stores a downloaded form's sections in repo.ticketFormCache under formKey and passes them to the
 * success handler. For one organization id it first rewrites section names and field labels
 * through FieldMetadataRegistry.labelOverrides, and removes the priority field from each section
 * that has one. A form with no form body fails with code 104; SDK exceptions go unchanged to the
 * failure handler.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketForm
import com.zoho.desk.asap.asap_tickets.utils.FieldMetadataRegistry

/** Caches downloaded ticket form sections, applying label overrides for one organization. */
class TicketFormDownloadCallback(
    private val repo: TicketsRepository,
    private val formKey: String, success: (ArrayList<*>) -> Unit, failure: (ZDPortalException) -> Unit
) : ZDPortalCallback.TicketFormCallback {

    private val onSuccess = success
    private val onFailure = failure

    override fun onTicketFormDownloaded(ticketForm: TicketForm) {
        ticketForm.form?.let {
            val orgId = repo.prefUtil?.orgId
            // Label overrides and hiding of the priority field apply to this organization only
            if (orgId != null && 60006847101L == orgId) {
                for (section in it.sections) {
                    // Null names are skipped. A name is replaced only when its override exists and
                    // is not empty; otherwise it is left as it is.
                    if (section.sectionName != null) {
                        val lbl =
                            FieldMetadataRegistry.labelOverrides[section.sectionName] as String?
                        if (!lbl.isNullOrEmpty()) {
                            section.sectionName =
                                FieldMetadataRegistry.labelOverrides[section.sectionName] as String
                        }
                    }

                    // The priority field is remembered and removed after the loop, because
                    // removing it inside the for loop would change section.fields while it is
                    // being iterated. If several fields have apiName priority, only the last one
                    // is removed.
                    var priorityField: TicketField? = null
                    for (field in section.fields) {
                        if (field.displayLabel != null) {
                            val lbl =
                                FieldMetadataRegistry.labelOverrides[field.displayLabel] as String?
                            if (!lbl.isNullOrEmpty()) {
                                field.displayLabel =
                                    FieldMetadataRegistry.labelOverrides[field.displayLabel] as String
                            }
                        }
                        if ("priority" == field.apiName) {
                            priorityField = field
                        }
                    }
                    priorityField?.let {
                        section.fields.remove(priorityField)
                    }
                }
            }
            repo.ticketFormCache[formKey] = it.sections
            onSuccess(it.sections)
        } ?: run {
            onFailure(ZDPortalException(104, "No data"))
        }
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }

}
