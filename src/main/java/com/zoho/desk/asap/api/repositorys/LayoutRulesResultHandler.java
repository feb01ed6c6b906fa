/*
 * Forwards the result of a layout rules request to the owning LayoutRulesRequest's
 * layoutRulesCallback: exceptions go to onException, and a success is cast to LayoutRulesList and
 * passed to onLayoutRulesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class LayoutRulesResultHandler extends ResponseCallback {

    public final LayoutRulesRequest owner;

    public LayoutRulesResultHandler(LayoutRulesRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.layoutRulesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Throws ClassCastException if the response is not a LayoutRulesList.
        LayoutRulesList rulesList = (LayoutRulesList) response;
        owner.layoutRulesCallback.onLayoutRulesDownloaded(rulesList);
    }
}
