/*
 * Holds one layout rule: its id and name, a field name with a value, and a list of condition
 * branches. Each branch is a LayoutRuleFieldCondition that pairs a pattern and its conditions with
 * the actions to apply.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class LayoutRule {

    private String id;
    private String ruleName;
    private String fieldName;
    private String value;
    /**
     * The branches are kept in list order and held by reference; the list reads null until
     * setFieldConditions runs.
     */
    private ArrayList<LayoutRuleFieldCondition> fieldConditions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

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

    public ArrayList<LayoutRuleFieldCondition> getFieldConditions() {
        return fieldConditions;
    }

    public void setFieldConditions(ArrayList<LayoutRuleFieldCondition> fieldConditions) {
        this.fieldConditions = fieldConditions;
    }
}
