/*
 * Wraps a list of ticket templates in one data field; getData reads null until setData is called.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class Templates {

    private ArrayList<TicketTemplate> data;

    public ArrayList<TicketTemplate> getData() {
        return data;
    }

    public void setData(ArrayList<TicketTemplate> data) {
        this.data = data;
    }
}
