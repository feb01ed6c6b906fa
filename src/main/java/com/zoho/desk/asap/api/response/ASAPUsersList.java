/*
 * Wraps a list of ASAPUser under data; the getter returns the stored list itself, null until set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class ASAPUsersList {

    private ArrayList<ASAPUser> data;

    public ArrayList<ASAPUser> getData() {
        return data;
    }

    public void setData(ArrayList<ASAPUser> data) {
        this.data = data;
    }
}
