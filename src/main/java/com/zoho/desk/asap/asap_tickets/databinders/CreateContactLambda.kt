/*
 * Ignores the incoming error and creates a portal contact from the given email, passing a created
 * contact to a ContactAddHandler for the chip binder and errors to NoOpErrorHandler.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalContactsAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.repositorys.ContactDownloadListener
import java.util.HashMap

internal class CreateContactLambda(
    private val binder: CcChipListBinder,
    private val email: String
) : (ZDPortalException?) -> Unit {
    /**
     * The create call runs whether or not e is null.
     */
    override fun invoke(e: ZDPortalException?) {
            var onSuccess = ContactAddHandler(binder)
            var onFailure = NoOpErrorHandler

            val details: HashMap<String, Any> = HashMap()
            details["email"] = email
            ZDPortalContactsAPI.createContact(
                ContactDownloadListener(
                    onSuccess, onFailure
                ), details, null
            )
    }
}
