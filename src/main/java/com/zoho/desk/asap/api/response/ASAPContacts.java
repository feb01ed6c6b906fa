/*
 * Wraps a list of ASAPContact under data; getData returns the stored list itself, so changes to it
 * show up here, and it is null until set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class ASAPContacts {

    private ArrayList<ASAPContact> data;

    public ArrayList<ASAPContact> getData() {
        return data;
    }

    public void setData(ArrayList<ASAPContact> data) {
        this.data = data;
    }
}
