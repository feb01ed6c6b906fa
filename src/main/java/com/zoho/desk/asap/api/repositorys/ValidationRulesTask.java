/*
 * Fetches validation rules. run calls the inherited run and, if no error was set, enqueues
 * getValidationRules with the query parameters and auth token, passing this task to
 * ValidationRulesHandler so it can reach rulesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ValidationRulesTask extends AsapRequest {

    public final ZDPortalCallback.ValidationRulesCallback rulesCallback;

    public ValidationRulesTask(ApiRepository apiRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, ZDPortalCallback.ValidationRulesCallback rulesCallback) {
        super(apiRepository, queryParamsMap, zdPortalCallback);
        this.rulesCallback = rulesCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base error returns before any request, without logging or calling rulesCallback.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getValidationRules(queryParams, authToken).enqueue(new ValidationRulesHandler(this));
    }
}
