/*
 * Lists what a field condition leads to: an alert text and the names of fields to make mandatory,
 * fields to show and sections to show. Each list is null until it is set, and each getter returns
 * the stored list itself rather than a copy.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class ValidationRuleAction {

    private String alert;
    private ArrayList<String> setMandatoryFields;
    private ArrayList<String> showFields;
    private ArrayList<String> showSections;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public ArrayList<String> getSetMandatoryFields() {
        return setMandatoryFields;
    }

    public void setSetMandatoryFields(ArrayList<String> setMandatoryFields) {
        this.setMandatoryFields = setMandatoryFields;
    }

    public ArrayList<String> getShowFields() {
        return showFields;
    }

    public void setShowFields(ArrayList<String> showFields) {
        this.showFields = showFields;
    }

    public ArrayList<String> getShowSections() {
        return showSections;
    }

    public void setShowSections(ArrayList<String> showSections) {
        this.showSections = showSections;
    }
}
