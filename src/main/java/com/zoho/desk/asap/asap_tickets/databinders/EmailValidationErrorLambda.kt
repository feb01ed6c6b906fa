/*
 * Shows the invalid-email error on the reply binder's CC field when isValid is false, and clears
 * it when true.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.R

internal class EmailValidationErrorLambda(
    private val binder: TicketReplyBinder
) : (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
            binder.enableDisableError(binder.ccId,
                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Errormsg_invalid_email),

                !isValid)
    }
}
