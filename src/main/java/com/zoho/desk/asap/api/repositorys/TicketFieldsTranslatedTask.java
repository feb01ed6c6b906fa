/*
 * Requests translated values for ticket fields. After the inherited run, and only when error stays
 * null, run enqueues getTicketFieldsTranslatedValues with the query parameters and auth token.
 * TranslatedFieldsResponseHandler gets this task so it can reach translatedValuesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketFieldsTranslatedTask extends AsapRequest {

    public final ZDPortalCallback.FieldsTranslatedValuesCallback translatedValuesCallback;

    public TicketFieldsTranslatedTask(ApiRepository apiRepository, HashMap<String, String> queryParamsMap, ZDPortalCallback zdPortalCallback, ZDPortalCallback.FieldsTranslatedValuesCallback translatedValuesCallback) {
        super(apiRepository, queryParamsMap, zdPortalCallback);
        this.translatedValuesCallback = translatedValuesCallback;
    }

    @Override
    public void run() {
        super.run();
        // Base errors end run silently, before any request.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketFieldsTranslatedValues(queryParams, authToken).enqueue(new TranslatedFieldsResponseHandler(this));
    }
}
