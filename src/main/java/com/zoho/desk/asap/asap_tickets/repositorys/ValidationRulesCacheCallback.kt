/*
 * Stores downloaded validation rules under department id and then layout id, and returns them.
 * Errors yield null.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.response.ValidationRulesList

internal class ValidationRulesCacheCallback(
    private val repository: TicketsRepository,
    private val layoutId: String,
    private val departmentId: String,
    private val onComplete: (ArrayList<ValidationRule>?) -> Unit
) :
    ZDPortalCallback.ValidationRulesCallback {
    override fun onValidationRulesDownloaded(validationRulesList: ValidationRulesList) {
        // A fresh map is built each time, so storing it drops rules cached for other layouts of
        // the same department.
        val viewCache = hashMapOf<String, ArrayList<ValidationRule>>()
        viewCache[layoutId] = validationRulesList.data
        repository.validationRulesCache[departmentId] =
            viewCache
        onComplete(validationRulesList.data)
    }

    override fun onException(exception: ZDPortalException) {
        // The exception is dropped, so callers only see null.
        onComplete(null)
    }
}
