/*
 * Reports ticket counts for a TicketsCountRequest through its ticketsCountCallback. The Gson
 * response is converted into an org.json JSONObject before delivery, and errors pass through
 * unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class TicketsCountHandler extends ResponseCallback {

    public final TicketsCountRequest owner;
    public TicketsCountHandler(TicketsCountRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
        com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) response;
        try {
            // The Gson object is serialized to JSON text and parsed again, because the callback
            // takes an org.json JSONObject.
            JSONObject result = new JSONObject(new com.google.gson.Gson().toJson(jsonObject));
            owner.ticketsCountCallback.onTicketsCountDownloaded(result);
        } catch (JSONException e) {
            // A parse failure is reported as a new exception with code 103 and message "Parse
            // Exception"; the original JSONException is not passed on.
            owner.ticketsCountCallback.onException(new ZDPortalException(103, "Parse Exception"));
        }
    }

    @Override
    public void onError(ZDPortalException e) {
        owner.ticketsCountCallback.onException(e);
    }
}
