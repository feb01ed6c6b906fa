/*
 * Account lookup results are added as rows to a shared accounts list, which goes to the bottom
 * sheet binder's success path with both callbacks.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Adds the fetched accounts to the lookup bottom sheet list
 * when they belong to the current search
 */
private class LookupAccountsLambda(
    private val binder: AddEditTicketLookupBottomSheetBinder,
    private val accounts: ArrayList<ZPlatformContentPatternData>,
    private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) :
    (ArrayList<ASAPAccount>, String?) -> Unit {
    override fun invoke(
        list: ArrayList<ASAPAccount>,
        keyValue: String?
    ) {
            // Replies for another search are dropped: with search string "ab", a reply keyed "a"
            // is ignored, while no search string accepts any reply.
            if (binder.searchString.isNullOrEmpty() || binder.searchString == keyValue) {
                // Each row is keyed by account id and holds the account name; accounts the binder
                // reports as selected get the selectedCell template, others none.
                list.forEach { account ->
                    accounts.add(
                        ZPlatformContentPatternData(
                            account.id,
                            account.accountName,
                            if (binder.isSelected(account.id)) "selectedCell" else null
                        )
                    )
                }
                // When a reply is dropped, neither callback is called.
                binder.invokeSuccess(true, accounts, onSuccess, onFail)
            }
    }
}
