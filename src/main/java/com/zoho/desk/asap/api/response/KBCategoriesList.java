/*
 * Wraps a list of categories in one data field and returns the same list reference that was set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class KBCategoriesList {

    private ArrayList<KBCategory> data;

    public ArrayList<KBCategory> getData() {
        return data;
    }

    public void setData(ArrayList<KBCategory> data) {
        this.data = data;
    }
}
