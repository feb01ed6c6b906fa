/*
 * Receives an accounts download result and forwards the account list together with the original
 * search text to resultHandler. Only an unfiltered load, meaning accountType 1 with null or blank
 * search text, also appends the accounts to the owner repository's shared accounts list. Search
 * results therefore don't mix into that list. On failure it empties the shared list and reports
 * that empty list instead.
 */
package com.zoho.desk.asap.asap_tickets.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.api.response.ASAPAccounts;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AccountsDownloadListener implements ZDPortalCallback.AccountsCallback {
    public final int accountType;
    public final TicketsRepository owner;
    public final Function2 resultHandler;
    public final String searchText;

    public AccountsDownloadListener(int i, String str, TicketsRepository ticketsRepository, Function2 commentsConsumer) {
        this.accountType = i;
        this.searchText = str;
        this.owner = ticketsRepository;
        this.resultHandler = commentsConsumer;
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.AccountsCallback
    public void onAccountsDownloaded(ASAPAccounts aSAPAccounts) {
        ArrayList<ASAPAccount> data;
        // When the response or its data is null, nothing is invoked at all, so resultHandler never
        // hears about this download.
        if (aSAPAccounts != null && (data = aSAPAccounts.getData()) != null) {
            int i = this.accountType;
            String str = this.searchText;
            TicketsRepository ticketsRepository = this.owner;
            Function2 commentsConsumer = this.resultHandler;
            // For example, type 1 with "" appends the accounts to the shared list, while type 1
            // with "abc" skips the append but still delivers the data below.
            if (i == 1 && (str == null || StringsKt.isBlank(str))) {
                ticketsRepository.accounts.addAll(data);
            }
            commentsConsumer.invoke(data, str);
        }
    }

    @Override
    public void onException(ZDPortalException zDPortalException) {
        this.owner.accounts.clear();
        // The handler receives the owner's own list instance rather than a copy, so later addAll
        // calls on it will change what the handler holds.
        this.resultHandler.invoke(this.owner.accounts, this.searchText);
    }
}
