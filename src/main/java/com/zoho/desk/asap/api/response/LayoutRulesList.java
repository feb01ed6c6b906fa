/*
 * Wraps a list of layout rules in one data field and returns the same reference that was set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class LayoutRulesList {

    private ArrayList<LayoutRule> data;

    public ArrayList<LayoutRule> getData() {
        return data;
    }

    public void setData(ArrayList<LayoutRule> data) {
        this.data = data;
    }
}
