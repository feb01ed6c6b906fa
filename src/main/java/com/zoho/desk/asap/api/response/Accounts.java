/*
 * Wraps a list of ASAPAccount under data; getData returns the stored list itself, null until set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class Accounts {

    private ArrayList<ASAPAccount> data;

    public ArrayList<ASAPAccount> getData() {
        return data;
    }

    public void setData(ArrayList<ASAPAccount> data) {
        this.data = data;
    }
}
