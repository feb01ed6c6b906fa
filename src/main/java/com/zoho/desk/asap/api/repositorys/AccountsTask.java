/*
 * Fetches the accounts list. run calls the inherited run first; if that leaves no error, it
 * enqueues getAccounts with the stored query parameters and auth token. An AccountsResponseHandler
 * holding this task receives the reply, so results can reach accountsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class AccountsTask extends AsapRequest {

    public final ZDPortalCallback.AccountsCallback accountsCallback;

    public AccountsTask(DeskBaseAPIRepository deskBaseAPIRepository,
                        HashMap<String, String> queryParams,
                        ZDPortalCallback zdPortalCallback,
                        ZDPortalCallback.AccountsCallback accountsCallback) {
        super(deskBaseAPIRepository, queryParams, zdPortalCallback);
        this.accountsCallback = accountsCallback;
    }

    @Override
    public void run() {
        super.run();
        // On a base error the message is only logged, and no request is sent, so accountsCallback
        // is not invoked from here.
        if (this.error != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getAccounts(queryParams, authToken).enqueue(new AccountsResponseHandler(this));
    }
}
