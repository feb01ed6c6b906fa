/*
 * Wraps a list of layouts in one data field; getData reads null until setData is called.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class Layouts {

    private ArrayList<Layout> data;

    public ArrayList<Layout> getData() {
        return data;
    }

    public void setData(ArrayList<Layout> data) {
        this.data = data;
    }
}
