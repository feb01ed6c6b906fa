/*
 * Holds one check within a field condition as three strings: the field name, the condition and the
 * value that goes with it.
 */
package com.zoho.desk.asap.api.response;

public class ValidationRuleCondition {

    private String fieldName;
    private String condition;
    private String value;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
