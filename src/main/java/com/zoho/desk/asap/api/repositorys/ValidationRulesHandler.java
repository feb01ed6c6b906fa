/*
 * Passes a ValidationRulesTask's outcome to its rulesCallback: the ValidationRulesList on success,
 * the ZDPortalException on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

/** Hands the downloaded validation rules to ValidationRulesTask's rulesCallback. */
public final class ValidationRulesHandler extends ResponseCallback<ValidationRulesList> {

    public final ValidationRulesTask owner;

    public ValidationRulesHandler(ValidationRulesTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ValidationRulesList response) {
        // The list is forwarded as received. An empty or null list is not treated as an error
        // here.
        owner.rulesCallback.onValidationRulesDownloaded(response);
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.rulesCallback.onException(e);
    }
}
