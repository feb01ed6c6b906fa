/*
 * Wraps a list of TicketThread objects under one data field, with a plain getter and setter.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class TicketThreads {

    private ArrayList<TicketThread> data;

    public ArrayList<TicketThread> getData() {
        return data;
    }

    public void setData(ArrayList<TicketThread> data) {
        this.data = data;
    }
}
