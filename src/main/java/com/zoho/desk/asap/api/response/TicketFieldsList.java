/*
 * Wraps a list of ticket fields in one data field; getData reads null until setData is called.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class TicketFieldsList {

    private ArrayList<TicketField> data;

    public ArrayList<TicketField> getData() {
        return data;
    }

    public void setData(ArrayList<TicketField> data) {
        this.data = data;
    }
}
