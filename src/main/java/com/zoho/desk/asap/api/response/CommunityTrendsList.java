/*
 * Wraps community trend entries under data, each left as a raw Gson JsonObject; readers fetch
 * values by key, and get returns null for a missing key.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.JsonObject;
import java.util.ArrayList;

public class CommunityTrendsList {

    private ArrayList<JsonObject> data;

    public ArrayList<JsonObject> getData() {
        return data;
    }

    public void setData(ArrayList<JsonObject> data) {
        this.data = data;
    }
}
