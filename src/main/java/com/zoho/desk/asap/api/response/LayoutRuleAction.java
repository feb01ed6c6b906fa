/*
 * Lists what a matched layout-rule branch changes: field names to show or hide, sections to show,
 * and fields to make mandatory, plus a single field name and value.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class LayoutRuleAction {

    private String fieldName;
    private String value;
    /**
     * Each list holds names as plain strings and is returned by reference. Any of them may read
     * null, so check before iterating.
     */
    private ArrayList<String> showFields;
    private ArrayList<String> hideFields;
    private ArrayList<String> showSections;
    /**
     * The setter for this list is named setSetMandatoryFields because the property name itself
     * begins with "set".
     */
    private ArrayList<String> setMandatoryFields;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<String> getShowFields() {
        return showFields;
    }

    public void setShowFields(ArrayList<String> showFields) {
        this.showFields = showFields;
    }

    public ArrayList<String> getHideFields() {
        return hideFields;
    }

    public void setHideFields(ArrayList<String> hideFields) {
        this.hideFields = hideFields;
    }

    public ArrayList<String> getSetMandatoryFields() {
        return setMandatoryFields;
    }

    public void setSetMandatoryFields(ArrayList<String> setMandatoryFields) {
        this.setMandatoryFields = setMandatoryFields;
    }

    public ArrayList<String> getShowSections() {
        return showSections;
    }
}
