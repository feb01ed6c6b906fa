package com.zoho.desk.asap.api.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class APIProviderUtil {

    /** The map as a JSON object, e.g. {lastName=Doe} gives {"lastName":"Doe"}. */
    public static JsonObject convertToJson(Map<String, ?> map) {
        return new Gson().toJsonTree(map).getAsJsonObject();
    }
}
