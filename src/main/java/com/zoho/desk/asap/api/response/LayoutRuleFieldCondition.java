package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * One branch of a layout rule: when the conditions combine to true by the pattern (e.g. "1 AND 2"),
 * the actions apply (fields and sections shown, fields made mandatory).
 */
public class LayoutRuleFieldCondition {

    private String pattern;
    private ArrayList<ValidationRuleCondition> conditions;
    private LayoutRuleAction actions;

    public String getPattern() {
        return pattern;
    }

    public ArrayList<ValidationRuleCondition> getConditions() {
        return conditions;
    }

    public LayoutRuleAction getActions() {
        return actions;
    }
}
