/*
 * Describes one validation rule: an id, a rule name, the field it concerns and a list of
 * ValidationRuleFieldCondition entries. Each entry bundles its own checks with the actions that go
 * with them.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class ValidationRule {

    private String id;
    private String ruleName;
    private String fieldName;
    /**
     * Null until set; the getter returns this same list object, so changes made through it show up
     * in this rule.
     */
    private ArrayList<ValidationRuleFieldCondition> fieldConditions;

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

    public ArrayList<ValidationRuleFieldCondition> getFieldConditions() {
        return fieldConditions;
    }

    public void setFieldConditions(ArrayList<ValidationRuleFieldCondition> fieldConditions) {
        this.fieldConditions = fieldConditions;
    }
}
