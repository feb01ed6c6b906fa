/*
 * Holds conversation entries as a list of untyped maps, so each entry is read by key with casts
 * rather than through a typed class.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketConversation {

    private ArrayList<HashMap<String, Object>> data;

    public ArrayList<HashMap<String, Object>> getData() {
        return data;
    }

    public void setData(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
    }
}
