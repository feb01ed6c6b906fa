/*
 * Turns every Retrofit outcome into one of two paths. A 2xx response goes to onSuccess, and
 * anything else becomes a ZDPortalException passed to onFailure. Subclasses must implement
 * onSuccess and may override onFailure or onError.
 */
package com.zoho.desk.asap.api.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zoho.desk.asap.api.ZDPortalException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a successful body to onSuccess and every failure, as a
 * ZDPortalException, to onFailure (which by default passes it on to onError).
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    public void onFailure(ZDPortalException exception) {
        onError(exception);
    }

    public void onError(ZDPortalException exception) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // The body is passed as it is, so it can be null for a 2xx response with no content.
            onSuccess(response.body());
            return;
        }
        // The HTTP status message is the fallback. A JSON error body with a non-null message field
        // replaces it: for example, {"message":"Invalid ticket"} gives "Invalid ticket".
        String message = response.message();
        try {
            if (response.errorBody() != null) {
                // string() consumes the error body, so it can be read only once here.
                String body = response.errorBody().string();
                JsonObject error = JsonParser.parseString(body).getAsJsonObject();
                if (error.has("message") && !error.get("message").isJsonNull()) {
                    message = error.get("message").getAsString();
                }
            }
        } catch (Exception ignored) {
            // not a JSON error body: keep the HTTP status message
        }
        onFailure(new ZDPortalException(response.code(), message));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Gson parse errors and IllegalStateException, which Gson's getAs methods throw on an
        // unexpected JSON shape, are reported as parse errors. Any other IOException is treated as
        // a network failure.
        if (t instanceof JsonParseException || t instanceof IllegalStateException) {
            onFailure(new ZDPortalException(103, "Parse Exception"));
        } else if (t instanceof java.io.IOException) {
            onFailure(new ZDPortalException(101, "No Network connection"));
        } else {
            onFailure(new ZDPortalException(106, "Server exception"));
        }
    }
}
