/*
 * Wraps a list of Ticket objects under one data field, read and replaced through its getter and
 * setter.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class TicketsList {

    private ArrayList<Ticket> data;

    public ArrayList<Ticket> getData() {
        return data;
    }

    public void setData(ArrayList<Ticket> data) {
        this.data = data;
    }
}
