/*
 * Relays an accounts call's outcome to the AccountsTask that owns it: a success reaches that
 * task's accountsCallback as ASAPAccounts, and a failure reaches the same callback's onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAccounts;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class AccountsResponseHandler extends ResponseCallback {

    public final AccountsTask owner;

    public AccountsResponseHandler(AccountsTask task){
        owner = task;
    }

    @Override
    public final void onSuccess(Object response) {
        // A payload of any other type throws ClassCastException here, before the callback runs.
        ASAPAccounts obj = (ASAPAccounts) response;
        owner.accountsCallback.onAccountsDownloaded(obj);
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.accountsCallback.onException(t);
    }
}
