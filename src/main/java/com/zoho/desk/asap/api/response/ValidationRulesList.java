/*
 * Wraps the list of ValidationRule objects under one data field, at the top of the rule tree.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class ValidationRulesList {

    private ArrayList<ValidationRule> data;

    public ArrayList<ValidationRule> getData() {
        return data;
    }

    public void setData(ArrayList<ValidationRule> data) {
        this.data = data;
    }
}
