/*
 * Converts a translated-fields reply into an org.json JSONObject for the owning
 * TicketFieldsTranslatedTask, bridging the Gson tree the call returns and the JSONObject that
 * translatedValuesCallback receives.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class TranslatedFieldsResponseHandler extends ResponseCallback {

    public final TicketFieldsTranslatedTask owner;

    public TranslatedFieldsResponseHandler(TicketFieldsTranslatedTask task){
        owner = task;
    }


    @Override
    public final void onSuccess(Object response) {
        com.google.gson.JsonObject obj = (com.google.gson.JsonObject) response;
        try {
            // Serialises the Gson tree to text and reparses it with org.json. If that parse throws
            // JSONException, the callback gets code 103 instead of data.
            String jsonString = new Gson().toJson(obj);
            JSONObject jsonData = new JSONObject(jsonString);
            owner.translatedValuesCallback.onFieldsTranslatedValuesDownloaded(jsonData);
        } catch (JSONException e) {
            owner.translatedValuesCallback.onException(new ZDPortalException(103,"Parse Exception"));
        }
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.translatedValuesCallback.onException(t);
    }
}
