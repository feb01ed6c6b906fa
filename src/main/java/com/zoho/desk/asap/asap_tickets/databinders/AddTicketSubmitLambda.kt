/*
 * Handles the outcome of the add-ticket form check, using a payload map shared through a
 * reference. When inProgress is false, it finishes the payload and hands it to the binder's
 * description check along with a submit-result handler and a failure handler. A true result shows
 * a validation-failure toast. Whatever the flags, the field carried in data is scrolled into view
 * when its API name is a key of the binder's pattern map.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.jvm.internal.Ref

internal class AddTicketSubmitLambda(
    private val binder: AddEditTicketBinder,
    private val payloadRef: Ref.ObjectRef<HashMap<String, Any>>,
    private val extraInfoRef: Ref.ObjectRef<Any?>
) : (Boolean, Boolean, TicketFieldData?) -> Unit {
    override fun invoke(inProgress: Boolean, result: Boolean, data: TicketFieldData?) {
        if (!inProgress) {
            // isdataloading is set before the top navigation bar is re-rendered and the loader is
            // shown.
            binder.isdataloading = true
            binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            binder.showLoader()
            // A contactId entry is moved under the key contactName, so the payload holds it only
            // once; the value must be a String or the cast throws.
            if(payloadRef.element["contactId"] != null) {
                payloadRef.element["contactName"] = payloadRef.element["contactId"] as String
                payloadRef.element.remove("contactId")
            }
            binder.toDelete.forEach {
                binder.deleteAttachments(it)
            }
            // Response ids of every uploaded attachment are collected; the uploads key is set only
            // when at least one exists.
            var uploads = ArrayList<String?>()
            binder.uploadedAttachment.values.forEach {
                uploads.add(it.responseId)
            }
            if (uploads.isNotEmpty()) {
                payloadRef.element["uploads"] = uploads
            }
            var contactsList: List<String?> = listOf()
            if (binder.chipListBinder.contacts.isNotEmpty()) {
                contactsList = binder.chipListBinder.contacts.map { data-> data.id }
            }
            // Secondary contacts are sent only for signed-in users; then an empty chip list still
            // sends an empty list.
            if (binder.prefUtil.isUserSignedIn) {
                payloadRef.element["secondaryContacts"] = contactsList
            }
            binder.checkAndPopulateExtraInfoForTNAppTickets(extraInfoRef.element as com.google.gson.JsonObject, payloadRef.element)
            binder.checkForDescriptionExtraClass(
                payloadRef.element,
                TicketSubmitResultHandler(binder),
                AddEditTicketFailureHandler(binder)
            )
        }
        if (result) {
            binder.uiHandler?.showToast(
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Toastmsg_addTicket_validation_failure
                )
            )
        }
        // indexOf gives -1 when data is null or its API name is not a key, and then no scroll
        // happens.
        val index = binder.patternDataMap.keys.indexOf(data?.field?.apiName)
        if (index != -1) {
            binder.uiHandler?.scrollToPosition(
                binder.patternDataMap.keys.indexOf(data?.field?.apiName),
                true
            )
        }
    }

}
